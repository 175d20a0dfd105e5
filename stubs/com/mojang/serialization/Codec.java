// Stand-in for DataFixerUpper's codec, decoding JSON.
package com.mojang.serialization;

public interface Codec<A> {
    A decode(com.google.gson.JsonObject json);
}
