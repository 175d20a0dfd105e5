// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    public static final Map<ResourceLocation, Map<String, Object>> REGISTRIES = new HashMap<>();

    public static class Keys {
        /**
         * Forge defines many more registry keys.
         */
        public static final ResourceLocation GLOBAL_LOOT_MODIFIER_SERIALIZERS = new ResourceLocation("forge", "global_loot_modifier_serializers");
    }
}
