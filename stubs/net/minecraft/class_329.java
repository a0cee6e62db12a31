// Stand-in for Minecraft's InGameHud: the class that the mod's mixin targets. The mixin's handlers
// are not woven in here; this class only names the target.
package net.minecraft;

public class class_329 {}
