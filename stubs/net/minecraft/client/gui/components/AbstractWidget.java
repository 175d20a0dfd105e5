// Stand-in for the game's widget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public int x, y, width, height;
    public Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public void m_93666_(Component message) { this.message = message; }

    /**
     * The game's onClick also takes the y position.
     */
    public abstract void onClick(double mouseX);
}
