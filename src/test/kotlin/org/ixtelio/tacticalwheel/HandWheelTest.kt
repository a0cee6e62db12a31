/*
 * Tests the hand wheels through Main's simulated keys and cursor. X opens the main-hand wheel and
 * left Alt the off-hand one, and letting go over a segment acts on it.
 */
package org.ixtelio.tacticalwheel

import net.minecraft.class_437
import net.minecraft.client.main.Main
import org.ixtelio.tacticalwheel.client.MenuType
import org.ixtelio.tacticalwheel.client.TacticalWheelModClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HandWheelTest {
    @Test
    fun `main-hand wheel selects the slot let go over, and keeps it when let go in the centre`() {
        val client = Main.start()
        Main.key(X, true)
        Main.tick()
        // Holding X for one tick frees the cursor; method_1613 is the stub's locked flag.
        assertFalse(client.field_1729.method_1613())
        Main.key(X, false)
        Main.tick()
        assertEquals(0, client.field_1724.inventory.method_67532())
        // Segment 3 of 9 centres on 140°, so the cursor lands near 557, 362, below and right of
        // centre.
        chooseOnWheel(X, 3)
        assertEquals(3, client.field_1724.inventory.method_67532())
        assertTrue(client.field_1729.method_1613())
    }

    @Test
    fun `off-hand wheel swaps the hotbar stack let go over with the off hand`() {
        val inventory = Main.start().field_1724.inventory
        // Segment 1 centres on 60°, near 584, 210, over slot 1's Bread, so Bread and Shield trade
        // places while the selection stays 0.
        chooseOnWheel(LEFT_ALT, 1)
        assertEquals("Shield", inventory.method_5438(1).method_7964().string)
        assertEquals("Bread", inventory.method_5438(40).method_7964().string)
        assertEquals(0, inventory.method_67532())
    }

    @Test
    fun `an open wheel turns into the other, and the food wheel waits`() {
        Main.start()
        Main.key(X, true)
        Main.tick()
        Main.key(LEFT_ALT, true)
        Main.tick()
        assertEquals(MenuType.OFF_HAND, TacticalWheelModClient.currentMenuType)
        Main.key(LEFT_ALT, false)
        // Both key changes land before a single tick, so that tick sees only X and V held.
        Main.key(V, true)
        Main.tick()
        assertEquals(MenuType.MAIN_HAND, TacticalWheelModClient.currentMenuType)
        assertFalse(TacticalWheelModClient.isFoodWheelOpen)
        Main.key(V, false)
        Main.key(X, false)
        Main.tick()
        assertEquals(MenuType.NONE, TacticalWheelModClient.currentMenuType)
    }

    @Test
    fun `no wheel opens while a screen is open`() {
        val client = Main.start()
        client.field_1755 = class_437()
        try {
            for (key in listOf(X, LEFT_ALT, V)) {
                Main.key(key, true)
                Main.tick()
                assertEquals(MenuType.NONE, TacticalWheelModClient.currentMenuType)
                assertFalse(TacticalWheelModClient.isFoodWheelOpen)
                assertTrue(client.field_1729.method_1613())
                Main.key(key, false)
                Main.tick()
            }
        } finally {
            // Main.start replaces only the player, so a screen left open here would carry into
            // later tests.
            client.field_1755 = null
        }
    }
}
