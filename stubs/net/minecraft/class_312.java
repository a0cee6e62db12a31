// Stand-in for Minecraft's Mouse: whether the cursor is locked to the game or free.
package net.minecraft;

public class class_312 {
    private boolean locked = true;

    /** Frees the cursor. */
    public void method_1610() {
        locked = false;
    }

    /** Locks the cursor to the game again. */
    public void method_1612() {
        locked = true;
    }

    public boolean method_1613() {
        return locked;
    }
}
