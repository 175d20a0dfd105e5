// Stand-in for a game level, where a player breaks blocks.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.level.BlockEvent;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public class Level implements LevelAccessor {
    public boolean f_46443_;
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public List<ItemStack> breakBlock(ServerPlayer player, BlockPos pos, String block, List<ItemStack> loot) {
        // Goes on even if a handler cancels the break event, which Forge allows.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, player));
        List<ItemStack> drops = new ArrayList<>();
        Vec3 centre = new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
        // Passes no tool or block entity parameter, both of which the game's block loot has.
        if (!player.m_7500_()) drops.addAll(LootModifierManager.modifyLoot(loot, new LootContext(Map.of(f_81461_, block, f_81460_, centre, f_81455_, player))));
        if (blockEntities.remove(pos) instanceof Container c) {
            for (int i = 0; i < c.m_6643_(); i++) if (!c.m_8020_(i).m_41619_()) drops.add(c.m_8020_(i));
        }
        return drops;
    }
}
