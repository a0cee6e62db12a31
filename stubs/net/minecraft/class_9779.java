// Stand-in for Minecraft's RenderTickCounter, handed to every HUD callback.
package net.minecraft;

public class class_9779 {}
