// Stand-in for the game's typed loot context parameter key.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {}
