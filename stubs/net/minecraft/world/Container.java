// Stand-in for the game's container of item slots.
package net.minecraft.world;

public interface Container {
    int m_6643_();
    net.minecraft.world.item.ItemStack m_8020_(int slot);
    void m_6211_();
}
