// Stand-in for Minecraft's GameOptions: the use-item key, the hidden-HUD flag (F1) and the game's keys.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public class class_315 {
    /** Use item: the right mouse button. */
    public final class_304 field_1904 = new class_304(
            "key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, class_304.class_11900.field_62556);
    /** The HUD is hidden (F1). */
    public boolean field_1842;
    /** Every key binding of the game; keyboard input goes to these. */
    public final List<class_304> keys = new ArrayList<>(List.of(field_1904));
}
