// Stand-in for Forge's block events.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * This event has no block state and cannot be canceled, unlike Forge's.
     */
    public static class BreakEvent extends BlockEvent {
        private final LevelAccessor level;
        private final BlockPos pos;
        private final Player player;

        public BreakEvent(LevelAccessor level, BlockPos pos, Player player) { this.level = level; this.pos = pos; this.player = player; }

        public LevelAccessor getLevel() { return level; }
        public BlockPos getPos() { return pos; }
        public Player getPlayer() { return player; }
    }
}
