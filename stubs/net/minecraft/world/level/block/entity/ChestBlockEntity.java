// Stand-in for the game's chest block entity.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements net.minecraft.world.Container {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(ItemStack... contents) { m_6211_(); System.arraycopy(contents, 0, items, 0, contents.length); }

    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6211_() { Arrays.fill(items, ItemStack.EMPTY); }
}
