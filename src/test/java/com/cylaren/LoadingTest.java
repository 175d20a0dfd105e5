/*
 * Loads the mod as a dedicated server and checks that the common event class is subscribed, that
 * neither client event class is, and that no config folder gets written.
 */
package com.cylaren;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @Test
    void dedicatedServerSubscribesNoClientClass(@TempDir Path gameDir) throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER, gameDir);
        assertTrue(EventBus.SUBSCRIBED.contains(CylaRenEvents.class));
        assertFalse(EventBus.SUBSCRIBED.contains(ClientEvents.class) || EventBus.SUBSCRIBED.contains(ClientEvents.ModEvents.class));
        assertFalse(Files.exists(gameDir.resolve("config")));
    }
}
