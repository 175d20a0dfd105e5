// Stand-in for the game's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count, damage;
    /**
     * Enchantments sit in a map here, not in NBT.
     */
    public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public Component name;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean m_41619_() { return item == null || count <= 0; }

    /**
     * Copying an empty stack gives a new one, where the game returns EMPTY.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments = new LinkedHashMap<>(enchantments);
        copy.name = name;
        copy.damage = damage;
        return copy;
    }

    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41764_(int count) { this.count = count; }
    public int m_41741_() { return item.maxStackSize; }
    public boolean m_41788_() { return name != null; }
    public void m_41787_() { name = null; }
    public boolean m_41763_() { return item.maxDamage > 0; }
    public int m_41776_() { return item.maxDamage; }
    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = damage; }

    public ItemStack m_41714_(Component name) { this.name = name; return this; }

    public String toString() { return count + " " + item; }
}
