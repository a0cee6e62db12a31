// Stand-in for Minecraft's Screen: an open menu such as the inventory or chat.
package net.minecraft;

public class class_437 {}
