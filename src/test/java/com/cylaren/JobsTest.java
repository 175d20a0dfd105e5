/*
 * Runs the mod's client-side behaviour end to end against stub game classes: the mod is loaded
 * once as the client into a temporary game folder, and each test joins a fresh player at a chosen
 * level on one shared client. Block and mob loot goes through the loot modifier manager, and anvil
 * combines are posted as Forge events whose output and costs are read back. The multiplier is set
 * through packets and read back from the player's persistent data and from the static fields the
 * sync packet leaves behind. Screen tests reach widgets by their index in the client's open screen
 * and check the text and positions that the stub graphics recorded. The client, the sync packet
 * fields and the folder are static and shared, so a value a test reads comes from that test's
 * latest join, packet or click.
 */
package com.cylaren;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cylaren.mixin.AnvilScreenMixin;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

class JobsTest {
    @TempDir
    static Path gameDir;
    static final Minecraft minecraft = new Minecraft();
    /**
     * Cobblestone stacks to 64 and cannot wear; the sword stacks to 1 and has 100 durability,
     * which the repair test counts against.
     */
    static final Item COBBLESTONE = new Item("cobblestone", 64, 0), SWORD = new Item("sword", 1, 100), BOOK = new EnchantedBookItem();
    /**
     * Frost accepts no item, so the anvil tests use it as an enchantment a sword always skips;
     * Smite lists Sharpness as excluded, so the two conflict.
     */
    static final Enchantment SHARPNESS = new Enchantment(Rarity.RARE, 5, Set.of(SWORD)), MENDING = new Enchantment(Rarity.RARE, 1, Set.of(SWORD)),
        SMITE = new Enchantment(Rarity.UNCOMMON, 5, Set.of(SWORD), SHARPNESS), FROST = new Enchantment(Rarity.RARE, 2, Set.of());

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(Dist.CLIENT, gameDir);
    }

    static ServerPlayer join(int level) {
        ServerPlayer player = new ServerPlayer();
        // The tests raise this value to move the multiplier's maximum; joining logs the player in,
        // and the synced values come from that login.
        player.f_36078_ = level;
        minecraft.join(player);
        return player;
    }

    @Test
    void syncPacketMayOnlyGoToTheClient() {
        join(1);
        // Sync packets only travel from the server to the client, so sending one toward the server
        // must throw.
        assertThrows(IllegalStateException.class, () -> CylaRenNetwork.CHANNEL.sendToServer(new SyncMultiplierPacket(1, 1)));
    }

    // Drops

    static String breakChest(ServerPlayer player) {
        Level level = new Level();
        BlockPos pos = new BlockPos(3, 64, -7);
        // Ender pearls stack to 16, so multiplied contents above that split into several stacks.
        level.blockEntities.put(pos, new ChestBlockEntity(new ItemStack(COBBLESTONE, 10), new ItemStack(new Item("ender_pearl", 16, 0), 20)));
        return level.breakBlock(player, pos, "minecraft:chest", List.of(new ItemStack(new Item("chest", 64, 0), 1))).toString();
    }

    @Test
    void survivalBreakMultipliesChestAndContentsOnce() {
        // At level 3, 1 chest becomes 3, 10 cobblestone become 30 and 20 pearls become 60, split
        // as 16+16+16+12. No raw 10 or 20 appears, so the contents must come back only once,
        // multiplied, and the pending map must be empty after the break.
        assertEquals("[3 chest, 30 cobblestone, 16 ender_pearl, 16 ender_pearl, 16 ender_pearl, 12 ender_pearl]", breakChest(join(3)));
        assertTrue(CylaRenEvents.pendingContainerDrops.isEmpty());
    }

    @Test
    void multiplierZeroDropsNothing() {
        ServerPlayer player = join(3);
        CylaRenData.setMultiplier(player, 0);
        // A multiplier of 0 removes both the chest item and its contents.
        assertEquals("[]", breakChest(player));
    }

    @Test
    void creativeBreakLeavesContentsToDropRaw() {
        ServerPlayer player = join(3);
        player.creative = true;
        // A creative break rolls no block loot, and the contents come out raw, with the 20 pearls
        // still in one stack.
        assertEquals("[10 cobblestone, 20 ender_pearl]", breakChest(player));
    }

    static List<ItemStack> loot(Map<LootContextParam<?>, ?> params) { return LootModifierManager.modifyLoot(List.of(new ItemStack(COBBLESTONE, 4)), new LootContext(params)); }

    @Test
    void mobKilledByPlayerDropsTimesItsMultiplier() {
        ServerPlayer killer = join(4);
        // Level 4 times 4 cobblestone gives 16 when the player is both the killer and the last
        // damager.
        assertEquals("[16 cobblestone]", loot(Map.of(f_81457_, "player", f_81455_, new Entity(), f_81458_, killer, f_81456_, killer)).toString());
    }

    @Test
    void lootWithoutPlayerStaysAsGenerated() {
        // Two cases leave the 4 cobblestone alone: a block break with no player, and a player
        // given only as this-entity, with no block state or killer.
        assertEquals("[4 cobblestone]", loot(Map.of(f_81461_, "minecraft:stone", f_81460_, new Vec3(0.5, 0.5, 0.5))).toString());
        assertEquals("[4 cobblestone]", loot(Map.of(f_81455_, join(4))).toString());
    }

    // Anvil

    static ItemStack stack(Item item, Map<Enchantment, Integer> enchantments) {
        ItemStack stack = new ItemStack(item, 1);
        stack.enchantments = enchantments;
        return stack;
    }

    static AnvilUpdateEvent combine(ItemStack left, ItemStack right, String name) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, name);
        // The mod's anvil handler fills in the output, cost and material cost on the event, and
        // the tests read them back from it.
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void equalLevelsGoUpAndUnacceptedAreSkipped() {
        AnvilUpdateEvent e = combine(stack(SWORD, Map.of(SHARPNESS, 3)), stack(BOOK, Map.of(SHARPNESS, 3, FROST, 2)), "");
        // Equal levels 3 and 3 rise to 4. Frost, which a sword does not accept, is left out and
        // adds no cost.
        assertEquals(Map.of(SHARPNESS, 4), e.output.enchantments);
        assertEquals(List.of(8, 0), List.of(e.cost, e.materialCost)); // RARE 4, halved for a book, times IV
    }

    @Test
    void higherLevelWinsMaxLevelOneCapsAndSameItemRepairs() {
        ItemStack left = stack(SWORD, Map.of(SHARPNESS, 2, MENDING, 1)), right = stack(SWORD, Map.of(SHARPNESS, 5, MENDING, 1));
        left.m_41721_(90);
        right.m_41721_(60);
        AnvilUpdateEvent e = combine(left, right, "");
        // Sharpness V outranks II and costs 5 × 4 = 20. Mending 1 + 1 would become 2, but its max
        // level of 1 caps it, costing 4, so the total is 24 with nothing added for the repair.
        // Durability left is 10 + 40 plus a bonus of 12, so 62 of 100 remain and the damage is 38.
        assertEquals(List.of(Map.of(SHARPNESS, 5, MENDING, 1), 24, 38), List.of(e.output.enchantments, e.cost, e.output.m_41773_()));
    }

    @Test
    void conflictIsDroppedAndCostsOne() {
        AnvilUpdateEvent e = combine(stack(SWORD, Map.of(SHARPNESS, 3)), stack(BOOK, Map.of(SMITE, 2)), "Blade");
        // Smite conflicts with Sharpness, so it is dropped at a cost of 1; the rename adds 1,
        // giving 2.
        assertEquals(List.of(Map.of(SHARPNESS, 3), new Component("Blade"), 2), List.of(e.output.enchantments, e.output.name, e.cost));
    }

    @Test
    void nameAloneRenamesEmptyNameClearsAndNothingToChangeSetsNoOutput() {
        ItemStack named = stack(SWORD, Map.of(SHARPNESS, 3)).m_41714_(new Component("Old"));
        AnvilUpdateEvent renamed = combine(named, stack(BOOK, Map.of(FROST, 1)), "New");
        // Frost fits nothing, so the rename is the only change and costs 1.
        assertEquals(List.of(new Component("New"), 1), List.of(renamed.output.name, renamed.cost));
        assertNull(combine(named, stack(BOOK, Map.of(SHARPNESS, 3)), "").output.name);
        // With an empty name and again only Frost, there is nothing to change, so the expected
        // output is the shared EMPTY instance.
        assertSame(ItemStack.EMPTY, combine(named, stack(BOOK, Map.of(FROST, 1)), "").output);
    }

    @Test
    void mixinConfigListsTheMixinWhoseTargetHasTheConstant() throws Exception {
        assertTrue(new String(getClass().getResourceAsStream("/cylaren.mixins.json").readAllBytes()).contains("\"client\": [\"AnvilScreenMixin\"]"));
        // ASM keeps annotation values as a list of alternating names and values, so index 1 is the
        // first attribute's value. For the mixin's first invisible (class-retained) annotation,
        // that value is the list of target types, and the first one is taken.
        Type target = (Type) ((List<?>) read(AnvilScreenMixin.class.getName()).invisibleAnnotations.get(0).values.get(1)).get(0);
        // The method name and int constant in this annotation are what the target class must
        // contain.
        ModifyConstant modify = AnvilScreenMixin.class.getDeclaredMethods()[0].getAnnotation(ModifyConstant.class);
        MethodNode method = read(target.getClassName()).methods.stream().filter(m -> m.name.equals(modify.method()[0])).findAny().orElseThrow();
        // IntInsnNode holds the operand of BIPUSH and SIPUSH pushes, so the constant is looked for
        // among those instructions.
        assertTrue(Arrays.stream(method.instructions.toArray()).anyMatch(i -> i instanceof IntInsnNode n && n.operand == modify.constant()[0].intValue()));
    }

    static ClassNode read(String className) throws Exception {
        ClassNode node = new ClassNode();
        // The string constructor loads the class bytes through the system class loader, and flags
        // 0 keep the method instructions for inspection.
        new ClassReader(className).accept(node, 0);
        return node;
    }

    // The multiplier, synced

    static List<Integer> synced() { return List.of(SyncMultiplierPacket.lastSyncedMultiplier, SyncMultiplierPacket.lastSyncedLevel); }

    /**
     * The tick posts the player tick events, which is when the mod sees the new level.
     */
    static void levelUp(ServerPlayer player) { player.f_36078_++; player.tick(); }

    @Test
    void loginAndLevelChangeSyncFollowingAtMaxAndKeepingLowerChoice() {
        // With no choice made, both synced values follow the level.
        ServerPlayer player = join(5);
        assertEquals(List.of(5, 5), synced());
        levelUp(player);
        assertEquals(List.of(6, 6), synced()); // never chose
        CylaRenNetwork.CHANNEL.sendToServer(new SetMultiplierPacket(6));
        levelUp(player);
        assertEquals(List.of(7, 7), synced()); // chose the old max
        // 3 is below the current max of 7, so after the next level-up the choice stays 3 while the
        // max moves to 8.
        CylaRenNetwork.CHANNEL.sendToServer(new SetMultiplierPacket(3));
        levelUp(player);
        assertEquals(List.of(3, 8), synced());
    }

    @Test
    void valueAboveLevelIsStoredClamped() {
        ServerPlayer player = join(4);
        CylaRenNetwork.CHANNEL.sendToServer(new SetMultiplierPacket(9));
        // This reads persistent data directly, so the clamp happens before storing and not only
        // when syncing.
        assertEquals(4, player.getPersistentData().m_128451_(CylaRenData.KEY));
        assertEquals(List.of(4, 4), synced());
    }

    // The client

    static AbstractWidget click(int widget, int dx) {
        AbstractWidget w = minecraft.screen.widgets.get(widget);
        // Clicks dx pixels from the widget's left edge and one pixel below its top, so the point
        // falls inside that widget.
        minecraft.screen.click(w.x + dx, w.y + 1);
        return w;
    }

    @Test
    void mKeyOpensTheScreenOncePerPress() {
        // One press is queued. The first tick opens the screen and uses up the press, so the
        // second tick finds none and the screen stays closed.
        KeyMapping.press(77);
        minecraft.tick();
        assertFalse(((MultiplierScreen) minecraft.screen).m_7043_());
        minecraft.m_91152_(null);
        minecraft.tick();
        assertNull(minecraft.screen);
    }

    @Test
    void sliderAndDisableButtonSetTheServersMultiplier() {
        ServerPlayer player = join(5);
        minecraft.m_91152_(new MultiplierScreen());
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.m_88315_(graphics, 0, 0, 0);
        // At 6 pixels per character, the 25-character title is 150 wide; centred on 427 / 2 = 213,
        // it starts at x 138.
        assertEquals("Drop Multiplier  (max: 5) at 138, 80", graphics.drawn.get(0));
        // Widget 1 is the slider. dx 4 is its value-0 end and gives 1, not 0, while dx 196 reaches
        // the top and gives the max of 5.
        click(1, 4);
        assertEquals(1, CylaRenData.getMultiplier(player));
        click(1, 196);
        assertEquals(5, CylaRenData.getMultiplier(player));
        // Widget 0 sets the multiplier to 0, and the client is synced with 0 as well.
        click(0, 1);
        assertEquals(List.of(0, 0), List.of(CylaRenData.getMultiplier(player), SyncMultiplierPacket.lastSyncedMultiplier));
    }

    @Test
    void hudButtonMovesTheSavedHudWhichDrawsTheSyncedValue() throws Exception {
        join(3);
        minecraft.m_91152_(new MultiplierScreen());
        // Widget 2 cycles the HUD position and saves it to the client config under the temp folder
        // right away.
        assertEquals("HUD: TOP_RIGHT", click(2, 1).message.text());
        assertTrue(Files.readString(gameDir.resolve("config/cylaren-client.toml")).contains("hud_position = \"TOP_RIGHT\""));
        // At the top right with 6-pixel characters, "×3" is 12 wide, so x = 427 − 12 − 4 = 411,
        // which leaves a 4-pixel margin; y is 4.
        assertEquals(List.of("×3 at 411, 4"), minecraft.renderGui().drawn);
        // With this option set, the HUD draws nothing.
        minecraft.f_91066_.f_92063_ = true;
        assertEquals(List.of(), minecraft.renderGui().drawn);
    }
}
