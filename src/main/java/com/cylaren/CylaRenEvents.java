/*
 * Server-side game hooks for the drop multiplier. onBlockBreak moves a broken container's contents
 * into pendingContainerDrops so that CylaRenModifier can multiply them along with the block's
 * loot. onAnvilUpdate replaces the anvil result with its own enchantment-merge and cost rules. The
 * login, logout and tick handlers track each player's f_36078_ in lastKnownLevel and send a
 * SyncMultiplierPacket when it changes, resetting a multiplier that sat at the old maximum so it
 * follows the new level.
 */
package com.cylaren;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = CylaRenMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CylaRenEvents {

    // Carries container items across the BlockEvent → LootTable gap
    static final Map<BlockPos, List<ItemStack>> pendingContainerDrops = new ConcurrentHashMap<>();

    /**
     * Last f_36078_ seen per player UUID; entries are created on login or first tick and removed
     * on logout.
     */
    private static final Map<UUID, Integer> lastKnownLevel = new HashMap<>();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Runs only for a non-client level, and skips when there is no player or m_7500_() is
        // true, so those breaks keep vanilla drops.
        if (!(event.getLevel() instanceof Level level) || level.f_46443_) return;
        if (event.getPlayer() == null || event.getPlayer().m_7500_()) return;

        BlockPos pos = event.getPos();
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof Container container)) return;

        // Collect contents BEFORE clearing (BE won't exist after block is destroyed)
        List<ItemStack> saved = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            // Copies are needed because the container is cleared right after; empty stacks are
            // left out.
            if (!stack.m_41619_()) saved.add(stack.m_41777_());
        }

        // Clear the container so vanilla doesn't drop items raw
        container.m_6211_();

        if (!saved.isEmpty()) {
            // Keyed by pos.m_7949_() so CylaRenModifier can find the list with a BlockPos built
            // from the loot origin and remove it there.
            pendingContainerDrops.put(pos.m_7949_(), saved);
        }
    }

    /**
     * LOW priority runs this after normal-priority anvil listeners, so its output and cost
     * overwrite theirs.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        if (left.m_41619_() || right.m_41619_()) return;

        Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(right);
        if (rightEnchants.isEmpty()) return;

        Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.m_44831_(left);
        boolean rightIsBook = right.m_41720_() instanceof EnchantedBookItem;

        Map<Enchantment, Integer> combined = new HashMap<>(leftEnchants);
        int enchantCost = 0;

        for (Map.Entry<Enchantment, Integer> e : rightEnchants.entrySet()) {
            Enchantment enc = e.getKey();
            int rightLevel = e.getValue();

            if (!enc.m_6081_(left)) continue;

            boolean compatible = true;
            // Each enchantment already on the left item that conflicts with enc adds 1 to the cost
            // and blocks enc. Conflicts are checked only against leftEnchants, not against
            // enchantments added earlier in this loop.
            for (Enchantment ex : leftEnchants.keySet()) {
                if (ex != enc && !enc.m_44695_(ex)) {
                    enchantCost++;
                    compatible = false;
                }
            }
            if (!compatible) continue;

            int leftLevel = combined.getOrDefault(enc, 0);
            // Equal levels merge one higher, otherwise the higher level wins: 5 + 5 gives 6, and 3
            // + 5 gives 5. When m_6586_() is above 1 the cap is 64, otherwise it is m_6586_()
            // itself, so with m_6586_() of 1 a 1 + 1 merge gives 2 and is cut back to 1.
            int newLevel = leftLevel == rightLevel ? leftLevel + 1 : Math.max(leftLevel, rightLevel);
            newLevel = Math.min(newLevel, enc.m_6586_() > 1 ? 64 : enc.m_6586_());
            combined.put(enc, newLevel);

            int rarity = switch (enc.m_44699_()) {
                case COMMON    -> 1;
                case UNCOMMON  -> 2;
                case RARE      -> 4;
                case VERY_RARE -> 8;
            };
            // Book sources halve the weight but never go below 1, so RARE becomes 2 and COMMON
            // stays 1. A VERY_RARE at level 3 from a book adds 4 × 3 = 12.
            if (rightIsBook) rarity = Math.max(1, rarity / 2);
            enchantCost += rarity * newLevel;
        }

        String name = event.getName();
        // When no enchantment was added and no name is given, the event is left as other listeners
        // set it.
        if (combined.equals(leftEnchants) && name.isEmpty()) return;

        ItemStack output = left.m_41777_();
        EnchantmentHelper.m_44865_(combined, output);
        // The same damageable item on the right also repairs: its durability plus 12% of the max.
        if (left.m_41763_() && right.m_41720_() == left.m_41720_()) {
            // Worked numbers: max 250, left damage 200 and right damage 100 give 300 − 280 = 20
            // damage.
            output.m_41721_(Math.max(0, left.m_41773_() + right.m_41773_() - left.m_41776_() * 112 / 100));
        }

        // A non-empty name costs one more level; with an empty name, m_41787_ runs on the copy
        // whenever m_41788_() is true.
        if (!name.isEmpty()) {
            output.m_41714_(Component.m_237113_(name));
            enchantCost++;
        } else if (output.m_41788_()) {
            output.m_41787_();
        }

        event.setOutput(output);
        event.setCost(Math.max(1, enchantCost));
        event.setMaterialCost(0);
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        lastKnownLevel.put(player.m_20148_(), player.f_36078_);
        // Gives the client its multiplier and level as soon as it joins, for the HUD and
        // MultiplierScreen.
        CylaRenNetwork.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> player),
            new SyncMultiplierPacket(CylaRenData.getMultiplier(player), player.f_36078_)
        );
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        lastKnownLevel.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        UUID id = player.m_20148_();
        int currentLevel = player.f_36078_;

        Integer prev = lastKnownLevel.get(id);
        // A player first seen on a tick is only recorded; comparison starts on the next tick.
        if (prev == null) {
            lastKnownLevel.put(id, currentLevel);
            return;
        }
        if (prev == currentLevel) return;

        lastKnownLevel.put(id, currentLevel);

        // If the multiplier sat at the old maximum of 10 and the level rises to 12, it is reset
        // and reads 12. A stored 5 with the level going from 10 to 3 stays stored as 5 but reads
        // 3, and reads 5 again once the level is back to 5 or more.
        if (CylaRenData.wasAtMax(player, prev)) {
            CylaRenData.resetToMax(player);
        }

        int newMultiplier = CylaRenData.getMultiplier(player);
        CylaRenNetwork.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> player),
            new SyncMultiplierPacket(newMultiplier, currentLevel)
        );
    }
}
