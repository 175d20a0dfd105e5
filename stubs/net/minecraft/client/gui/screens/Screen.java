// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;

public abstract class Screen {
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    public final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(net.minecraft.network.chat.Component title) {}

    public boolean m_7043_() { return true; }
    protected void m_7856_() {}
    public void m_280273_(GuiGraphics graphics) {}

    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public void init(Font font, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = font;
        widgets.clear();
        m_7856_();
    }

    /**
     * Clicks every widget under the point, where the game stops at the first one that takes the
     * click.
     */
    public void click(double mouseX, double mouseY) {
        for (AbstractWidget w : widgets) if (mouseX >= w.x && mouseY >= w.y && mouseX < w.x + w.width && mouseY < w.y + w.height) w.onClick(mouseX);
    }
}
