// Stand-in for Minecraft's LivingEntity: the totem check.
package net.minecraft;

public abstract class class_1309 {
    public abstract class_1661 method_31548();

    public boolean method_6095(class_1282 source) {
        class_1661 inventory = method_31548();
        // Slot 0 stands in for the main hand, not the selected hotbar slot as in Minecraft.
        for (int hand : new int[] {0, 40}) {
            if (inventory.method_5438(hand).method_31574(class_1802.field_8288)) {
                inventory.method_5447(hand, class_1799.field_8037);
                return true;
            }
        }
        return false;
    }
}
