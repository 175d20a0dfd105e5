// Stand-in for the game's item.
package net.minecraft.world.item;

public class Item {
    private final String name;
    final int maxStackSize;

    public Item(String name, int maxStackSize) { this.name = name; this.maxStackSize = maxStackSize; }

    public String toString() { return name; }
}
