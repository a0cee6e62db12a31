/*
 * Starts the game and checks that the bindings named key.tacticalwheel. are exactly the four mod
 * keys with their codes; the filter leaves out the game's own key.use.
 */
package org.ixtelio.tacticalwheel

import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the mod loads from fabric mod json and registers its four keys`() {
        val keys = Main.start().field_1690.keys.associate { it.translationKey to it.code }
        assertEquals(
            mapOf(
                "key.tacticalwheel.offhand" to LEFT_ALT,
                "key.tacticalwheel.mainhand" to X,
                "key.tacticalwheel.toggle_hotbar" to Z,
                "key.tacticalwheel.food_wheel" to V,
            ),
            keys.filterKeys { it.startsWith("key.tacticalwheel.") },
        )
    }
}
