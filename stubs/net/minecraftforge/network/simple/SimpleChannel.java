// Stand-in for Forge's simple channel, over the loopback connection.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final List<Message> messages = new ArrayList<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        messages.add(new Message<>(id, type, encoder, decoder, handler, direction));
    }

    /**
     * The message is handled at once in this process, with the connected player as sender, and
     * never crosses a connection.
     */
    public void sendToServer(Object message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, NetworkRegistry.connected); }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        // A target other than the one connected player drops the message without any error.
        if (target.player() == NetworkRegistry.connected) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    private void deliver(Object message, NetworkDirection direction, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        for (Message m : messages) if (m.type == message.getClass()) m.encoder.accept(message, buf.m_130130_(m.id));
        buf.bytes.flip();
        int id = buf.m_130242_();
        Supplier<NetworkEvent.Context> context = () -> new NetworkEvent.Context(sender);
        for (Message m : messages) {
            if (m.id != id) continue;
            if (m.direction.orElse(direction) != direction) throw new IllegalStateException("Message " + id + " may not go " + direction);
            m.handler.accept(m.decoder.apply(buf), context);
        }
    }
}
