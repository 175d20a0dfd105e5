/*
 * Global loot modifier that multiplies drops by the player's multiplier from CylaRenData. For
 * block loot it first takes any container contents that CylaRenEvents.onBlockBreak saved at the
 * loot origin, so they pass through the same multiplier. Loot where getPlayer finds no player
 * passes through unchanged, with the saved contents appended. A multiplier of 0 or below returns
 * an empty list, which also discards the saved container contents.
 */
package com.cylaren;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class CylaRenModifier extends LootModifier {

    /**
     * Memoized so the codec is built once; it reads only the standard loot conditions, since the
     * modifier has no settings of its own.
     */
    public static final Supplier<Codec<CylaRenModifier>> CODEC = Suppliers.memoize(() ->
        RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, CylaRenModifier::new))
    );

    protected CylaRenModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // If this loot is from a broken container, grab the saved items
        List<ItemStack> containerItems = null;
        if (context.m_78953_(LootContextParams.f_81461_) != null) {
            Vec3 origin = context.m_78953_(LootContextParams.f_81460_);
            if (origin != null) {
                // Removing the entry hands each saved list out at most once; the BlockPos from
                // m_274446_ must equal the key stored through m_7949_.
                containerItems = CylaRenEvents.pendingContainerDrops
                    .remove(BlockPos.m_274446_(origin));
            }
        }

        Player player = getPlayer(context);

        if (player == null) {
            // No player involved: keep the baseline loot and add any saved container items back
            if (containerItems != null) generatedLoot.addAll(containerItems);
            return generatedLoot;
        }

        // Merge: generated loot + container contents both go through the multiplier
        ObjectArrayList<ItemStack> allItems = new ObjectArrayList<>(generatedLoot);
        if (containerItems != null) allItems.addAll(containerItems);

        int multiplier = CylaRenData.getMultiplier(player);
        if (multiplier <= 0) return new ObjectArrayList<>();

        ObjectArrayList<ItemStack> result = new ObjectArrayList<>();
        for (ItemStack stack : allItems) {
            if (stack.m_41619_()) continue;
            // Each stack is multiplied and then split into stacks no larger than m_41741_(): 16
            // items at multiplier 10 with a max of 64 become 64, 64 and 32.
            int remaining = stack.m_41613_() * multiplier;
            int maxSize = stack.m_41741_();
            while (remaining > 0) {
                ItemStack copy = stack.m_41777_();
                int thisCount = Math.min(remaining, maxSize);
                copy.m_41764_(thisCount);
                result.add(copy);
                remaining -= thisCount;
            }
        }
        return result;
    }

    private static Player getPlayer(LootContext context) {
        // Only loot carrying one of these two parameters can have a player; any other loot gets
        // null.
        boolean isBlockDrop  = context.m_78953_(LootContextParams.f_81461_) != null;
        boolean isEntityDrop = context.m_78953_(LootContextParams.f_81457_) != null;
        if (!isBlockDrop && !isEntityDrop) return null;

        // Preference order is f_81455_, then f_81458_, then f_81456_; the last is returned as is
        // and may be null.
        if (context.m_78953_(LootContextParams.f_81455_) instanceof Player p) return p;
        if (context.m_78953_(LootContextParams.f_81458_) instanceof Player p) return p;
        return context.m_78953_(LootContextParams.f_81456_);
    }
}
