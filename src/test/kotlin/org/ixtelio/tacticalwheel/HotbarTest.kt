/*
 * Tests the hotbar toggle and InGameHudMixin's handlers. TacticalWheelModClient.isHotbarHidden
 * outlives each start, so both tests read it first and check against that value.
 */
package org.ixtelio.tacticalwheel

import net.minecraft.class_332
import net.minecraft.class_9779
import net.minecraft.client.main.Main
import org.ixtelio.tacticalwheel.client.TacticalWheelModClient
import org.ixtelio.tacticalwheel.client.mixin.InGameHudMixin
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

class HotbarTest {
    private fun toggle(withL: Boolean) {
        // L goes down before Z and both come up after the tick, so the tick sees them held
        // together. Releasing an L that was never pressed only removes it from the raw key set.
        if (withL) Main.key(L, true)
        Main.key(Z, true)
        Main.tick()
        Main.key(Z, false)
        Main.key(L, false)
    }

    @Test
    fun `Z with L held flips the hotbar and says so, Z alone does nothing`() {
        val player = Main.start().field_1724
        val hidden = TacticalWheelModClient.isHotbarHidden
        toggle(withL = false)
        assertEquals(hidden, TacticalWheelModClient.isHotbarHidden)
        assertEquals(emptyList<String>(), player.messages)
        toggle(withL = true)
        assertEquals(!hidden, TacticalWheelModClient.isHotbarHidden)
        // Hidden before the toggle means the message reports "Shown".
        assertEquals(listOf("Hotbar visibility: " + if (hidden) "Shown" else "Hidden"), player.messages)
    }

    @Test
    fun `the mixin skips the game's hotbar and main HUD only while hidden, its status bars always`() {
        val client = Main.start()
        val mixin = InGameHudMixin()
        val context = class_332(client.method_22683())
        // The stub class_329 has no woven handlers, so the test calls each handler with a
        // cancellable CallbackInfo and reads whether it cancelled.
        fun cancels(handler: (CallbackInfo) -> Unit) = CallbackInfo("render", true).also(handler).isCancelled
        repeat(2) {
            val hidden = TacticalWheelModClient.isHotbarHidden
            assertEquals(hidden, cancels { mixin.onRenderHotbar(context, class_9779(), it) })
            assertEquals(hidden, cancels { mixin.onRenderMainHud(context, class_9779(), it) })
            assertEquals(true, cancels { mixin.onRenderStatusBars(context, it) })
            toggle(withL = true)
        }
    }
}
