/*
 * Tests the food wheel against the fixed world from Main.start: Bread in slot 1, Cooked Beef in 8,
 * Apple in 20 and a Shield in the off hand. Eaten food must come back one smaller, and the off
 * hand and the use key must end as they were.
 */
package org.ixtelio.tacticalwheel

import net.minecraft.class_1799
import net.minecraft.client.main.Main
import java.io.File
import javax.imageio.ImageIO
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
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
        // The single Apple drops to count 0, which the stub's method_7960 counts as empty.
        assertTrue(inventory.method_5438(20).method_7960())
        assertEquals("Shield", inventory.method_5438(40).method_7964().string)
        assertFalse(useKey.method_1434())

        // Bread, Cooked Beef left. One of the two Bread is eaten, and the other goes back.
        chooseOnWheel(V, 0, 2)
        repeat(4) { Main.tick() }
        assertFalse(useKey.method_1434())
        assertEquals("Bread", inventory.method_5438(1).method_7964().string)
        assertEquals(1, inventory.method_5438(1).method_7947())
        assertEquals("Shield", inventory.method_5438(40).method_7964().string)
    }

    @Test
    fun `one food fills the whole ring, and with none the wheel says so and letting go changes nothing`() {
        val client = Main.start()
        val inventory = client.field_1724.inventory
        for (slot in listOf(1, 20)) inventory.set(slot, class_1799.EMPTY)
        Main.key(V, true)
        Main.tick()
        val png = File.createTempFile("food", ".png")
        Main.frame().writePng(png)
        val image = ImageIO.read(png)
        // Mid-ring on the left, against the dimmed screen outside the ring.
        assertNotEquals(image.getRGB(100, 270), image.getRGB(360, 270))
        // The last food is removed while the wheel is still open, and Main.frame draws without
        // running a tick.
        inventory.set(8, class_1799.EMPTY)
        assertTrue("No food!" in Main.frame().drawn)
        Main.key(V, false)
        Main.tick()
        Main.tick()
        assertEquals("Shield", inventory.method_5438(40).method_7964().string)
        assertTrue(client.field_1729.method_1613())
    }
}
