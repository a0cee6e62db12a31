/*
 * Pairs an integer slot number with an item stack as one immutable value.
 */
package org.ixtelio.tacticalwheel.client

import net.minecraft.class_1799

data class FoodEntry(val slot: Int, val stack: class_1799)
