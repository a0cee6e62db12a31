package org.ixtelio.tacticalwheel.client.mixin

import net.minecraft.class_329
import net.minecraft.class_332
import net.minecraft.class_9779
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import org.ixtelio.tacticalwheel.client.TacticalWheelModClient

@Mixin(class_329::class)
class InGameHudMixin {

    /**
     * Cancelling at HEAD skips the whole target method, so nothing it draws appears while
     * isHotbarHidden is true.
     */
    @Inject(method = ["method_1759"], at = [At("HEAD")], cancellable = true)
    fun onRenderHotbar(context: class_332, tickCounter: class_9779, ci: CallbackInfo) {
        if (TacticalWheelModClient.isHotbarHidden) {
            ci.cancel()
        }
    }

    /**
     * This one cancels on every call, whatever isHotbarHidden holds.
     */
    @Inject(method = ["method_1760"], at = [At("HEAD")], cancellable = true)
    fun onRenderStatusBars(context: class_332, ci: CallbackInfo) {
        ci.cancel()
    }

    /**
     * Uses the same condition as the hotbar hook, so both are skipped or drawn together.
     */
    @Inject(method = ["method_55805"], at = [At("HEAD")], cancellable = true)
    fun onRenderMainHud(context: class_332, tickCounter: class_9779, ci: CallbackInfo) {
        if (TacticalWheelModClient.isHotbarHidden) {
            ci.cancel()
        }
    }

}
