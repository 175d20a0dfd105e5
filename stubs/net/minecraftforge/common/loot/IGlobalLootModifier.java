// Stand-in for Forge's global loot modifier interface.
package net.minecraftforge.common.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;

public interface IGlobalLootModifier {
    com.mojang.serialization.Codec<? extends IGlobalLootModifier> codec();
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, net.minecraft.world.level.storage.loot.LootContext context);
}
