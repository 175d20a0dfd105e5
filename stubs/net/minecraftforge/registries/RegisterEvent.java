// Stand-in for Forge's registry event.
package net.minecraftforge.registries;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
    public final net.minecraft.resources.ResourceLocation registry;
    public RegisterEvent(net.minecraft.resources.ResourceLocation registry) { this.registry = registry; }
}
