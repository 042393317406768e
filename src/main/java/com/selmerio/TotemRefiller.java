package com.selmerio;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

public final class TotemRefiller {
    private static final int TARGET_SLOT = 13;

    private TotemRefiller() {
    }

    /**
     * Moves the first spare totem in the inventory into the target slot, putting whatever
     * was there into the totem's old slot. Does nothing if the target slot already holds a
     * totem or no spare totem exists.
     */
    public static void refill(class_3222 player) {
        class_1661 inventory = player.method_31548();

        // Leave an existing totem alone, so repeated calls move nothing.
        if (isTotem(inventory.method_5438(TARGET_SLOT))) {
            return;
        }

        int sourceSlot = findTotemSlot(inventory);
        if (sourceSlot < 0) {
            return;
        }

        // Both stacks are read before either slot is written, so the swap loses neither.
        class_1799 totem = inventory.method_5438(sourceSlot);
        class_1799 displaced = inventory.method_5438(TARGET_SLOT);
        if (displaced.method_7960()) {
            displaced = class_1799.field_8037;
        }

        inventory.method_5447(TARGET_SLOT, totem);
        inventory.method_5447(sourceSlot, displaced);
    }

    /**
     * Lowest index wins; the target slot is skipped so it is never swapped with itself.
     */
    private static int findTotemSlot(class_1661 inventory) {
        int size = inventory.method_5439();
        for (int slot = 0; slot < size; slot++) {
            if (slot == TARGET_SLOT) {
                continue;
            }
            if (isTotem(inventory.method_5438(slot))) {
                return slot;
            }
        }
        return -1;
    }

    private static boolean isTotem(class_1799 stack) {
        return !stack.method_7960() && stack.method_31574(class_1802.field_8288);
    }
}
