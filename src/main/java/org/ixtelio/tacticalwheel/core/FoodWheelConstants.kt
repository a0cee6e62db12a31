/*
 * Holds a food wheel's ring radii, which equal RadialConstants', and its own ARGB colours.
 */
package org.ixtelio.tacticalwheel.core

object FoodWheelConstants {
    const val INNER_R = 38f
    const val OUTER_R = 95f

    val COLOR_BG = 0x80201A10.toInt()
    val COLOR_SELECTED = 0xBBD09040.toInt()
    val COLOR_BORDER = 0x55FFDD88
    val COLOR_TEXT_ON = 0xFFFFF0D0.toInt()
    val COLOR_TEXT_OFF = 0xFF998866.toInt()
    val COLOR_LABEL_BG = 0xAA2A1A08.toInt()
    val COLOR_EMPTY = 0xFF666655.toInt()
}
