/*
 * Carries two ints from server to client and, when handled, copies them into the static fields
 * that keep the latest pair received. encode writes multiplier then level, and decode reads them
 * back in that same order.
 */
package com.cylaren;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncMultiplierPacket {
    // client-side cache of the last values received from the server
    public static int lastSyncedMultiplier = 0;
    public static int lastSyncedLevel = 0;

    private final int multiplier;
    private final int level;

    public SyncMultiplierPacket(int multiplier, int level) {
        this.multiplier = multiplier;
        this.level = level;
    }

    public static void encode(SyncMultiplierPacket pkt, FriendlyByteBuf buf) {
        buf.m_130130_(pkt.multiplier);
        buf.m_130130_(pkt.level);
    }

    public static SyncMultiplierPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first read fills multiplier and the
        // second fills level.
        return new SyncMultiplierPacket(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(SyncMultiplierPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            lastSyncedMultiplier = pkt.multiplier;
            lastSyncedLevel = pkt.level;
        });
        ctx.get().setPacketHandled(true);
    }
}
