// Stand-in for Minecraft's PlayerEntity: inventory, menus and messages.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public final class_1703 field_7498 = new class_1703(0, inventory);
    public class_1703 field_7512 = field_7498;

    @Override
    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println(text);
    }
}
