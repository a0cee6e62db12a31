/*
 * Draws a nine-wedge radial menu over the HUD whenever TacticalWheelModClient.currentMenuType is
 * anything but NONE. Each frame it converts the cursor to scaled GUI coordinates and picks the
 * wedge under it, or -1 inside the inner circle. It passes that index to
 * TacticalWheelModClient.updateSelectedSlot before drawing anything. drawWedgeFast and drawRing
 * fill the wedges and borders row by row, then each wedge shows its slot's item, its number or a
 * main-hand marker. The centre shows the selected slot's name, and OFF_HAND and MAIN_HAND render
 * alike here.
 */
package org.ixtelio.tacticalwheel.client

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_9779
import org.lwjgl.glfw.GLFW
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class RadialMenuOverlay : HudRenderCallback {

    companion object {
        /**
         * Wedge n reads inventory slot n, so the wheel covers slots 0 to 8 and labels them 1 to 9.
         */
        private const val SEGMENTS = 9
        private const val INNER_R  = 38f
        private const val OUTER_R  = 95f
        private const val SEG_ANGLE = 360f / SEGMENTS

        private const val COLOR_BG         = 0x80342040.toInt()
        private const val COLOR_SELECTED   = 0xBBE077AA.toInt()
        private const val COLOR_BORDER     = 0x55FFCCEE.toInt()
        private const val COLOR_TEXT_ON    = 0xFFFFE4F0.toInt()
        private const val COLOR_TEXT_OFF   = 0xFF997799.toInt()
        private const val COLOR_LABEL_BG   = 0xAA3D1A33.toInt()
        private const val COLOR_MAINHAND   = 0xFFFFCC66.toInt()

        /**
         * Fixed edge angles, computed once in radians, starting at -90 degrees so wedge 0 begins
         * straight up, the same origin the selection math uses.
         */
        private val edgeAngles = FloatArray(SEGMENTS) { i ->
            Math.toRadians((i * SEG_ANGLE - 90f).toDouble()).toFloat()
        }
    }

    override fun onHudRender(context: class_332, tickCounter: class_9779) {
        val menuType = TacticalWheelModClient.currentMenuType
        if (menuType == MenuType.NONE) return

        val client      = class_310.method_1551()
        val window      = client.method_22683() ?: return
        val scaleFactor = window.method_4495()

        // The cursor is converted from window pixels to scaled GUI units so it compares directly
        // with cx, cy and the radii.
        val xp = DoubleArray(1); val yp = DoubleArray(1)
        GLFW.glfwGetCursorPos(window.method_4490(), xp, yp)
        val mouseX = (xp[0] / scaleFactor).toInt()
        val mouseY = (yp[0] / scaleFactor).toInt()

        val sw = client.method_22683().method_4486()
        val sh = client.method_22683().method_4502()
        val cx = sw / 2; val cy = sh / 2

        val dx = (mouseX - cx).toFloat(); val dy = (mouseY - cy).toFloat()
        val dist = sqrt(dx*dx + dy*dy)

        // The cursor direction is measured clockwise from straight up by the +450 and mod 360
        // shift. Straight right gives 90 degrees, and 90 / 40 truncates to 2, so wedge 2, labelled
        // slot 3.
        val selected = if (dist < INNER_R) -1 else {
            var a = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
            a = (a + 450f) % 360f
            (a / SEG_ANGLE).toInt().coerceIn(0, SEGMENTS - 1)
        }
        TacticalWheelModClient.updateSelectedSlot(selected)

        context.method_25294(0, 0, sw, sh, 0x60000000)

        for (seg in 0 until SEGMENTS) {
            val color = if (seg == selected) COLOR_SELECTED else COLOR_BG
            val a0 = edgeAngles[seg]
            // Wedge 8 ends at 270 degrees, which points straight up like edgeAngles[0];
            // drawWedgeFast uses only its sine and cosine, so the ring closes at the top.
            val a1 = if (seg < SEGMENTS - 1) edgeAngles[seg + 1] else Math.toRadians(270.0).toFloat()
            drawWedgeFast(context, cx, cy, INNER_R, OUTER_R, a0, a1, color)
        }

        drawRing(context, cx, cy, OUTER_R,       OUTER_R + 1.5f, COLOR_BORDER)
        drawRing(context, cx, cy, INNER_R - 1.5f, INNER_R,        COLOR_BORDER)

        val player = client.field_1724
        // heldSlot is -1 when there is no player, which matches no wedge; otherwise the wedge for
        // that slot shows the "主手" marker in place of its item.
        val heldSlot = player?.method_31548()?.method_67532() ?: -1
        val tr = client.field_1772

        for (seg in 0 until SEGMENTS) {
            val isSel = (seg == selected)
            val midA = Math.toRadians((seg * SEG_ANGLE - 90f + SEG_ANGLE / 2f).toDouble())
            val lr = (INNER_R + OUTER_R) / 2.0
            val lx = cx + (lr * cos(midA)).toInt()
            val ly = cy + (lr * sin(midA)).toInt()

            if (player != null) {
                val stack = player.method_31548().method_5438(seg)
                if (seg == heldSlot) {
                    context.method_25300(tr, "主手", lx, ly - 4, COLOR_MAINHAND)
                } else if (!stack.method_7960()) {
                    // Show item icon
                    context.method_51427(stack, lx - 8, ly - 8)
                    context.method_51431(tr, stack, lx - 8, ly - 8)
                } else {
                    // Empty slot — show slot number
                    context.method_25300(tr, "${seg + 1}", lx, ly - 4,
                        if (isSel) COLOR_TEXT_ON else COLOR_TEXT_OFF)
                }
            } else {
                context.method_25300(tr, "${seg + 1}", lx, ly - 4,
                    if (isSel) COLOR_TEXT_ON else COLOR_TEXT_OFF)
            }
        }

        // Center label — show item name or slot number
        if (selected != -1) {
            // The centre label falls back to "Slot n" for an empty slot or a missing player;
            // nothing is shown while the cursor is inside the inner circle.
            val itemName = if (player != null) {
                val stack = player.method_31548().method_5438(selected)
                if (!stack.method_7960()) stack.method_7964().string else "Slot ${selected + 1}"
            } else "Slot ${selected + 1}"
            val tw = tr.method_1727(itemName)
            context.method_25294(cx - tw/2 - 6, cy - 7, cx + tw/2 + 6, cy + 7, COLOR_LABEL_BG)
            context.method_25300(tr, itemName, cx, cy - 3, COLOR_TEXT_ON)
        }
    }

    // ── Drawing helpers ───────────────────────────────────────────────────────

    private fun drawWedgeFast(
        ctx: class_332, cx: Int, cy: Int,
        rIn: Float, rOut: Float, aStart: Float, aEnd: Float, color: Int
    ) {
        // Uses the same row-by-row edge clipping as the food wheel, without a whole-ring shortcut.
        // Each wedge here spans 40 degrees, so its two edges suffice to bound it.
        val rOut2 = rOut * rOut
        val rIn2  = rIn  * rIn
        val ri = rOut.toInt()
        val cos0 = cos(aStart); val sin0 = sin(aStart)
        val cos1 = cos(aEnd);   val sin1 = sin(aEnd)
        for (py in -ri..ri) {
            val py2 = py.toFloat() * py
            if (py2 > rOut2) continue
            val xOuter = sqrt(rOut2 - py2)
            val xInner = if (py2 < rIn2) sqrt(rIn2 - py2) else 0f
            var xLeft = -xOuter; var xRight = xOuter
            if (abs(sin0) > 0.001f) {
                val xE = cos0 * py / sin0
                if (sin0 > 0f) xRight = min(xRight, xE) else xLeft = max(xLeft, xE)
            } else if (cos0 * py < 0f) continue
            if (abs(sin1) > 0.001f) {
                val xE = cos1 * py / sin1
                if (sin1 > 0f) xLeft = max(xLeft, xE) else xRight = min(xRight, xE)
            } else if (cos1 * py > 0f) continue
            if (xLeft > xRight) continue
            if (xInner > 0.5f) {
                val l1 = xLeft;  val r1 = min(xRight, -xInner)
                if (r1 > l1) ctx.method_25294(cx + l1.toInt(), cy + py, cx + r1.toInt() + 1, cy + py + 1, color)
                val l2 = max(xLeft, xInner); val r2 = xRight
                if (r2 > l2) ctx.method_25294(cx + l2.toInt(), cy + py, cx + r2.toInt() + 1, cy + py + 1, color)
            } else {
                ctx.method_25294(cx + xLeft.toInt(), cy + py, cx + xRight.toInt() + 1, cy + py + 1, color)
            }
        }
    }

    /**
     * Draws the two border rings; each row gets a left and a right span from truncated circle
     * widths, and they join at the centre once the row clears the inner circle.
     */
    private fun drawRing(ctx: class_332, cx: Int, cy: Int, rIn: Float, rOut: Float, color: Int) {
        val rOut2 = rOut * rOut; val rIn2 = rIn * rIn; val ri = rOut.toInt()
        for (py in -ri..ri) {
            val py2 = py.toFloat() * py
            if (py2 > rOut2) continue
            val xO = sqrt(rOut2 - py2).toInt()
            val xI = if (py2 < rIn2) sqrt(rIn2 - py2).toInt() else 0
            if (xI < xO) {
                ctx.method_25294(cx - xO, cy + py, cx - xI, cy + py + 1, color)
                ctx.method_25294(cx + xI, cy + py, cx + xO, cy + py + 1, color)
            }
        }
    }
}
