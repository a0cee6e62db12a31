// Stand-in for Minecraft's InputUtil: the raw state of keyboard keys, kept here since GLFW's null platform reports none.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_3675 {
    private static final Set<Integer> held = new HashSet<>();

    private class_3675() {}

    /** Whether the raw key with this GLFW code is held. */
    public static boolean method_15987(class_1041 window, int code) {
        return held.contains(code);
    }

    /** The host's input: the raw key went down or up. */
    public static void setHeld(int code, boolean down) {
        if (down) held.add(code);
        else held.remove(code);
    }

    /** Stand-in for InputUtil.Type: keyboard (KEYSYM) or mouse button. */
    public enum class_307 { field_1668, field_1672 }
}
