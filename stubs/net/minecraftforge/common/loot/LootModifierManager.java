// Stand-in for Forge's global loot modifier loading and ForgeHooks.modifyLoot.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.*;
import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    public static void load() throws IOException {
        MODIFIERS.clear();
        // Only one classpath copy of this list is read, while Forge merges the lists of all data
        // packs and honours their replace flag.
        for (JsonElement entry : read("forge", "global_loot_modifiers").getAsJsonArray("entries")) {
            String[] id = entry.getAsString().split(":");
            JsonObject json = read(id[0], id[1]);
            Object codec = ForgeRegistries.REGISTRIES.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).get(json.get("type").getAsString());
            MODIFIERS.add((IGlobalLootModifier) ((Codec<?>) codec).decode(json));
        }
    }

    public static List<ItemStack> modifyLoot(List<ItemStack> loot, LootContext context) {
        ObjectArrayList<ItemStack> result = new ObjectArrayList<>(loot);
        for (IGlobalLootModifier modifier : MODIFIERS) result = modifier.apply(result, context);
        return result;
    }

    private static JsonObject read(String namespace, String name) throws IOException {
        try (InputStream in = LootModifierManager.class.getResourceAsStream("/data/" + namespace + "/loot_modifiers/" + name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
    }
}
