/*
 * Pure geometry for radial wheels: it maps a mouse offset to a segment index, gives segment edge
 * and middle angles in radians, places labels mid-ring, and eases values toward targets. The angle
 * functions share one convention: segment 0 starts at −90° and indices rise as atan2 angles grow.
 */
package org.ixtelio.tacticalwheel.core

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 轮盘共享的几何工具：扇区命中检测、段落角度、标签位置以及插值平滑。
 *
 * 段落 0 位于顶部（−90°），槽按顺时针均匀布置，
 * 每段宽度 = 360° / segments。
 */
object WheelMath {

    /**
     * 通过鼠标相对于中心的位置（像素）返回悬停哪个段落。
     *
     * 1. dist < innerR → -1（中心死区，无悬停）
     * 2. angle = atan2(dy, dx) → 角度制 [-180, 180]
     * 3. (angle + 450) mod 360 → 顶部为 0，顺时针增大
     * 4. segment = floor(adjusted / segAngle)，限制在 [0, segments - 1]
     */
    fun getSelectedSegment(dx: Float, dy: Float, innerR: Float, segments: Int): Int {
        val dist = sqrt(dx * dx + dy * dy)
        // A point exactly on innerR counts as in the ring; only strictly closer points, including
        // dist 0, return -1.
        if (dist < innerR) return -1
        val segAngle = 360f / segments
        val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        // With 9 segments, straight up gives −90 → 360 % 360 = 0 → segment 0, and straight right
        // gives 0 → 90 → 90/40 → segment 2.
        val adjusted = (angle + 450f) % 360f
        return (adjusted / segAngle).toInt().coerceIn(0, segments - 1)
    }

    /**
     * 返回每个段落起始边的角度（弧度）。段落 0 从顶部（−90°）开始。
     */
    fun computeEdgeAngles(segments: Int): FloatArray {
        val segAngle = 360f / segments
        val arr = FloatArray(segments)
        for (i in 0 until segments) {
            val a = (i * segAngle - 90f).toDouble()
            arr[i] = Math.toRadians(a).toFloat()
        }
        return arr
    }

    /** 返回段落 [segIndex] 的中心角（弧度）。 */
    fun midAngle(segIndex: Int, segments: Int): Double {
        val segAngle = 360f / segments
        val midDeg = (segIndex * segAngle - 90f + segAngle / 2f).toDouble()
        return Math.toRadians(midDeg)
    }

    /**
     * 返回与段落 [segIndex] 的中心角对齐的标签的屏幕位置。
     * 标签在 (innerR + outerR)/2 处——环带的中间。
     */
    fun labelPosition(
        cx: Int,
        cy: Int,
        segIndex: Int,
        segments: Int,
        innerR: Float,
        outerR: Float,
    ): Pair<Int, Int> {
        val midAngle = midAngle(segIndex, segments)
        val labelR = (innerR + outerR) / 2f
        val lx = cx + (labelR * cos(midAngle)).toInt()
        val ly = cy + (labelR * sin(midAngle)).toInt()
        return lx to ly
    }

    /** 用于平滑移动值的线性插值；差值足够小时直接取目标值。 */
    fun lerp(current: Float, target: Float, factor: Float = 0.15f): Float {
        val diff = target - current
        // By default each call closes 15% of the gap: 0 toward 10 gives 1.5, then 2.775. Under
        // 0.05 it snaps, so the value lands exactly on target.
        return if (abs(diff) < 0.05f) target else current + diff * factor
    }
}
