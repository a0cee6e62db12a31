// Stand-in for Minecraft's PlayerScreenHandler: the player's own inventory screen, known by its sync id.
package net.minecraft;

public class class_1723 {
    public int field_7763;
}
