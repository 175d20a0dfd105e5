// Stand-in for the game's item.
package net.minecraft.world.item;

public class Item {
    private final String name;
    final int maxStackSize, maxDamage;

    public Item(String name, int maxStackSize, int maxDamage) { this.name = name; this.maxStackSize = maxStackSize; this.maxDamage = maxDamage; }

    public String toString() { return name; }
}
