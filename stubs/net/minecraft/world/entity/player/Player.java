// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public int f_36078_;
    public boolean creative;

    public boolean m_7500_() { return creative; }
}
