// Stand-in for Minecraft's SlotActionType: SWAP, the one action that the mod sends.
package net.minecraft;

public enum class_1713 { field_7791 }
