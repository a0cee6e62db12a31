package org.ixtelio.tacticalwheel

import net.minecraft.class_1799
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FoodWheelTest {
    @Test
    fun `food from the main inventory and from the hotbar is eaten and goes back one fewer`() {
        val client = Main.start()
        val inventory = client.field_1724.inventory
        val useKey = client.field_1690.field_1904
        // Food: Bread (slot 1), Cooked Beef (slot 8), Apple (slot 20), a third of the wheel each.
        chooseOnWheel(V, 2, 3)
        repeat(4) { Main.tick() }
        assertTrue(inventory.method_5438(20).method_7960())
        assertEquals("Shield", inventory.method_5438(40).method_7964().string)
        assertFalse(useKey.method_1434())

        // Bread, Cooked Beef left. One Bread stays in the off hand, so use is held for 60 ticks.
        chooseOnWheel(V, 0, 2)
        repeat(62) { Main.tick() }
        assertTrue(useKey.method_1434())
        assertEquals("Bread", inventory.method_5438(40).method_7964().string)
        Main.tick()
        assertFalse(useKey.method_1434())
        Main.tick()
        assertEquals("Bread", inventory.method_5438(1).method_7964().string)
        assertEquals(1, inventory.method_5438(1).method_7947())
        assertEquals("Shield", inventory.method_5438(40).method_7964().string)
    }

    @Test
    fun `with no food the wheel says so and letting go changes nothing`() {
        val client = Main.start()
        val inventory = client.field_1724.inventory
        for (slot in listOf(1, 8, 20)) inventory.set(slot, class_1799.EMPTY)
        Main.key(V, true)
        Main.tick()
        assertTrue("No food!" in Main.frame().drawn)
        Main.key(V, false)
        Main.tick()
        Main.tick()
        assertEquals("Shield", inventory.method_5438(40).method_7964().string)
        assertTrue(client.field_1729.method_1613())
    }
}
