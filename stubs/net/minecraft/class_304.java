// Stand-in for Minecraft's KeyBinding: a named key with its held state and a count of presses not yet asked for.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final class_3675.class_307 type;
    public final int code;
    private boolean held;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
    }

    /** Held now. */
    public boolean method_1434() {
        return held;
    }

    /** Pressed since last asked; each call uses one press. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** Sets the held state; counts no press. */
    public void method_23481(boolean held) {
        this.held = held;
    }

    /** The host's input: the bound key went down or up. */
    public void onKey(boolean down) {
        held = down;
        if (down) presses++;
    }

    /** Stand-in for KeyBinding.Category. */
    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();

        private class_11900() {}
    }
}
