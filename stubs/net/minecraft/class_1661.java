// Stand-in for Minecraft's PlayerInventory: slots 0-8 hotbar, 9-35 main, 40 off hand, and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFF_HAND = 40;

    private final class_1799[] slots = new class_1799[41];
    private int selected;

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void set(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    /** The selected hotbar slot. */
    public int method_67532() {
        return selected;
    }

    /** Selects a hotbar slot. */
    public void method_61496(int slot) {
        selected = slot;
    }
}
