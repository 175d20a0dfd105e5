// Stand-in for the game's key mapping.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    public static final Map<Integer, KeyMapping> REGISTERED = new HashMap<>();
    public final int key;
    private int clicks;

    /**
     * Ignores the name and category, which the game keeps.
     */
    public KeyMapping(String name, int key, String category) { this.key = key; }

    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }

    public static void press(int key) { if (REGISTERED.containsKey(key)) REGISTERED.get(key).clicks++; }
}
