// Stand-in for Minecraft's GameRenderer: nothing to draw.
package net.minecraft;

public class class_757 {
    /**
     * This method is empty here; in the game it shows the item's floating animation.
     */
    public void method_3189(class_1799 stack) {
    }
}
