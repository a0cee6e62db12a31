// Stand-in for Minecraft's HungerManager: food level 0-20 and saturation.
package net.minecraft;

public class class_1702 {
    public int food;
    public float saturation;

    public int method_7586() {
        return food;
    }

    public float method_7589() {
        return saturation;
    }
}
