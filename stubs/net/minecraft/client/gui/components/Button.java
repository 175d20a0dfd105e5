// Stand-in for the game's button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }

    private final OnPress onPress;

    private Button(Component message, OnPress onPress) { super(0, 0, 150, 20, message); this.onPress = onPress; }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    /**
     * Takes only the x coordinate, unlike the game's onClick, which also takes y.
     */
    public void onClick(double mouseX) { onPress.onPress(this); }

    public record Builder(Button button) {
        public Builder m_252794_(int x, int y) { button.x = x; button.y = y; return this; }
        public Builder m_253046_(int width, int height) { button.width = width; button.height = height; return this; }
        public Button m_253136_() { return button; }
    }
}
