// Stand-in for Minecraft's StatusEffects: the effects that the HUD colours by.
package net.minecraft;

public final class class_1294 {
    public static final String field_5899 = "poison";
    public static final String field_5920 = "wither";
    public static final String field_5903 = "hunger";

    private class_1294() {}
}
