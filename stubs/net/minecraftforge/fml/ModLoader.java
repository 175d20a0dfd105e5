// Stand-in for FML's mod loading.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class ModLoader {
    public static void load(Dist dist, Path gameDir) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<IEventBus> modBuses = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (var files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    classes.add(Class.forName(root.relativize(p).toString().replace(".class", "").replace('/', '.'), false, loader));
                }
            }
            for (Config mod : new TomlParser().parse(toml).<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                IEventBus modBus = new EventBus();
                modBuses.add(modBus);
                for (Class<?> c : classes) {
                    Mod m = c.getAnnotation(Mod.class);
                    // Only a public constructor that takes the loading context is used, while FML
                    // can also build a mod through a no-argument constructor.
                    if (m != null && m.value().equals(modId)) c.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
                    Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (s != null && s.modid().equals(modId) && Arrays.asList(s.value()).contains(dist)) {
                        (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                    }
                }
                if (dist == Dist.CLIENT) for (ModConfig config : ModLoadingContext.get().configs) config.spec().bind(gameDir.resolve("config/" + modId + "-client.toml"));
                ModLoadingContext.get().configs.clear();
            }
        }
        // Only the global loot modifier serializer registry gets a RegisterEvent here, while Forge
        // fires one for each registry.
        for (IEventBus bus : modBuses) bus.post(new RegisterEvent(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        for (IEventBus bus : modBuses) {
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            bus.post(setup);
            setup.work.forEach(Runnable::run);
            if (dist == Dist.CLIENT) bus.post(new RegisterKeyMappingsEvent());
        }
        LootModifierManager.load();
    }
}
