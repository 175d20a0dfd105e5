// Stand-in for Forge's GUI render event.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Post extends RenderGuiEvent {
        private final GuiGraphics guiGraphics;
        /**
         * Carries only the graphics, with no window or partial tick.
         */
        public Post(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }
        public GuiGraphics getGuiGraphics() { return guiGraphics; }
    }
}
