// Stand-in for Minecraft's Slot: a menu index over an inventory slot.
package net.minecraft;

public class class_1735 {
    final class_1661 inventory;
    final int slot;
    public final int field_7874;

    class_1735(class_1661 inventory, int slot, int index) {
        this.inventory = inventory;
        this.slot = slot;
        field_7874 = index;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(slot);
    }
}
