// Stand-in for DataFixerUpper's record codec builder, decoding JSON.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Function<JsonObject, F> field) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    /**
     * Gives the value itself, not DataFixerUpper's DataResult.
     */
    public Codec<O> apply(Instance<O> instance, Function<F, O> constructor) { return json -> constructor.apply(field.apply(json)); }

    public static final class Instance<O> {}
}
