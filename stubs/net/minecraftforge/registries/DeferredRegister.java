// Stand-in for Forge's deferred register.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(ResourceLocation registry, String modId, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(ResourceLocation registry, String modId) { return new DeferredRegister<>(registry, modId, new ArrayList<>()); }

    /**
     * A repeated name here replaces the earlier entry, while Forge throws on a duplicate
     * registration.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.add(() -> ForgeRegistries.REGISTRIES.computeIfAbsent(registry, k -> new HashMap<>()).put(modId + ":" + name, object.value = supplier.get()));
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> {
            if (event.registry.equals(registry)) entries.forEach(Runnable::run);
        });
    }
}
