/*
 * Draws a custom HUD every frame through the HudRenderCallback hook. It puts a compass strip at
 * the top centre, a health, food and armor panel at the bottom left, an experience bar along the
 * bottom edge and a held-item panel at the bottom right. onHudRender reads the client player once,
 * then draws each section in turn straight from live values. The icon and panel helpers only fill
 * rectangles at the coordinates they are given. All positions come from the screen size and the
 * companion constants, and the bottom panels are stacked upward from the screen bottom so they sit
 * just above the experience bar.
 */
package org.ixtelio.tacticalwheel.client

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_1294
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_9779

class CustomHudOverlay : HudRenderCallback {
    override fun onHudRender(context: class_332, tickCounter: class_9779) {
        val mc = class_310.method_1551()
        // Returns early when there is no player, so every later read of player is non-null; the
        // next line also skips drawing while that options flag is set.
        val player = mc.field_1724 ?: return
        if (mc.field_1690.field_1842) return

        val sw = mc.method_22683().method_4486()
        val sh = mc.method_22683().method_4502()
        val tr = mc.field_1772
        val fh = tr.field_2000
        // Kotlin's float % keeps the sign of the dividend, so a yaw of -90 stays -90 here and the
        // next line lifts it to 270, keeping yaw in [0, 360).
        var yaw = player.method_36454() % 360f
        if (yaw < 0) yaw += 360f
        val cx = sw / 2
        // The strip is 280 px wide and centred on the screen: on a 427-wide screen cx is 213, l is
        // 73 and r is 353.
        val l = cx - CMP_W / 2; val r = cx + CMP_W / 2
        val t = CMP_Y; val b = t + CMP_H

        // 中心标记线
        context.method_25294(cx - 1, t, cx + 1, t + 2, CMP_CENTER)
        context.method_25294(cx, b - 2, cx + 1, b, CMP_CENTER)

        // 刻度条
        val pxDeg = CMP_W.toFloat() / 120f
        // The bounds set here are cleared by the no-argument call after the loop; the loop walks
        // 70 degrees each way, so marks past the 60 that fit would otherwise fall outside the
        // strip.
        context.method_44379(l, t, r, b)

        // Bounds truncate toward zero, so a yaw of 30.5 walks -39 to 100; the unwrapped degree is
        // kept for the screen offset so marks slide smoothly across 0/360.
        for (deg in (yaw - 70f).toInt()..(yaw + 70f).toInt()) {
            // Double modulo wraps both ends: -5 becomes 355 and 365 becomes 5.
            val nd = ((deg % 360) + 360) % 360
            // The offset uses the unwrapped degree: with yaw 350.4, degree 360 (wrapped to 0)
            // lands at cx + (9.6 × 2.33).toInt() = cx + 22.
            val sx = cx + ((deg - yaw) * pxDeg).toInt()

            if (nd % 5 != 0) continue

            // Multiples of 45 get a text label, other multiples of 15 get their number, and the
            // remaining multiples of 5 get a thin tick; nd.toFloat() hits the Float keys exactly
            // because nd is a whole number.
            val label = CMP_LABELS[nd.toFloat()]
            if (label != null) {
                val lw = tr.method_1727(label)
                context.method_25303(tr, label, sx - lw / 2, t + 3, CMP_TXT_DIR)
            } else if (nd % 15 == 0) {
                val dt = "$nd"; val dw = tr.method_1727(dt)
                context.method_25303(tr, dt, sx - dw / 2, t + 3, CMP_TXT_DIR)
            } else if (nd % 5 == 0) {
                context.method_25294(sx, t + 5, sx + 1, b - 5, CMP_TICK)
            }
        }
        context.method_44380()

        // 方位数字
        val yi = yaw.roundToInt() % 360
        val ds = "\u300c $yi \u300d"; val dsw = tr.method_1727(ds)
        context.method_25303(tr, ds, cx - dsw / 2, b + 1, CMP_TXT_DIR)

        // ===== 数据面板 =====
        val hp = player.method_6032(); val mhp = player.method_6063(); val absorb = player.method_6067()
        val hg = player.method_7344().method_7586().toFloat(); val sat = player.method_7344().method_7589(); val ar = player.method_6096().toFloat()
        // The armor row appears only when armor is above zero; rows are 9 px with 1 px gaps, so 3
        // rows give 29 px and 2 rows give 19 px.
        val rows = if (ar > 0) 3 else 2; val innerH = rows * ROW_H + (rows - 1) * 1
        // Each row is the 7 px icon, a 2 px gap, a 28 px number column, another 2 px gap and the
        // 62 px bar: 101 px inside, 107 px with padding.
        val innerW = ICON_W + 2 + 28 + 2 + BAR_W; val pW = PAD * 2 + innerW; val pH = PAD * 2 + innerH
        // The panel's bottom edge lands at sh - 7, three pixels above the top of the experience
        // bar's border; with sh 240 and two rows, pH is 25 and pY is 208.
        val pX = MARGIN; val pY = sh - MARGIN - pH - EXP_H - 1
        drawRoundedPanel(context, pX, pY, pW, pH)

        var ry = pY + PAD
        // 血量
        val hpClr = if (player.method_6059(class_1294.field_5899)) HP_POISON
            else if (player.method_6059(class_1294.field_5920)) HP_WITHER
            else if (hp / mhp < 0.25f) HP_LOW
            else if (hp / mhp < 0.55f) HP_MID
            else HP_FULL
        // The bar colour follows the first match in order: poison, then wither, then below 25% and
        // below 55% of max health. The heart icon only switches to the low colour.
        val ix = pX + PAD; drawHeart(context, ix, ry, if (hp / mhp < 0.25f) HP_LOW else HP_ICON, HP_ICON_DARK)
        val numX = ix + ICON_W + 2
        // Absorption is added to both sides, e.g. hp 10, mhp 20, absorb 4 shows "14/24".
        val totalHp = (hp + absorb).roundToInt(); val totalMaxI = (mhp + absorb).roundToInt()
        val ns = "$totalHp"; val ms = "/$totalMaxI"
        context.method_25303(tr, ns, numX, ry, TXT); context.method_25303(tr, ms, numX + tr.method_1727(ns), ry, TXT_DIM)
        // Centres the 3 px bar in the text row; with a 9 px font height it sits 3 px below ry.
        val bx = ix + ICON_W + 2 + 28 + 2; val by = ry + (fh - BAR_H) / 2
        context.method_25294(bx, by, bx + BAR_W, by + BAR_H, BAR_BG)
        val totalMax = mhp + absorb
        // The fill is measured against max health plus absorption and clamped to [0, 1]; 14 of 24
        // gives round(62 × 0.583) = 36 px.
        val ratio = ((hp + absorb) / totalMax).coerceIn(0f, 1f)
        // A zero-width fill is skipped, so an empty value leaves only the BAR_BG track.
        val fw = (BAR_W * ratio).roundToInt(); if (fw > 0) context.method_25294(bx, by, bx + fw, by + BAR_H, hpClr)
        ry += ROW_H + 1

        // 饱食
        val hgClr = if (player.method_6059(class_1294.field_5903)) HG_EFF
            else if (hg / 20f < 0.25f) HG_LOW else HG_FULL
        // Food is measured against a fixed 20. The bar is HG_EFF while that effect is active,
        // HG_LOW below 5 food, and HG_FULL otherwise.
        val ix1 = pX + PAD; drawDrumstick(context, ix1, ry, HG_ICON, HG_ICON_DARK)
        val numX1 = ix1 + ICON_W + 2; val hi = hg.roundToInt(); val hs = "$hi"
        context.method_25303(tr, hs, numX1, ry, TXT); context.method_25303(tr, "/20", numX1 + tr.method_1727(hs), ry, TXT_DIM)
        val bx1 = ix1 + ICON_W + 2 + 28 + 2; val by1 = ry + (fh - BAR_H) / 2
        context.method_25294(bx1, by1, bx1 + BAR_W, by1 + BAR_H, BAR_BG)
        val ratio1 = (hg / 20f).coerceIn(0f, 1f); val fw1 = (BAR_W * ratio1).roundToInt()
        if (fw1 > 0) context.method_25294(bx1, by1, bx1 + fw1, by1 + BAR_H, hgClr)
        // Saturation is drawn over the food fill and capped at the food ratio, so it never reaches
        // past the fill. Food 18 with saturation 5 gives a 56 px fill and a 16 px overlay.
        if (sat > 0) {
            val sr = (sat / 20f).coerceIn(0f, ratio1); val sw2 = (BAR_W * sr).roundToInt()
            context.method_25294(bx1, by1, bx1 + sw2, by1 + BAR_H, HG_SAT)
        }
        ry += ROW_H + 1

        // 护甲
        if (ar > 0) {
            // Armor is also measured against 20 and uses the same column offsets, so its bar lines
            // up with the two rows above.
            val ix2 = pX + PAD; drawShield(context, ix2, ry, ARM_ICON, ARM_ICON_DARK)
            val numX2 = ix2 + ICON_W + 2; val ai = ar.roundToInt(); val as2 = "$ai"
            context.method_25303(tr, as2, numX2, ry, TXT); context.method_25303(tr, "/20", numX2 + tr.method_1727(as2), ry, TXT_DIM)
            val bx2 = ix2 + ICON_W + 2 + 28 + 2; val by2 = ry + (fh - BAR_H) / 2
            context.method_25294(bx2, by2, bx2 + BAR_W, by2 + BAR_H, BAR_BG)
            val ratio2 = (ar / 20f).coerceIn(0f, 1f); val fw2 = (BAR_W * ratio2).roundToInt()
            if (fw2 > 0) context.method_25294(bx2, by2, bx2 + fw2, by2 + BAR_H, ARM_BAR)
        }

        // 经验条
        val expProg = player.field_7510; val level = player.field_7520
        // The bar spans the screen minus both margins; ebY = sh - 3 puts the 2 px bar on rows sh-3
        // and sh-2, with a 1 px border drawn around it first.
        val ebW = sw - MARGIN * 2; val ebX = MARGIN; val ebY = sh - MARGIN + 1
        context.method_25294(ebX - 1, ebY - 1, ebX + ebW + 1, ebY + EXP_H + 1, EXP_BORDER)
        context.method_25294(ebX, ebY, ebX + ebW, ebY + EXP_H, EXP_BG)
        // Progress scales the bar width: 0.5 on a 419 px bar fills round(209.5) = 210 px.
        val efW = (ebW * expProg).roundToInt()
        if (efW > 0) context.method_25294(ebX, ebY, ebX + efW, ebY + EXP_H, EXP_FILL)
        // 等级
        if (level > 0) {
            val lt = "Lv.$level"; val lw = tr.method_1727(lt)
            // The level text is centred on the screen just above the bar.
            context.method_25303(tr, lt, sw / 2 - lw / 2, ebY - fh - 1, TXT_LVL)
        }

        // ===== 右下角：主副手物品 =====
        val mainStack = player.method_6047(); val offStack = player.method_6079()
        // The panel is built only from non-empty hands, and its height follows their count: one
        // slot is 20 px, two are 20 + 2 + 20.
        val hasM = !mainStack.method_7960(); val hasO = !offStack.method_7960()
        if (hasM || hasO) {
            val slotRows = (if (hasM) 1 else 0) + (if (hasO) 1 else 0)
            val slotH = ITEM_SZ + 2
            val iPanelInnerH = slotRows * slotH + (if (slotRows > 1) ITEM_GAP else 0)
            val iPanelW = 79
            val iPanelH = PAD * 2 + iPanelInnerH
            val iPanelX = sw - MARGIN - iPanelW
            // Its bottom edge matches the stats panel at sh - 7, mirrored against the right margin
            // with a fixed 79 px width.
            val iPanelY = sh - MARGIN - iPanelH - EXP_H - 1
            drawRoundedPanel(context, iPanelX, iPanelY, iPanelW, iPanelH)
            var sy = iPanelY + PAD
            if (hasM) {
                val sx = iPanelX + PAD
                // A 2 px accent strip sits left of the 18 px slot; the item is drawn 1 px inside
                // the slot, and the second call with the text renderer draws over the same spot.
                context.method_25294(sx, sy, sx + 2, sy + ITEM_SZ, ITEM_ACCENT_M)
                context.method_25294(sx + 2, sy, sx + 2 + ITEM_SZ, sy + ITEM_SZ, ITEM_BG)
                val iconX = sx + 2 + 1; val iconY = sy + 1
                context.method_51427(mainStack, iconX, iconY)
                context.method_51431(tr, mainStack, iconX, iconY)
                val tx = sx + 2 + ITEM_SZ + 3
                val name = mainStack.method_7964().string
                // Name space is 79 - 6 - 18 - 8 = 47 px. A longer name is cut to 47 px minus the
                // width of ".." and then gets ".." appended, so the result still fits.
                val maxW = iPanelW - PAD * 2 - ITEM_SZ - 8
                val dn = if (tr.method_1727(name) > maxW) tr.method_27523(name, maxW - tr.method_1727("..")) + ".." else name
                context.method_25303(tr, dn, tx, sy + 1, TXT_ITEM)
                context.method_25303(tr, "\u4e3b\u624b", tx, sy + fh + 1, TXT_LABEL)
                if (mainStack.method_7963()) {
                    // The remaining fraction is 1 minus used over max. 100 used of 250 gives 0.6,
                    // which is not above 0.6, so the bar uses HP_MID and fills round(18 × 0.6) =
                    // 11 px.
                    val dr = 1f - mainStack.method_7919().toFloat() / mainStack.method_7936()
                    // The 2 px durability strip sits in the rows just below the slot, which slotH
                    // reserves.
                    val dw = ITEM_SZ; val dy = sy + ITEM_SZ
                    context.method_25294(sx + 2, dy, sx + 2 + dw, dy + 2, DUR_BG)
                    val dfw = (dw * dr).roundToInt()
                    val dc = if (dr > 0.6f) HP_FULL else if (dr > 0.3f) HP_MID else HP_LOW
                    if (dfw > 0) context.method_25294(sx + 2, dy, sx + 2 + dfw, dy + 2, dc)
                }
                // The main slot advances sy here, so when the main hand is empty the off-hand slot
                // takes the first row.
                sy += slotH + ITEM_GAP
            }
            // Draws the same way as the main-hand slot, but with the ITEM_ACCENT_O strip and its
            // own label string.
            if (hasO) {
                val sx = iPanelX + PAD
                context.method_25294(sx, sy, sx + 2, sy + ITEM_SZ, ITEM_ACCENT_O)
                context.method_25294(sx + 2, sy, sx + 2 + ITEM_SZ, sy + ITEM_SZ, ITEM_BG)
                val iconX = sx + 2 + 1; val iconY = sy + 1
                context.method_51427(offStack, iconX, iconY)
                context.method_51431(tr, offStack, iconX, iconY)
                val tx = sx + 2 + ITEM_SZ + 3
                val name = offStack.method_7964().string
                val maxW = iPanelW - PAD * 2 - ITEM_SZ - 8
                val dn = if (tr.method_1727(name) > maxW) tr.method_27523(name, maxW - tr.method_1727("..")) + ".." else name
                context.method_25303(tr, dn, tx, sy + 1, TXT_ITEM)
                context.method_25303(tr, "\u526f\u624b", tx, sy + fh + 1, TXT_LABEL)
                if (offStack.method_7963()) {
                    val dr = 1f - offStack.method_7919().toFloat() / offStack.method_7936()
                    val dw = ITEM_SZ; val dy = sy + ITEM_SZ
                    context.method_25294(sx + 2, dy, sx + 2 + dw, dy + 2, DUR_BG)
                    val dfw = (dw * dr).roundToInt()
                    val dc = if (dr > 0.6f) HP_FULL else if (dr > 0.3f) HP_MID else HP_LOW
                    if (dfw > 0) context.method_25294(sx + 2, dy, sx + 2 + dfw, dy + 2, dc)
                }
            }
        }
    }

