// Stand-in for the game's anvil screen, AnvilScreenMixin's target.
package net.minecraft.client.gui.screens.inventory;

public class AnvilScreen {
    public int cost;

    protected void renderLabels(net.minecraft.client.gui.GuiGraphics graphics, int mouseX, int mouseY) {
        if (cost >= 40) graphics.m_280488_(new net.minecraft.client.gui.Font(), "Too Expensive!", 8, 69, 0xFF6060);
    }
}
