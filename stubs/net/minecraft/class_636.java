// Stand-in for Minecraft's ClientPlayerInteractionManager: a pickup click swaps cursor and slot.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int index, int button, class_1713 action, class_1657 player) {
        class_1703 menu = player.field_7512;
        if (syncId != menu.field_7763) {
            return;
        }
        // Button and action are ignored here; in the game, a pickup with the right button takes
        // half the stack.
        class_1735 slot = menu.method_7611(index);
        class_1799 held = menu.cursor;
        menu.cursor = slot.method_7677();
        slot.inventory.method_5447(slot.slot, held);
    }
}
