// Stand-in for Minecraft's ScreenHandler: the inventory menu's slots in the game's order, and a cursor.
package net.minecraft;

public class class_1703 {
    public final int field_7763;
    public final class_1735[] field_7761 = new class_1735[46];
    class_1799 cursor = class_1799.field_8037;

    public class_1703(int syncId, class_1661 inventory) {
        field_7763 = syncId;
        class_1661 crafting = new class_1661();
        for (int index = 0; index < field_7761.length; index++) {
            int slot = index < 5 ? index : index < 9 ? 44 - index : index < 36 ? index : index < 45 ? index - 36 : 40;
            field_7761[index] = new class_1735(index < 5 ? crafting : inventory, slot, index);
        }
    }

    public class_1735 method_7611(int index) {
        return field_7761[index];
    }
}
