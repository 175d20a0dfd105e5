/*
 * Client screen for choosing the drop multiplier. A Disable Drops button sends 0, a slider sends
 * values from 1 up to the level last synced by the server, and a third button cycles and saves the
 * HUD position. The multiplier and level are copied from SyncMultiplierPacket's static fields when
 * the screen is created. Each change is sent at once in a SetMultiplierPacket.
 */
package com.cylaren;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MultiplierScreen extends Screen {

    private int currentMultiplier = SyncMultiplierPacket.lastSyncedMultiplier;
    /**
     * Final, so a level change while the screen is open does not move the slider range.
     */
    private final int maxLevel = SyncMultiplierPacket.lastSyncedLevel;

    public MultiplierScreen() {
        super(Component.m_237115_("screen.cylaren.multiplier"));
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    protected void m_7856_() {
        // Widgets are placed from the centre: the disable button spans centerX − 185 to − 105 and
        // the slider − 100 to + 100, leaving a 5-pixel gap, with the HUD button one row lower.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Disable button — sits to the left
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Disable Drops"),
            btn -> {
                currentMultiplier = 0;
                CylaRenNetwork.CHANNEL.sendToServer(new SetMultiplierPacket(0));
            })
            .m_252794_(centerX - 185, centerY - 20)
            .m_253046_(80, 20)
            .m_253136_());

        // Multiplier slider to the right of the disable button
        this.m_142416_(new MultiplierSlider(centerX - 100, centerY - 20, 200, 20));

        // HUD position button — cycles on click, persists to config
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("HUD: " + CylaRenConfig.HUD_POSITION.get().name()),
            btn -> {
                CylaRenConfig.HudPosition[] values = CylaRenConfig.HudPosition.values();
                CylaRenConfig.HudPosition current = CylaRenConfig.HUD_POSITION.get();
                // Wraps by ordinal: BOTTOM_CENTER, ordinal 5, goes to (5 + 1) % 6 = 0, which is
                // TOP_LEFT.
                CylaRenConfig.HudPosition next = values[(current.ordinal() + 1) % values.length];
                CylaRenConfig.HUD_POSITION.set(next);
                // Saving writes the choice to the client config file so it persists; the HUD picks
                // it up on its next frame.
                CylaRenConfig.CLIENT_SPEC.save();
                btn.m_93666_(Component.m_237113_("HUD: " + next.name()));
            })
            .m_252794_(centerX - 75, centerY + 10)
            .m_253046_(150, 20)
            .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Background first, then the title 40 pixels above centre, then super draws the widgets on
        // top.
        m_280273_(graphics);
        graphics.m_280653_(this.f_96547_,
            Component.m_237113_("Drop Multiplier  (max: " + maxLevel + ")"),
            this.f_96543_ / 2, this.f_96544_ / 2 - 40, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private class MultiplierSlider extends AbstractSliderButton {

        MultiplierSlider(int x, int y, int width, int height) {
            super(x, y, width, height, Component.m_237119_(),
                maxLevel <= 1 ? 1.0 : (double) (Math.max(1, currentMultiplier) - 1) / (maxLevel - 1));
            // Sets the label at creation, before any drag.
            m_5695_();
        }

        /** Maps the raw 0.0–1.0 slider value to a multiplier between 1 and maxLevel. */
        private int sliderValueToInt() {
            if (maxLevel <= 1) return maxLevel;
            // Inverse of the start mapping, rounded: 0.5 with maxLevel 11 gives 1 + 5 = 6. The
            // slider never yields 0 unless maxLevel is 0; the disable button does.
            return 1 + (int) Math.round(this.f_93577_ * (maxLevel - 1));
        }

        @Override
        protected void m_5695_() {
            m_93666_(Component.m_237113_("×" + sliderValueToInt()));
        }

        @Override
        protected void m_5697_() {
            // Every value change stores the new value and sends it at once, not only on release.
            currentMultiplier = sliderValueToInt();
            CylaRenNetwork.CHANNEL.sendToServer(new SetMultiplierPacket(currentMultiplier));
        }
    }
}
