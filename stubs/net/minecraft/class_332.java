// Stand-in for Minecraft's DrawContext: paints in GUI units into an image of the window's size,
// keeps the strings that it drew, in order, and writes the image as PNG.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
    private final BufferedImage image;
    private final Graphics2D g;
    public final List<String> drawn = new ArrayList<>();

    public class_332(class_1041 window) {
        image = new BufferedImage(window.method_4480(), window.method_4507(), BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setColor(new Color(0xFF6F8A5C));   // the world behind the HUD, a plain green
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.scale(window.method_4495(), window.method_4495());
        g.setComposite(AlphaComposite.SrcOver);
        g.setFont(class_327.FONT);
    }

    /** Fills the rectangle, blending by the colour's alpha. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Text centred on centreX. */
    public void method_25300(class_327 tr, String text, int centreX, int y, int argb) {
        method_25303(tr, text, centreX - tr.method_1727(text) / 2, y, argb);
    }

    /** Text with its top left corner at x, y. */
    public void method_25303(class_327 tr, String text, int x, int y, int argb) {
        drawn.add(text);
        g.setColor(new Color(argb, true));
        g.drawString(text, x, y + class_327.METRICS.getAscent());
    }

    /** The item's icon: a blank 16×16 placeholder square. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) method_25294(x, y, x + 16, y + 16, 0xFFB0B0B0);
    }

    /** The stack's count at the icon's lower right, when over 1. */
    public void method_51431(class_327 tr, class_1799 stack, int x, int y) {
        if (stack.method_7947() > 1) {
            String count = String.valueOf(stack.method_7947());
            method_25303(tr, count, x + 17 - tr.method_1727(count), y + 9, 0xFFFFFFFF);
        }
    }

    /** Clips what follows to the rectangle. */
    public void method_44379(int x1, int y1, int x2, int y2) {
        g.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    /** Ends the clip. */
    public void method_44380() {
        g.setClip(null);
    }

    public void writePng(File file) throws IOException {
        ImageIO.write(image, "png", file);
    }
}
