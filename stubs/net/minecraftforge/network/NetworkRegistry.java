// Stand-in for Forge's network registry and the loopback connection.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<BooleanSupplier> VERSION_CHECKS = new ArrayList<>();
    public static ServerPlayer connected;

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        VERSION_CHECKS.add(() -> clientAccepted.test(version.get()) && serverAccepted.test(version.get()));
        return new SimpleChannel();
    }

    public static void connect(ServerPlayer player) {
        // Each channel's own version is tested with both of its predicates, while Forge checks the
        // version sent by the other side.
        for (BooleanSupplier check : VERSION_CHECKS) if (!check.getAsBoolean()) throw new IllegalStateException("Channel version refused");
        connected = player;
    }
}
