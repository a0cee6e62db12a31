// Stand-in for Minecraft's Window: a real GLFW window on GLFW's null platform, so no display is needed.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.system.MemoryUtil;

public class class_1041 {
    private final long handle;
    private final int width;
    private final int height;
    private final double scale;

    public class_1041(int width, int height, double scale) {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        this.handle = GLFW.glfwCreateWindow(width, height, "TacticalWheel", MemoryUtil.NULL, MemoryUtil.NULL);
        if (handle == MemoryUtil.NULL) throw new IllegalStateException("GLFW could not make a window");
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    /** The GLFW handle. */
    public long method_4490() {
        return handle;
    }

    /** Width in pixels. */
    public int method_4480() {
        return width;
    }

    /** Height in pixels. */
    public int method_4507() {
        return height;
    }

    /** The GUI scale. */
    public double method_4495() {
        return scale;
    }

    /** Width in GUI units. */
    public int method_4486() {
        return (int) Math.ceil(width / scale);
    }

    /** Height in GUI units. */
    public int method_4502() {
        return (int) Math.ceil(height / scale);
    }
}
