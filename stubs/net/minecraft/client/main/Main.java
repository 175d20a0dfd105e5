// Stand-in for the game client's start: one short single-player session.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /**
     * Runs a scripted chest break and HUD render in place of starting the game client.
     */
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft();
        ModLoader.load(Dist.CLIENT, Path.of("run"));
        ServerPlayer player = new ServerPlayer();
        player.f_36078_ = 3;
        minecraft.join(player);
        Level level = new Level();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.blockEntities.put(pos, new ChestBlockEntity(new ItemStack(new Item("cobblestone", 64, 0), 10), new ItemStack(new Item("ender_pearl", 16, 0), 20)));
        System.out.println("Level 3 breaks a chest of 10 cobblestone, 20 ender pearls: " + level.breakBlock(player, pos, "minecraft:chest", List.of(new ItemStack(new Item("chest", 64, 0), 1))));
        System.out.println("HUD: " + minecraft.renderGui().drawn);
        player.logout();
    }
}
