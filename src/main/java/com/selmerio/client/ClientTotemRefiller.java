/*
 * Waits a few ticks after a signal that the local player used a totem, then sends three left
 * clicks to swap the first spare totem into the target slot. onLocalPlayerTotemUsed arms a
 * countdown in the static pendingTicks, and onClientTick, called each tick, runs it down and
 * starts performRefill. A new signal during the countdown restarts it from DEFER_TICKS.
 * performRefill stops early if there is no game mode, another container is open, the target
 * already holds a totem, or no spare is found.
 */
package com.selmerio.client;

import com.selmerio.SelmeRioMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Client-side totem refill: after a totem-used signal, waits a few ticks and then moves a
 * spare totem into the target slot of the player's own inventory menu with three clicks.
 */
@Environment(EnvType.CLIENT)
public final class ClientTotemRefiller {
    /**
     * Slot index in field_7498's slot list; it is compared with each slot's field_7874 and passed
     * directly as the click slot.
     */
    private static final int TARGET_SLOT = 13;
    private static final int LEFT_CLICK = 0;

    /** Ticks to wait after a totem-used signal before performing the swap. */
    private static final int DEFER_TICKS = 3;

    /** -1 = idle; otherwise counts down to triggering the swap. */
    private static int pendingTicks = -1;

    private ClientTotemRefiller() {
    }

    public static void onLocalPlayerTotemUsed(class_746 player) {
        SelmeRioMod.LOGGER.info("[selmerio] totem-used signal received, scheduling check in {} ticks", DEFER_TICKS);
        pendingTicks = DEFER_TICKS;
    }

    public static void onClientTick(class_746 player) {
        if (pendingTicks < 0) {
            return;
        }

        // With DEFER_TICKS of 3, the signal sets 3, ticks bring it to 2, 1, then 0, and the swap
        // runs on the third tick.
        pendingTicks--;
        if (pendingTicks > 0) {
            return;
        }

        // Resetting to idle before performRefill keeps the countdown from re-firing whichever
        // early return that method takes.
        pendingTicks = -1;
        performRefill(player);
    }

    private static void performRefill(class_746 player) {
        class_310 client = class_310.method_1551();
        if (client.field_1761 == null) {
            SelmeRioMod.LOGGER.info("[selmerio] gameMode null, abort");
            return;
        }

        // The containerId and slot indices below come from field_7498, so the clicks only line up
        // when it is the same object as field_7512.
        if (player.field_7512 != player.field_7498) {
            SelmeRioMod.LOGGER.info("[selmerio] another container is open, abort");
            return;
        }

        class_1799 targetStack = player.field_7498.method_7611(TARGET_SLOT).method_7677();
        SelmeRioMod.LOGGER.info("[selmerio] target slot {} contents: {}", TARGET_SLOT, targetStack);
        if (isTotem(targetStack)) {
            SelmeRioMod.LOGGER.info("[selmerio] target slot already has a totem, nothing to do");
            return;
        }

        class_1735 sourceSlot = findTotemSlot(player);
        SelmeRioMod.LOGGER.info("[selmerio] spare totem search result: slot {}", sourceSlot == null ? -1 : sourceSlot.field_7874);
        if (sourceSlot == null) {
            SelmeRioMod.LOGGER.info("[selmerio] no spare totem found anywhere, nothing to do");
            return;
        }

        int containerId = player.field_7498.field_7763;
        int sourceIndex = sourceSlot.field_7874;
        SelmeRioMod.LOGGER.info("[selmerio] sending swap clicks: containerId={} source={} target={}", containerId, sourceIndex, TARGET_SLOT);
        // Pick up the spare totem, click it into the target slot, then put the displaced stack back.
        client.field_1761.method_2906(containerId, sourceIndex, LEFT_CLICK, class_1713.field_7790, player);
        client.field_1761.method_2906(containerId, TARGET_SLOT, LEFT_CLICK, class_1713.field_7790, player);
        client.field_1761.method_2906(containerId, sourceIndex, LEFT_CLICK, class_1713.field_7790, player);
        SelmeRioMod.LOGGER.info("[selmerio] clicks sent, target slot now: {}", player.field_7498.method_7611(TARGET_SLOT).method_7677());

        player.method_7353(class_2561.method_43470("Totem Auto-Refill: totem restocked"), true);
    }

    /**
     * Returns the first slot in list order whose stack is a totem, skipping the slot whose
     * field_7874 equals TARGET_SLOT; null if none.
     */
    private static class_1735 findTotemSlot(class_746 player) {
        for (class_1735 slot : player.field_7498.field_7761) {
            if (slot.field_7874 == TARGET_SLOT) {
                continue;
            }
            if (isTotem(slot.method_7677())) {
                return slot;
            }
        }
        return null;
    }

    private static boolean isTotem(class_1799 stack) {
        return !stack.method_7960() && stack.method_31574(class_1802.field_8288);
    }
}