    // ===== 图标方法 =====
    private fun drawHeart(ctx: class_332, x: Int, y: Int, c: Int, d: Int) {
        // Each call fills one row span of a 7×6 heart; the top two rows use c and the narrowing
        // lower rows use the darker d.
        ctx.method_25294(x+1,y,x+3,y+1,c); ctx.method_25294(x+4,y,x+6,y+1,c); ctx.method_25294(x,y+1,x+7,y+2,c)
        ctx.method_25294(x,y+2,x+7,y+3,d); ctx.method_25294(x+1,y+3,x+6,y+4,d)
        ctx.method_25294(x+2,y+4,x+5,y+5,d); ctx.method_25294(x+3,y+5,x+4,y+6,d)
    }
    /**
     * Fills two rows in c, two narrower rows in d, then a fixed light colour for the bottom two
     * rows.
     */
    private fun drawDrumstick(ctx: class_332, x: Int, y: Int, c: Int, d: Int) {
        ctx.method_25294(x+2,y,x+5,y+1,c); ctx.method_25294(x+1,y+1,x+6,y+2,c)
        ctx.method_25294(x+1,y+2,x+6,y+3,d); ctx.method_25294(x+2,y+3,x+5,y+4,d)
        ctx.method_25294(x+3,y+4,x+4,y+5,0xFFDDCCBB.toInt()); ctx.method_25294(x+2,y+5,x+3,y+6,0xFFDDCCBB.toInt()); ctx.method_25294(x+4,y+5,x+5,y+6,0xFFDDCCBB.toInt())
    }
    /**
     * Fills a notched top row and two wider rows in c, then three narrowing rows in d.
     */
    private fun drawShield(ctx: class_332, x: Int, y: Int, c: Int, d: Int) {
        ctx.method_25294(x,y,x+2,y+1,c); ctx.method_25294(x+5,y,x+7,y+1,c); ctx.method_25294(x,y+1,x+7,y+2,c)
        ctx.method_25294(x+1,y+2,x+6,y+3,c); ctx.method_25294(x+1,y+3,x+6,y+4,d)
        ctx.method_25294(x+2,y+4,x+5,y+5,d); ctx.method_25294(x+2,y+5,x+5,y+6,d)
    }
    /**
     * Corners of radius 2 are rounded by leaving the outer corner pixels empty. The centre column
     * runs full height, the side strips stop 2 px from the top and bottom, and one pixel at (1,1)
     * from each corner fills the step. The border then traces the edges with one diagonal pixel
     * per corner.
     */
    private fun drawRoundedPanel(ctx: class_332, x: Int, y: Int, w: Int, h: Int) {
        val r = 2
        ctx.method_25294(x+r,y,x+w-r,y+h,PANEL_BG); ctx.method_25294(x,y+r,x+r,y+h-r,PANEL_BG)
        ctx.method_25294(x+w-r,y+r,x+w,y+h-r,PANEL_BG); ctx.method_25294(x+1,y+1,x+r,y+r,PANEL_BG)
        ctx.method_25294(x+w-r,y+1,x+w-1,y+r,PANEL_BG); ctx.method_25294(x+1,y+h-r,x+r,y+h-1,PANEL_BG)
        ctx.method_25294(x+w-r,y+h-r,x+w-1,y+h-1,PANEL_BG)
        ctx.method_25294(x+r,y,x+w-r,y+1,PANEL_BORDER); ctx.method_25294(x+r,y+h-1,x+w-r,y+h,PANEL_BORDER)
        ctx.method_25294(x,y+r,x+1,y+h-r,PANEL_BORDER); ctx.method_25294(x+w-1,y+r,x+w,y+h-r,PANEL_BORDER)
        ctx.method_25294(x+1,y+1,x+2,y+2,PANEL_BORDER); ctx.method_25294(x+w-2,y+1,x+w-1,y+2,PANEL_BORDER)
        ctx.method_25294(x+1,y+h-2,x+2,y+h-1,PANEL_BORDER); ctx.method_25294(x+w-2,y+h-2,x+w-1,y+h-1,PANEL_BORDER)
    }

