// Stand-in for Minecraft's PlayerInventory: 0-8 hotbar, 9-35 main, 36-39 armour, 40 offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    /**
     * An index past 40 throws here, while Minecraft's getStack gives the empty stack.
     */
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    @Override
    public String toString() {
        StringBuilder filled = new StringBuilder();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (!stacks[slot].method_7960()) {
                filled.append(' ').append(slot).append('=').append(stacks[slot]);
            }
        }
        return filled.toString();
    }
}
