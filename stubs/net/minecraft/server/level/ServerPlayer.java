// Stand-in for the server's player.
package net.minecraft.server.level;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkRegistry;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public void login() {
        NetworkRegistry.connect(this);
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(this));
    }

    public void logout() {
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this));
        NetworkRegistry.connected = null;
    }

    public void tick() {
        // Posts only the tick events, without the rest of a player tick.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, this));
    }
}
