// Stand-in for the game's loot context parameters.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.player.Player;

public class LootContextParams {
    /**
     * Several keys here take looser types than the game's, such as Object where the game uses
     * Entity.
     */
    public static final LootContextParam<Object> f_81455_ = new LootContextParam<>(); // THIS_ENTITY
    public static final LootContextParam<Player> f_81456_ = new LootContextParam<>(); // LAST_DAMAGE_PLAYER
    public static final LootContextParam<String> f_81457_ = new LootContextParam<>(); // DAMAGE_SOURCE
    public static final LootContextParam<Object> f_81458_ = new LootContextParam<>(); // KILLER_ENTITY
    public static final LootContextParam<net.minecraft.world.phys.Vec3> f_81460_ = new LootContextParam<>(); // ORIGIN
    public static final LootContextParam<String> f_81461_ = new LootContextParam<>(); // BLOCK_STATE
}
