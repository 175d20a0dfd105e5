// Stand-in for the game's enchantment helper.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Books have no separate stored enchantments here, unlike the game.
     */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return new LinkedHashMap<>(stack.enchantments); }
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) { stack.enchantments = new LinkedHashMap<>(enchantments); }
}
