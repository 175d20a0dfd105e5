/*
 * Sets up the mod's one packet channel and registers its two messages: SetMultiplierPacket from
 * client to server and SyncMultiplierPacket from server to client.
 */
package com.cylaren;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CylaRenNetwork {
    private static final String PROTOCOL = "1";

    /**
     * Both sides accept a peer only if it reports the same PROTOCOL string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(CylaRenMod.MOD_ID, "main"),
        () -> PROTOCOL,
        PROTOCOL::equals,
        PROTOCOL::equals
    );

    public static void register() {
        // Ids come from call order, 0 then 1, so both sides must register the messages in this
        // same order.
        int id = 0;
        CHANNEL.registerMessage(id++, SetMultiplierPacket.class,
            SetMultiplierPacket::encode, SetMultiplierPacket::decode,
            SetMultiplierPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, SyncMultiplierPacket.class,
            SyncMultiplierPacket::encode, SyncMultiplierPacket::decode,
            SyncMultiplierPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
