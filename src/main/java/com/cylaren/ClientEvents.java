/*
 * Client-side hooks for the drop multiplier. Every client tick checks the OPEN_SCREEN key mapping
 * and opens MultiplierScreen when it fires. Every GUI render draws "×" plus
 * SyncMultiplierPacket.lastSyncedMultiplier at the spot chosen by CylaRenConfig.HUD_POSITION. The
 * nested ModEvents class listens on the mod bus, because key mappings are registered through
 * RegisterKeyMappingsEvent, and OPEN_SCREEN is polled in onClientTick once registered.
 */
package com.cylaren;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CylaRenMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases, so without this filter the key would be
        // polled twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (CylaRenKeybinds.OPEN_SCREEN.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new MultiplierScreen());
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while mc.f_91074_ is null or mc.f_91066_.f_92063_ is set.
        if (mc.f_91074_ == null || mc.f_91066_.f_92063_) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();

        String text = "×" + SyncMultiplierPacket.lastSyncedMultiplier;
        int textW = mc.f_91062_.m_92895_(text);
        int margin = 4;

        int x, y;
        // Right and centre cases subtract textW so the text ends at, or is centred on, the point.
        // For screenW 320 and textW 20, TOP_RIGHT gives x = 296 and TOP_CENTER gives x = 150.
        // Bottom cases also subtract mc.f_91062_.f_92710_ from screenH.
        switch (CylaRenConfig.HUD_POSITION.get()) {
            case TOP_RIGHT     -> { x = screenW - textW - margin; y = margin; }
            case TOP_CENTER    -> { x = (screenW - textW) / 2;    y = margin; }
            case BOTTOM_LEFT   -> { x = margin;                   y = screenH - mc.f_91062_.f_92710_ - margin; }
            case BOTTOM_RIGHT  -> { x = screenW - textW - margin; y = screenH - mc.f_91062_.f_92710_ - margin; }
            case BOTTOM_CENTER -> { x = (screenW - textW) / 2;    y = screenH - mc.f_91062_.f_92710_ - margin; }
            // The default branch covers TOP_LEFT, the only constant without its own case.
            default            -> { x = margin;                   y = margin; }
        }

        graphics.m_280488_(mc.f_91062_, text, x, y, 0xFFFFFF);
    }

    @Mod.EventBusSubscriber(modid = CylaRenMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModEvents {
        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(CylaRenKeybinds.OPEN_SCREEN);
        }
    }
}
