// Stand-in for the game's enchanted book item.
package net.minecraft.world.item;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem() { super("enchanted_book", 1, 0); }
}
