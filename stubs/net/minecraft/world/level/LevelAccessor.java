// Stand-in for the game's level access interface.
package net.minecraft.world.level;

public interface LevelAccessor {}
