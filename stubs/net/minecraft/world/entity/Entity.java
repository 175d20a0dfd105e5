// Stand-in for the game's entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();

    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
}
