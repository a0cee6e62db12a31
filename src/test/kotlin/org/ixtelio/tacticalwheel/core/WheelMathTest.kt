/*
 * Checks WheelMath against worked values.
 */
package org.ixtelio.tacticalwheel.core

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class WheelMathTest {
    @Test
    fun `segment under a point, label position and lerp's snap`() {
        // The point 20, 20 lies 28.3 from the centre, under 38, and gives -1; the 50-out points
        // pick segments.
        assertEquals(-1, WheelMath.getSelectedSegment(20f, 20f, 38f, 9))
        assertEquals(0, WheelMath.getSelectedSegment(0f, -50f, 38f, 9))
        assertEquals(2, WheelMath.getSelectedSegment(50f, 0f, 38f, 9))
        // Just left of straight up is under 360°, so it falls in the last of nine 40° segments.
        assertEquals(8, WheelMath.getSelectedSegment(-0.001f, -50f, 38f, 9))
        assertEquals(122 to 38, WheelMath.labelPosition(100, 100, 0, 9, 38f, 95f))
        assertEquals(1.5f, WheelMath.lerp(0f, 10f))
        assertEquals(10f, WheelMath.lerp(9.97f, 10f))
    }
}
