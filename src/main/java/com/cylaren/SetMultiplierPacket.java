/*
 * Carries a multiplier from client to server. There the handler stores it for the sending player
 * through CylaRenData, reads the stored value back, and sends it only to that player in a
 * SyncMultiplierPacket together with player.f_36078_. encode and decode must stay symmetric over
 * the single int.
 */
package com.cylaren;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Sent from the client to the server when a custom multiplier amount is set.
 */
public class SetMultiplierPacket {
    private final int value;

    public SetMultiplierPacket(int value) {
        this.value = value;
    }

    public static void encode(SetMultiplierPacket pkt, FriendlyByteBuf buf) {
        buf.m_130130_(pkt.value);
    }

    public static SetMultiplierPacket decode(FriendlyByteBuf buf) {
        return new SetMultiplierPacket(buf.m_130242_());
    }

    public static void handle(SetMultiplierPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The queued work runs later, so the sender is looked up inside it; a null sender ends the
        // work with nothing stored or sent back.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            CylaRenData.setMultiplier(player, pkt.value);

            // send back the server-stored value
            int stored = CylaRenData.getMultiplier(player);
            CylaRenNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new SyncMultiplierPacket(stored, player.f_36078_)
            );
        });
        ctx.get().setPacketHandled(true);
    }
}
