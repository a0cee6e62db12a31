// Stand-in for Minecraft's client (MinecraftClient): the running game, holding the parts that the mod reads.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    private final class_1041 window;
    /** The player; null before a world is joined. */
    public class_746 field_1724;
    public final class_636 field_1761 = new class_636();
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();
    /** The open screen; null when none is open. */
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}
