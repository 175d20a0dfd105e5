// Stand-in for the game's NBT compound.
package net.minecraft.nbt;

public class CompoundTag {
    /**
     * Holds only ints, unlike the game's compound.
     */
    private final java.util.Map<String, Integer> ints = new java.util.HashMap<>();
    public boolean m_128441_(String key) { return ints.containsKey(key); }
    public int m_128451_(String key) { return ints.getOrDefault(key, 0); }
    public void m_128405_(String key, int value) { ints.put(key, value); }
    public void m_128473_(String key) { ints.remove(key); }
}
