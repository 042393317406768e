// Stand-in for Minecraft's Item: an item id.
package net.minecraft;

/**
 * Items with the same id are equal here, whereas the game compares its items by identity.
 */
public record class_1792(String id) {
    @Override
    public String toString() {
        return id;
    }
}
