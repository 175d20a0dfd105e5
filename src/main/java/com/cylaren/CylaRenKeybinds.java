/*
 * Declares the client-only OPEN_SCREEN key mapping in the "Leveled Drops" category; ClientEvents
 * registers it on the mod bus and polls it each client tick to open MultiplierScreen.
 */
package com.cylaren;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CylaRenKeybinds {
    // 77 is the GLFW key code for M
    public static final KeyMapping OPEN_SCREEN = new KeyMapping(
        "key.cylaren.open_screen",
        77,
        "Leveled Drops"
    );
}
