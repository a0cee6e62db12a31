/*
 * Shared pixel sizes and ARGB colours for the health, hunger and armour panel, the experience bar,
 * the recent-item row and the compass. Every member is a fixed value with no logic, so editing one
 * changes every reader of it.
 */
package org.ixtelio.tacticalwheel.core

/**
 * HUD（生命值、饱食度、护甲）+ 指南针 + 近期物品栏的共享布局常量与颜色。
 *
 * 所有颜色使用 ARGB Int。
 */
object HudConstants {

    // 通用尺寸
    const val MARGIN    = 4    // 通用边距（px）
    const val PAD       = 3    // 容器内边距
    const val BAR_H     = 3    // 进度条高度
    const val BAR_W     = 62   // 进度条宽度
    const val ROW_H     = 9    // 文字行高
    const val ICON_W    = 7    // 进度条左侧图标宽度

    // HUD 面板背景
    val PANEL_BG       = 0x90181818.toInt()
    /**
     * Hex literals above 0x7FFFFFFF are typed Long in Kotlin, so most colours here call toInt().
     * This one and the other low-alpha colours fit in Int as written and need no conversion.
     */
    val PANEL_BORDER   = 0x30FFFFFF

    // 生命值、饱食度、护甲配色
    val HP_FULL    = 0xFFFF6B8A.toInt()
    val HP_MID     = 0xFFFFAA40.toInt()
    val HP_LOW     = 0xFFFF4455.toInt()
    val HP_POISON  = 0xFF8BC34A.toInt()
    val HP_WITHER  = 0xFF555555.toInt()
    val HP_ABSORB  = 0xFFFFD700.toInt()
    val HP_ICON    = 0xFFFF5588.toInt()
    val HP_ICON_DARK = 0xFFCC3366.toInt()

    val HG_FULL    = 0xFFFFAA44.toInt()
    val HG_LOW     = 0xFF996633.toInt()
    val HG_EFF     = 0xFF669933.toInt()
    val HG_SAT     = 0x40FFD080
    val HG_ICON    = 0xFFFF9933.toInt()
    val HG_ICON_DARK = 0xFFCC7722.toInt()

    val ARM_BAR    = 0xFF66BBEE.toInt()
    val ARM_ICON   = 0xFF55AADD.toInt()
    val ARM_ICON_DARK = 0xFF3388BB.toInt()

    val BAR_BG     = 0xFF222222.toInt()

    // 经验条
    const val EXP_H        = 2
    val EXP_BG      = 0xFF0A0A0A.toInt()
    val EXP_FILL    = 0xFF88EEBB.toInt()
    val EXP_BORDER  = 0x25FFFFFF

    // 近期物品栏
    const val ITEM_SZ       = 18
    const val ITEM_GAP      = 2
    val ITEM_BG      = 0x90222222.toInt()
    val ITEM_ACCENT_M = 0xFFCCCCCC.toInt()
    val ITEM_ACCENT_O = 0xFF77AACC.toInt()
    val DUR_BG        = 0xFF1A1A1A.toInt()

    // 文字
    val TXT        = 0xFFEEEEEE.toInt()
    val TXT_DIM    = 0xFF777777.toInt()
    val TXT_LVL    = 0xFF88FFAA.toInt()
    val TXT_ITEM   = 0xFFBBBBBB.toInt()
    val TXT_LABEL  = 0xFF666666.toInt()

    // 指南针
    const val CMP_W         = 280
    const val CMP_H         = 14
    const val CMP_Y         = 2
    val CMP_BG       = 0x90111111.toInt()
    val CMP_BORDER   = 0x25FFFFFF
    val CMP_TICK     = 0x50FFFFFF
    /**
     * Same white as CMP_TICK with a larger alpha byte, so major ticks draw more opaque.
     */
    val CMP_TICK_MAJ = 0x99FFFFFF.toInt()
    val CMP_TXT_DIR  = 0xFFFFFFFF.toInt()
    val CMP_TXT_DEG  = 0xFF888888.toInt()
    val CMP_CENTER   = 0xFFFF6644.toInt()
}
