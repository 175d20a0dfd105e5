// Stand-in for FML's mod config.
package net.minecraftforge.fml.config;

public record ModConfig(Type type, net.minecraftforge.common.ForgeConfigSpec spec) {
    public enum Type { CLIENT }
}
