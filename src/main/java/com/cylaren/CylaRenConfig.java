/*
 * Builds the client config spec, which holds one enum value, hud_position; it defaults to
 * TOP_LEFT, is read by the HUD renderer on every frame and is cycled by MultiplierScreen.
 */
package com.cylaren;

import net.minecraftforge.common.ForgeConfigSpec;

public class CylaRenConfig {

    /**
     * Declaration order is the order the HUD button in MultiplierScreen steps through, by ordinal
     * and wrapping.
     */
    public enum HudPosition {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP_CENTER, BOTTOM_CENTER
    }

    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ForgeConfigSpec.EnumValue<HudPosition> HUD_POSITION;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        HUD_POSITION = builder
                .comment("Position of the multiplier HUD on screen")
                .defineEnum("hud_position", HudPosition.TOP_LEFT);
        CLIENT_SPEC = builder.build();
    }
}
