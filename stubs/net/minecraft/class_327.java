// Stand-in for Minecraft's TextRenderer: a plain java.awt font, whose widths the draw context matches.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    static final FontMetrics METRICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    /** Line height. */
    public final int field_2000 = 9;

    /** Width of the text. */
    public int method_1727(String text) {
        return METRICS.stringWidth(text);
    }

    /** The longest start of the text that fits the width. */
    public String method_27523(String text, int width) {
        int n = text.length();
        while (n > 0 && method_1727(text.substring(0, n)) > width) n--;
        return text.substring(0, n);
    }
}
