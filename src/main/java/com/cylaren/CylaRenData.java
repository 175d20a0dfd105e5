/*
 * Keeps each player's drop multiplier in persistent NBT under KEY, clamped to 0..f_36078_ on every
 * read and write. When m_128441_(KEY) is false the multiplier equals f_36078_, so resetToMax makes
 * it follow that value.
 */
package com.cylaren;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class CylaRenData {

    static final String KEY = "cylaren.multiplier";

    public static int getMultiplier(Player player) {
        CompoundTag data = player.getPersistentData();
        if (!data.m_128441_(KEY)) {
            return player.f_36078_;
        }
        // Clamped again on read because f_36078_ may have dropped since the write: stored 30 with
        // f_36078_ 20 returns 20.
        return Math.max(0, Math.min(data.m_128451_(KEY), player.f_36078_));
    }

    public static void setMultiplier(Player player, int value) {
        int clamped = Math.max(0, Math.min(value, player.f_36078_));
        player.getPersistentData().m_128405_(KEY, clamped);
    }

    /**
     * True when nothing is stored under KEY or the stored value reached atLevel, meaning the
     * player sat at the old maximum.
     */
    static boolean wasAtMax(Player player, int atLevel) {
        CompoundTag data = player.getPersistentData();
        return !data.m_128441_(KEY) || data.m_128451_(KEY) >= atLevel;
    }

    static void resetToMax(Player player) {
        player.getPersistentData().m_128473_(KEY);
    }
}