    /**
     * Colours are ARGB hex literals. Those beyond Int range are Long literals, and toInt() keeps
     * their 32 bits.
     */
    companion object {
        // ===== 布局 =====
        private const val MARGIN    = 4
        private const val PAD       = 3
        private const val BAR_H     = 3
        private const val BAR_W     = 62
        private const val ROW_H     = 9
        private const val ICON_W    = 7

        // ===== 配色：深色半透明 + 亮色文字 =====
        private const val PANEL_BG          = 0x90181818.toInt()
        private const val PANEL_BORDER      = 0x30FFFFFF.toInt()

        private const val HP_FULL    = 0xFFFF6B8A.toInt()
        private const val HP_MID     = 0xFFFFAA40.toInt()
        private const val HP_LOW     = 0xFFFF4455.toInt()
        private const val HP_POISON  = 0xFF8BC34A.toInt()
        private const val HP_WITHER  = 0xFF555555.toInt()
        private const val HP_ABSORB  = 0xFFFFD700.toInt()
        private const val HP_ICON   = 0xFFFF5588.toInt()
        private const val HP_ICON_DARK = 0xFFCC3366.toInt()
        private const val HG_FULL   = 0xFFFFAA44.toInt()
        private const val HG_LOW    = 0xFF996633.toInt()
        private const val HG_EFF    = 0xFF669933.toInt()
        /**
         * An alpha of 0x40 lets the food fill show through the saturation overlay.
         */
        private const val HG_SAT    = 0x40FFD080.toInt()
        private const val HG_ICON   = 0xFFFF9933.toInt()
        private const val HG_ICON_DARK = 0xFFCC7722.toInt()
        private const val ARM_BAR   = 0xFF66BBEE.toInt()
        private const val ARM_ICON  = 0xFF55AADD.toInt()
        private const val ARM_ICON_DARK = 0xFF3388BB.toInt()
        private const val BAR_BG    = 0xFF222222.toInt()

        // 经验条
        private const val EXP_H     = 2
        private const val EXP_BG    = 0xFF0A0A0A.toInt()
        private const val EXP_FILL  = 0xFF88EEBB.toInt()
        private const val EXP_BORDER = 0x25FFFFFF.toInt()

        // ===== 右下角物品 =====
        private const val ITEM_SZ        = 18
        private const val ITEM_GAP       = 2
        private const val ITEM_BG        = 0x90222222.toInt()
        private const val ITEM_ACCENT_M  = 0xFFCCCCCC.toInt()
        private const val ITEM_ACCENT_O  = 0xFF77AACC.toInt()
        private const val DUR_BG         = 0xFF1A1A1A.toInt()

        // 文字
        private const val TXT       = 0xFFEEEEEE.toInt()
        private const val TXT_DIM   = 0xFF777777.toInt()
        private const val TXT_LVL   = 0xFF88FFAA.toInt()
        private const val TXT_ITEM  = 0xFFBBBBBB.toInt()
        private const val TXT_LABEL = 0xFF666666.toInt()

        // ===== 指南针 =====
        private const val CMP_W     = 280
        private const val CMP_H     = 14
        private const val CMP_Y     = 2
        private const val CMP_BG    = 0x90111111.toInt()
        private const val CMP_BORDER = 0x25FFFFFF.toInt()
        private const val CMP_TICK  = 0x50FFFFFF.toInt()
        private const val CMP_TICK_MAJ = 0x99FFFFFF.toInt()
        private const val CMP_TXT_DIR = 0xFFFFFFFF.toInt()
        private const val CMP_TXT_DEG = 0xFF888888.toInt()
        private const val CMP_CENTER  = 0xFFFF6644.toInt()
        /**
         * Keys are Float degrees at every 45, so lookups must pass a whole-number Float to match.
         */
        private val CMP_LABELS = mapOf(0f to "南", 45f to "西南", 90f to "西", 135f to "西北", 180f to "北", 225f to "东北", 270f to "东", 315f to "东南")

        private var smoothHp = -1f; private var smoothHg = -1f; private var smoothAr = -1f
        private const val LERP = 0.15f

        /**
         * Moves c 15% of the way toward t and snaps to t once within 0.05: from 0 toward 10 it
         * returns 1.5, and from 9.97 it returns 10.
         */
        private fun lerp(c: Float, t: Float): Float { val d = t - c; return if (abs(d) < .05f) t else c + d * LERP }
    }
}
