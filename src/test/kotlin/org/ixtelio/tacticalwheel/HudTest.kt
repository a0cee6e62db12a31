/*
 * Checks which strings the HUD draws for a set player state, and that it draws none while
 * field_1842, the hidden-HUD flag, is true.
 */
package org.ixtelio.tacticalwheel

import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HudTest {
    @Test
    fun `the HUD draws the player's state on every frame, and nothing when hidden`() {
        val client = Main.start()
        val player = client.field_1724
        player.health = 10f
        player.hunger.food = 7
        player.armor = 0
        player.field_7520 = 3
        player.yaw = -90f
        var drawn = Main.frame().drawn
        // 14 and /24 match 10 health plus 4 absorption, over 20 max plus 4, and yaw -90 reads as
        // 270.
        assertTrue(drawn.containsAll(listOf("14", "/24", "7", "Lv.3", "「 270 」", "东", "Iron Sword", "Shield")), "$drawn")
        assertEquals(1, drawn.count { it == "/20" })
        player.armor = 5
        drawn = Main.frame().drawn
        assertTrue(drawn.containsAll(listOf("5", "/20")) && drawn.count { it == "/20" } == 2, "$drawn")

        client.field_1690.field_1842 = true
        try {
            assertEquals(emptyList<String>(), Main.frame().drawn)
        } finally {
            // The client outlives the test, so the flag is put back.
            client.field_1690.field_1842 = false
        }
    }
}
