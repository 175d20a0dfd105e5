// Stand-in for the game's block entity base.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {}
