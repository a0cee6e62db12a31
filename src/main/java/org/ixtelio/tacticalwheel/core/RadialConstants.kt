/*
 * Fixes nine wheel segments, their ring radii and their colours.
 */
package org.ixtelio.tacticalwheel.core

/**
 * 轮盘的共享半径布局常量 + 配色。
 *
 * - 内半径 38 px，外半径 95 px（段落厚度 57 px）
 */
object RadialConstants {

    const val SEGMENTS = 9
    const val INNER_R = 38f
    const val OUTER_R = 95f
    /**
     * This is float division, so 9 segments give 40f, and a count that does not divide 360 gives a
     * fractional angle.
     */
    const val SEG_ANGLE = 360f / SEGMENTS  // 40°

    // 配色
    val COLOR_BG = 0x80342040.toInt()
    val COLOR_SELECTED = 0xBBE077AA.toInt()
    val COLOR_BORDER = 0x55FFCCEE
    val COLOR_TEXT_ON = 0xFFFFE4F0.toInt()
    val COLOR_TEXT_OFF = 0xFF997799.toInt()
    val COLOR_LABEL_BG = 0xAA3D1A33.toInt()
    val COLOR_MAINHAND = 0xFFFFCC66.toInt()
}
