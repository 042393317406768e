/*
 * Checks that after a totem saves a player, the spare totem in slot 30 is swapped into slot 13,
 * and slot 13's dirt goes to slot 30. The server player does this at once, inside method_6095. The
 * client player does it on the third method_5773 call after method_3189 receives a totem, and a
 * new call restarts that count. clientAfterSignal sets the player and a class_636 on the shared
 * class_310 instance before it signals, so each client test starts from a fresh player there.
 */
package com.selmerio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.junit.jupiter.api.Test;

class TotemRefillTest {
    /**
     * The tests compare with assertSame, so every check proves that this very stack object moved,
     * not an equal copy.
     */
    private static final class_1799 DIRT = new class_1799(new class_1792("dirt"), 1);
    /**
     * The stack must use the field_8288 instance, because method_31574 compares items by identity,
     * and a new class_1792("totem_of_undying") would not count as a totem.
     */
    private static final class_1799 TOTEM = new class_1799(class_1802.field_8288, 1);

    /**
     * Puts dirt in slot 13 and the one spare totem in slot 30, and leaves hand slots 0 and 40
     * empty, so no one is saved unless a test adds a totem there.
     */
    private static class_1661 fill(class_1657 player) {
        class_1661 inventory = player.method_31548();
        inventory.method_5447(13, DIRT);
        inventory.method_5447(30, TOTEM);
        return inventory;
    }

    /**
     * The totem passed to method_3189 is the signal that the client tests count their ticks from.
     */
    private static class_746 clientAfterSignal() {
        class_746 player = new class_746();
        class_310.method_1551().field_1724 = player;
        class_310.method_1551().field_1761 = new class_636();
        new class_757().method_3189(TOTEM);
        return player;
    }

    private static void tick(class_746 player, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            player.method_5773();
        }
    }

    @Test
    void serverRefill() {
        class_3222 player = new class_3222();
        class_1661 inventory = fill(player);
        // The offhand totem is the one used up, so the spare in slot 30 is still there to be
        // moved.
        inventory.method_5447(40, TOTEM);

        assertTrue(player.method_6095(new class_1282()));
        assertSame(TOTEM, inventory.method_5438(13));
        assertSame(DIRT, inventory.method_5438(30));
    }

    @Test
    void serverMovesNothingUnlessSavedAndTargetLacksTotem() {
        class_3222 player = new class_3222();
        class_1661 inventory = fill(player);
        // Slots 0 and 40 hold no totem, so method_6095 returns false and slot 13 keeps its dirt.
        assertFalse(player.method_6095(new class_1282()));
        assertSame(DIRT, inventory.method_5438(13));

        // A separate totem stack, so assertSame can tell it apart from TOTEM: if a swap had run,
        // slot 13 would hold TOTEM instead.
        class_1799 target = new class_1799(class_1802.field_8288, 1);
        inventory.method_5447(13, target);
        inventory.method_5447(40, TOTEM);
        player.method_6095(new class_1282());
        assertSame(target, inventory.method_5438(13));
    }

    @Test
    void clientRefillOnThirdTick() {
        class_746 player = clientAfterSignal();
        class_1661 inventory = fill(player);

        // Two ticks after the signal are not enough, and the swap lands on the third.
        tick(player, 2);
        assertSame(DIRT, inventory.method_5438(13));
        tick(player, 1);
        assertSame(TOTEM, inventory.method_5438(13));
        assertSame(DIRT, inventory.method_5438(30));
    }

    @Test
    void clientSecondSignalRestartsCountdown() {
        class_746 player = clientAfterSignal();
        class_1661 inventory = fill(player);

        // The second signal resets the count, so two more ticks (four in all) still leave dirt,
        // and the fifth tick moves the totem.
        tick(player, 2);
        new class_757().method_3189(TOTEM);
        tick(player, 2);
        assertSame(DIRT, inventory.method_5438(13));
        tick(player, 1);
        assertSame(TOTEM, inventory.method_5438(13));
    }
}
