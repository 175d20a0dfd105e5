// Stand-in for the game's GUI drawing, recorded.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Records the text and position instead of drawing.
     */
    public void m_280488_(Font font, String text, int x, int y, int color) { drawn.add(text + " at " + x + ", " + y); }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) { m_280488_(font, text.text(), centerX - font.m_92895_(text.text()) / 2, y, color); }
}
