/*
 * Draws a radial food picker over the HUD while TacticalWheelModClient.isFoodWheelOpen is set,
 * rebuilding it from the player's inventory on every render call. Each frame it collects the
 * stacks in the first 36 slots that pass isFood and gives each one a wedge of the ring. It then
 * maps the cursor to a wedge index and passes that index, with the entry list, to
 * TacticalWheelModClient.updateFoodSelection. drawWedgeFast and drawRing draw the ring row by row
 * with rectangle fills, and item icons and a centre label go on top.
 */
package org.ixtelio.tacticalwheel.client

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_1799
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_9334
import net.minecraft.class_9779
import org.lwjgl.glfw.GLFW
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class FoodWheelOverlay : HudRenderCallback {

    companion object {
        private const val INNER_R = 38f
        private const val OUTER_R = 95f

        private const val COLOR_BG         = 0x80201A10.toInt()
        private const val COLOR_SELECTED   = 0xBBD09040.toInt()
        private const val COLOR_BORDER     = 0x55FFDD88.toInt()
        private const val COLOR_TEXT_ON    = 0xFFFFF0D0.toInt()
        private const val COLOR_TEXT_OFF   = 0xFF998866.toInt()
        private const val COLOR_LABEL_BG   = 0xAA2A1A08.toInt()
        private const val COLOR_EMPTY      = 0xFF666655.toInt()
    }

    override fun onHudRender(context: class_332, tickCounter: class_9779) {
        if (!TacticalWheelModClient.isFoodWheelOpen) return

        val client      = class_310.method_1551()
        val player      = client.field_1724 ?: return
        val window      = client.method_22683() ?: return
        val scaleFactor = window.method_4495()

        // Entries follow slot order, which fixes the wedge order clockwise from the top. Wedge and
        // selection indices are positions in this list, while FoodEntry keeps the real slot
        // number.
        val foodItems = mutableListOf<FoodEntry>()
        for (slot in 0 until 36) {
            val stack = player.method_31548().method_5438(slot)
            if (!stack.method_7960() && isFood(stack)) foodItems.add(FoodEntry(slot, stack))
        }
        val segCount = foodItems.size

        // With no food the screen is dimmed and only a message is drawn; the cursor is not read
        // and updateFoodSelection is not called on this path.
        if (segCount == 0) {
            val tr = client.field_1772
            val sw = client.method_22683().method_4486()
            val sh = client.method_22683().method_4502()
            val cx = sw / 2; val cy = sh / 2
            context.method_25294(0, 0, sw, sh, 0x60000000)
            val msg = "No food!"
            val tw  = tr.method_1727(msg)
            context.method_25294(cx - tw/2 - 6, cy - 7, cx + tw/2 + 6, cy + 7, COLOR_LABEL_BG)
            context.method_25300(tr, msg, cx, cy - 3, COLOR_TEXT_ON)
            return
        }

        val sw = client.method_22683().method_4486()
        val sh = client.method_22683().method_4502()
        val cx = sw / 2; val cy = sh / 2

        val xp = DoubleArray(1); val yp = DoubleArray(1)
        // GLFW reports the cursor in window pixels; dividing by the GUI scale puts it in the same
        // scaled space as sw, sh and the radii, e.g. x 960 at scale 2 gives 480.
        GLFW.glfwGetCursorPos(window.method_4490(), xp, yp)
        val mouseX = (xp[0] / scaleFactor).toInt()
        val mouseY = (yp[0] / scaleFactor).toInt()

        val dx = (mouseX - cx).toFloat(); val dy = (mouseY - cy).toFloat()
        val dist = sqrt(dx*dx + dy*dy)

        val segAngle = 360f / segCount

        // A cursor nearer than INNER_R selects nothing (-1). Otherwise the cursor direction picks
        // the wedge: with 4 items segAngle is 90, and a cursor straight to the right gives atan2
        // 0, which the shift turns into 90, so wedge 1.
        val selected = if (dist < INNER_R) -1 else {
            var a = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
            // On screen axes (y down) atan2 gives -90 for straight up; adding 450 and taking the
            // remainder turns that into 0, with angles growing clockwise. coerceIn keeps float
            // rounding near 360 from indexing past the last wedge.
            a = (a + 450f) % 360f
            (a / segAngle).toInt().coerceIn(0, segCount - 1)
        }
        TacticalWheelModClient.updateFoodSelection(selected, foodItems)

        // Edges start at -90 degrees (straight up), so wedge 0 begins at the top, the same origin
        // the selection uses.
        val edgeAngles = FloatArray(segCount) { i ->
            Math.toRadians((i * segAngle - 90f).toDouble()).toFloat()
        }

        context.method_25294(0, 0, sw, sh, 0x60000000)

        for (seg in 0 until segCount) {
            val color  = if (seg == selected) COLOR_SELECTED else COLOR_BG
            val a0 = edgeAngles[seg]
            // The last wedge ends at 270 degrees instead of wrapping to edgeAngles[0]. With a
            // single item this makes aEnd - aStart equal to 2π, which sends drawWedgeFast down its
            // whole-ring path.
            val a1 = if (seg < segCount - 1) edgeAngles[seg + 1]
                      else Math.toRadians((segCount * segAngle - 90f).toDouble()).toFloat()
            drawWedgeFast(context, cx, cy, INNER_R, OUTER_R, a0, a1, color)
        }

        drawRing(context, cx, cy, OUTER_R,       OUTER_R + 1.5f, COLOR_BORDER)
        drawRing(context, cx, cy, INNER_R - 1.5f, INNER_R,        COLOR_BORDER)

        val tr = client.field_1772

        for (seg in 0 until segCount) {
            // Icons sit at the middle angle of each wedge, halfway across the band; the -8 offsets
            // centre the 16-unit item icon there.
            val midA = Math.toRadians((seg * segAngle - 90f + segAngle / 2f).toDouble())
            val lr = (INNER_R + OUTER_R) / 2.0
            val lx = cx + (lr * cos(midA)).toInt()
            val ly = cy + (lr * sin(midA)).toInt()

            val entry = foodItems[seg]
            // Render item icon and its stack decorations
            context.method_51427(entry.stack, lx - 8, ly - 8)
            context.method_51431(tr, entry.stack, lx - 8, ly - 8)
        }

        // Center label — show selected item name
        if (selected != -1) {
            val entry = foodItems[selected]
            val itemName = entry.stack.method_7964().string
            val countStr = if (entry.stack.method_7947() > 1) " x${entry.stack.method_7947()}" else ""
            val fullText = "$itemName$countStr"
            val tw = tr.method_1727(fullText)
            context.method_25294(cx - tw/2 - 6, cy - 7, cx + tw/2 + 6, cy + 7, COLOR_LABEL_BG)
            context.method_25300(tr, fullText, cx, cy - 3, COLOR_TEXT_ON)
        } else {
            val hint = "Select Food"
            val tw = tr.method_1727(hint)
            context.method_25294(cx - tw/2 - 6, cy - 7, cx + tw/2 + 6, cy + 7, COLOR_LABEL_BG)
            context.method_25300(tr, hint, cx, cy - 3, COLOR_TEXT_OFF)
        }
    }

    /**
     * A stack counts as food when it has the class_9334.field_50075 component; this alone decides
     * which slots become wedges.
     */
    private fun isFood(stack: class_1799): Boolean {
        return stack.method_57826(class_9334.field_50075)
    }

    // ── Drawing helpers ───────────────────────────────────────────────────────

    private fun drawWedgeFast(
        ctx: class_332, cx: Int, cy: Int,
        rIn: Float, rOut: Float, aStart: Float, aEnd: Float, color: Int
    ) {
        // This fills the ring between rIn and rOut, clipped between two edges through the centre,
        // one horizontal span per row. An edge meets row py at x = cos * py / sin. Two edges can't
        // bound a full circle (a single segment), so that one is drawn as the whole ring.
        if (aEnd - aStart >= 2 * Math.PI - 0.001) return drawRing(ctx, cx, cy, rIn, rOut, color)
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
            // A start edge pointing downward (sin > 0) caps the span on the right at its crossing,
            // and one pointing upward caps it on the left; the end edge does the opposite.
            if (abs(sin0) > 0.001f) {
                val xE = cos0 * py / sin0
                if (sin0 > 0f) xRight = min(xRight, xE) else xLeft = max(xLeft, xE)
            } else if (cos0 * py < 0f) continue
            // A nearly horizontal edge (|sin| ≤ 0.001) has no usable crossing, so whole rows are
            // dropped by side instead: a start edge pointing right drops rows above the centre,
            // and an end edge pointing right drops rows below.
            if (abs(sin1) > 0.001f) {
                val xE = cos1 * py / sin1
                if (sin1 > 0f) xLeft = max(xLeft, xE) else xRight = min(xRight, xE)
            } else if (cos1 * py > 0f) continue
            if (xLeft > xRight) continue
            // Where the row passes through the inner circle, the span is split around the hole
            // from -xInner to xInner. Each piece is widened by one pixel on the right to cover its
            // truncated end.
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
     * Fills the annulus with a left and a right span per row, and the two meet at the centre once
     * the row clears the inner circle. For example, with radii 95 and 96.5, row 0 gives one pixel
     * per side and row -95 gives a 32-pixel span.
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
