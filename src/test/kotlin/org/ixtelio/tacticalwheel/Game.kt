package org.ixtelio.tacticalwheel

import net.minecraft.client.main.Main
import kotlin.math.cos
import kotlin.math.sin

const val LEFT_ALT = 342
const val X = 88
const val Z = 90
const val V = 86
const val L = 76

/**
 * Holds [key], points at segment [seg] of a wheel of [count] and lets go, a tick after each step as
 * a player would. The window's centre is 480, 270; 120 px out is mid-ring.
 */
fun chooseOnWheel(key: Int, seg: Int, count: Int = 9) {
    Main.key(key, true)
    Main.tick()
    val a = Math.toRadians((seg + 0.5) * 360.0 / count)
    Main.mouse(480 + 120 * sin(a), 270 - 120 * cos(a))
    Main.tick()
    Main.key(key, false)
    Main.tick()
}
