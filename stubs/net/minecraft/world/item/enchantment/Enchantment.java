// Stand-in for the game's enchantment.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.world.item.*;

public class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    private final Rarity rarity;
    private final int maxLevel;
    private final Set<Item> enchantable;
    private final List<Enchantment> excluded;

    public Enchantment(Rarity rarity, int maxLevel, Set<Item> enchantable, Enchantment... excluded) { this.rarity = rarity; this.maxLevel = maxLevel; this.enchantable = enchantable; this.excluded = List.of(excluded); }

    public Rarity m_44699_() { return rarity; }
    public int m_6586_() { return maxLevel; }
    /**
     * Checks a fixed item set, where the game asks the enchantment's category.
     */
    public boolean m_6081_(ItemStack stack) { return enchantable.contains(stack.m_41720_()); }
    public boolean m_44695_(Enchantment other) { return this != other && !excluded.contains(other) && !other.excluded.contains(this); }
}
