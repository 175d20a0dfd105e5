/*
 * Mod entry point. The constructor puts the loot-modifier serializer register and a common-setup
 * listener on the mod event bus, and registers CylaRenConfig's client spec. Common setup then
 * registers the network packets.
 */
package com.cylaren;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(CylaRenMod.MOD_ID)
public class CylaRenMod {
    public static final String MOD_ID = "cylaren";

    private static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
        DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MOD_ID);

    /**
     * Registers CylaRenModifier's codec as the serializer cylaren:leveled_drops; the method
     * reference defers building the codec until the registry asks for it.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> LEVELED_DROPS_MODIFIER =
        LOOT_MODIFIER_SERIALIZERS.register("leveled_drops", CylaRenModifier.CODEC::get);

    public CylaRenMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CylaRenConfig.CLIENT_SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs CylaRenNetwork.register on the main thread after the parallel setup
        // phase, so packet ids are assigned in a fixed order.
        event.enqueueWork(CylaRenNetwork::register);
    }
}
