// Stand-in for the game client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Minecraft {
    private static Minecraft instance;
    public Player f_91074_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    /**
     * A fixed 427 by 240 GUI size, where the game's follows the real window.
     */
    private final Window window = new Window(427, 240);
    public Screen screen;

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }

    /**
     * Skips the game's removed call on the old screen.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(f_91062_, window.m_85445_(), window.m_85446_());
    }

    public void join(ServerPlayer player) {
        f_91074_ = new Player();
        player.login();
    }

    public void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    public GuiGraphics renderGui() {
        GuiGraphics graphics = new GuiGraphics();
        EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics;
    }
}
