/*
 * Runs three hold-to-open wheels (off hand, main hand and food) and a hotbar visibility toggle
 * from one end-of-tick callback that onInitializeClient registers. Each tick it first handles the
 * toggle. It then advances an auto-eat state machine, which returns early while active and so
 * blocks every wheel. Otherwise it opens a wheel while that wheel's key is held and acts on the
 * pick when the key is released. Picks come in only through updateSelectedSlot and
 * updateFoodSelection, and opening a wheel clears any earlier pick to -1.
 */
package org.ixtelio.tacticalwheel.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_1268
import net.minecraft.class_1713
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_3675
import net.minecraft.class_9334
import org.lwjgl.glfw.GLFW
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.ixtelio.tacticalwheel.TacticalWheelMod

/**
 * As a singleton, all state below is process-wide, and the four key bindings are registered once,
 * when the object is first initialized.
 */
object TacticalWheelModClient : ClientModInitializer {
    val LOGGER: Logger = LoggerFactory.getLogger(TacticalWheelMod.MOD_ID)

    // 当前活动的菜单类型
    var currentMenuType: MenuType = MenuType.NONE
        /**
         * Set to OFF_HAND or MAIN_HAND while that wheel's key is held, and back to NONE after the
         * release is handled.
         */
        private set
    /**
     * Hotbar index picked in the open wheel; -1 means no pick, and release then closes the wheel
     * without acting.
     */
    var selectedSlot: Int = -1
        private set

    // 自定义快捷栏是否隐藏
    var isHotbarHidden: Boolean = true
        /**
         * Starts true and is flipped only by the toggle key while L is also held.
         */
        private set

    // 食物滚轮状态
    var isFoodWheelOpen: Boolean = false
        private set
    var foodSelectedIndex: Int = -1
        private set
    /**
     * Cleared on open and on close, so only a list passed through updateFoodSelection while the
     * food wheel is open is used.
     */
    var currentFoodItems: List<FoodEntry> = emptyList()
        private set

    // 自动进食状态机
    private enum class AutoEatPhase { IDLE, SWAP_WAIT, EATING, CLEANUP }
    /**
     * Any phase other than IDLE makes the tick callback return before the wheel logic.
     */
    private var autoEatPhase = AutoEatPhase.IDLE
    private var autoEatTicksRemaining = 0
    /**
     * Slot id that was swapped with 40 and must be swapped back in CLEANUP; -1 when there is
     * nothing to undo.
     */
    private var autoEatOrigFoodSlot = -1
    private var autoEatStartedUsing = false
    /**
     * Off-hand stack count taken at the end of SWAP_WAIT; EATING stops once the count falls below
     * it.
     */
    private var autoEatStartCount = 0
    /**
     * Upper bound on the number of EATING ticks, so a use that never finishes still ends.
     */
    private const val AUTO_EAT_MAX_TICKS = 60

    // 副手快捷键绑定（左 Alt）
    val offhandKeyBinding: class_304 = KeyBindingHelper.registerKeyBinding(
        class_304(
            "key.tacticalwheel.offhand",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_LEFT_ALT, // 默认左 Alt
            class_304.class_11900.field_62556
        )
    )

    // 主手快捷键绑定（默认：X）
    val mainhandKeyBinding: class_304 = KeyBindingHelper.registerKeyBinding(
        class_304(
            "key.tacticalwheel.mainhand",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_X, // 默认 X
            class_304.class_11900.field_62556
        )
    )

    // 切换快捷栏显示的快捷键绑定（默认：Z）
    val toggleHotbarKeyBinding: class_304 = KeyBindingHelper.registerKeyBinding(
        class_304(
            "key.tacticalwheel.toggle_hotbar",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_Z, // 默认 Z
            class_304.class_11900.field_62556
        )
    )

    // 食物滚轮快捷键绑定（默认：V）
    val foodWheelKeyBinding: class_304 = KeyBindingHelper.registerKeyBinding(
        class_304(
            "key.tacticalwheel.food_wheel",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_V, // 默认 V
            class_304.class_11900.field_62556
        )
    )

    override fun onInitializeClient() {
        println("Initializing TacticalWheel Client-side")

        // 注册 HUD 覆盖层
        HudRenderCallback.EVENT.register(CustomHudOverlay())
        HudRenderCallback.EVENT.register(RadialMenuOverlay())
        HudRenderCallback.EVENT.register(FoodWheelOverlay())

        // 注册按键事件监听
        ClientTickEvents.END_CLIENT_TICK.register { client ->
            val window = client.method_22683() ?: return@register

            // 切换自定义快捷栏（需同时按住 L 键）
            while (toggleHotbarKeyBinding.method_1436()) {
                // The while loop drains every queued press of the toggle key, and presses made
                // without L held are consumed and ignored.
                if (class_3675.method_15987(window, GLFW.GLFW_KEY_L)) {
                    isHotbarHidden = !isHotbarHidden
                    client.field_1724?.method_7353(class_2561.method_43470("Hotbar visibility: ${if (isHotbarHidden) "Hidden" else "Shown"}"), true)
                }
            }

            // ====== 自动进食状态机 ======
            if (autoEatPhase != AutoEatPhase.IDLE) {
                val player = client.field_1724
                val im = client.field_1761
                // Without a player or interaction manager, the use key is released and the phase
                // drops straight to IDLE, skipping CLEANUP.
                if (player == null || im == null) {
                    autoEatPhase = AutoEatPhase.IDLE
                    client.field_1690.field_1904.method_23481(false)
                    return@register
                }

                when (autoEatPhase) {
                    // Release of the food wheel sets the counter to 2, the first tick brings it to
                    // 1 and the second to 0, so eating starts two ticks after the swap request.
                    AutoEatPhase.SWAP_WAIT -> {
                        // 等 2 tick 让交换生效
                        autoEatTicksRemaining--
                        if (autoEatTicksRemaining <= 0) {
                            // 现在副手 = 食物，开始吃
                            autoEatStartCount = player.method_6079().method_7947()
                            // method_2919 is called once here with field_5810, and the key state
                            // then set on each EATING tick keeps the action going.
                            im.method_2919(player, class_1268.field_5810)
                            autoEatStartedUsing = true
                            autoEatPhase = AutoEatPhase.EATING
                            autoEatTicksRemaining = AUTO_EAT_MAX_TICKS
                        }
                    }
                    // The use key is re-pressed every tick until one item is eaten, for at most
                    // AUTO_EAT_MAX_TICKS ticks. It stops when the off-hand stack is empty, lacks
                    // the food component, has fewer items than at the start, or the counter
                    // reaches zero.
                    AutoEatPhase.EATING -> {
                        val offStack = player.method_6079()
                        val stillHasFood = !offStack.method_7960() &&
                            offStack.method_57826(class_9334.field_50075) &&
                            offStack.method_7947() >= autoEatStartCount

                        // Example: with a start count of 5, eating one item leaves 4, the check 4
                        // >= 5 fails, and the key is released on that tick.
                        if (stillHasFood && autoEatTicksRemaining > 0) {
                            // 继续保持右键
                            client.field_1690.field_1904.method_23481(true)
                            autoEatTicksRemaining--
                        } else {
                            // 吃完了或超时：松开右键，进入清理阶段
                            client.field_1690.field_1904.method_23481(false)
                            // CLEANUP runs on the next tick, because the callback returns right
                            // after the when.
                            autoEatPhase = AutoEatPhase.CLEANUP
                        }
                    }
                    AutoEatPhase.CLEANUP -> {
                        // 把原副手物品交换回来
                        if (autoEatOrigFoodSlot >= 0) {
                            val syncId = player.field_7498.field_7763
                            // The same swap, with the same slot id and 40, is sent again so the
                            // original off-hand item returns.
                            im.method_2906(syncId, autoEatOrigFoodSlot, 40, class_1713.field_7791, player)
                        }
                        autoEatPhase = AutoEatPhase.IDLE
                        autoEatTicksRemaining = 0
                        autoEatOrigFoodSlot = -1
                        autoEatStartedUsing = false
                    }
                    else -> {}
                }
                // While any phase is active, the wheel keys are not read, so holding them does
                // nothing until the machine is back in IDLE.
                return@register // 自动进食优先级最高，跳过后续逻辑
            }

            // 食物滚轮处理（V 键）
            val foodPressed = foodWheelKeyBinding.method_1434()
            // Opens only when no radial menu is open and field_1755 is null; while the key stays
            // held nothing more happens here.
            if (foodPressed && !isFoodWheelOpen && currentMenuType == MenuType.NONE && client.field_1755 == null) {
                isFoodWheelOpen = true
                foodSelectedIndex = -1
                currentFoodItems = emptyList()
                // method_1610 here is paired with method_1612 on close, and the cursor is then
                // placed at half of method_4480 and method_4507.
                client.field_1729.method_1610()
                // 移动鼠标到窗口中心，确保光标可见
                GLFW.glfwSetCursorPos(window.method_4490(), window.method_4480() / 2.0, window.method_4507() / 2.0)
            } else if (!foodPressed && isFoodWheelOpen) {
                // 关闭滚轮，选中食物则自动进食
                client.field_1729.method_1612()
                // The bounds check is needed because updateFoodSelection can replace the list
                // independently of the index.
                if (foodSelectedIndex != -1 && foodSelectedIndex < currentFoodItems.size) {
                    val selectedFood = currentFoodItems[foodSelectedIndex]
                    val player = client.field_1724
                    val im = client.field_1761
                    if (player != null && im != null) {
                        val syncId = player.field_7498.field_7763
                        val foodSlot = selectedFood.slot
                        // Values below 9 are hotbar indices and map to slot id 36 + index, so 3
                        // becomes 39; higher values are used unchanged as slot ids, so 20 stays
                        // 20.
                        if (foodSlot < 9) {
                            // 快捷栏食物：交换到副手，吃完交换回来
                            im.method_2906(syncId, 36 + foodSlot, 40, class_1713.field_7791, player)
                            autoEatOrigFoodSlot = 36 + foodSlot
                        } else {
                            // 其他槽位：直接交换到副手
                            im.method_2906(syncId, foodSlot, 40, class_1713.field_7791, player)
                            autoEatOrigFoodSlot = foodSlot
                        }
                        // 进入状态机
                        autoEatPhase = AutoEatPhase.SWAP_WAIT
                        autoEatTicksRemaining = 2
                        autoEatStartedUsing = false
                    }
                }
                // The wheel closes whether or not a food was picked or a player existed.
                isFoodWheelOpen = false
                foodSelectedIndex = -1
                currentFoodItems = emptyList()
            }

            // 如果食物滚轮打开中，跳过副手/主手滚轮逻辑
            if (isFoodWheelOpen) return@register

            val offhandPressed = offhandKeyBinding.method_1434()
            val mainhandPressed = mainhandKeyBinding.method_1434()

            // 确定要打开的菜单类型
            val requestedMenu = when {
                // Off hand takes priority, so holding both keys opens or keeps the OFF_HAND wheel.
                offhandPressed -> MenuType.OFF_HAND
                mainhandPressed -> MenuType.MAIN_HAND
                else -> MenuType.NONE
            }

            if (requestedMenu != MenuType.NONE) {
                // 按键按住时才打开菜单
                if (currentMenuType == MenuType.NONE && client.field_1755 == null) {
                    // 打开新菜单
                    currentMenuType = requestedMenu
                    // selectedSlot is reset only on a fresh open, so switching between wheels
                    // while the keys stay held keeps the current pick.
                    selectedSlot = -1
                    client.field_1729.method_1610()
                    // 移动鼠标到窗口中心，确保光标可见
                    GLFW.glfwSetCursorPos(window.method_4490(), window.method_4480() / 2.0, window.method_4507() / 2.0)
                } else if (currentMenuType != MenuType.NONE && currentMenuType != requestedMenu) {
                    // 在另一种菜单打开时按下了另一个按键，切换菜单
                    currentMenuType = requestedMenu
                }
            } else {
                // 所有按键都释放了
                if (currentMenuType != MenuType.NONE) {
                    // 关闭所有菜单，锁定鼠标
                    client.field_1729.method_1612()

                    // 如果有选中的物品，执行装备
                    if (selectedSlot != -1) {
                        val player = client.field_1724
                        val im = client.field_1761
                        if (player != null && im != null) {
                            if (currentMenuType == MenuType.MAIN_HAND) {
                                // Main Hand Logic：切换选中的快捷栏槽位
                                val inventory = player.method_31548()
                                // A main-hand pick only changes the selected hotbar index through
                                // method_61496, and no slot click is sent.
                                inventory.method_61496(selectedSlot)
                            } else if (currentMenuType == MenuType.OFF_HAND) {
                                // Off Hand Logic：将选中的快捷栏物品交换到副手
                                val syncId = player.field_7498.field_7763
                                // Hotbar index 0 maps to slot id 36 and index 8 to 44, which is
                                // then swapped with 40 as in the food path.
                                val hotbarSlot = 36 + selectedSlot
                                im.method_2906(syncId, hotbarSlot, 40, class_1713.field_7791, player)
                            }
                        }
                    }

                    // 重置状态
                    currentMenuType = MenuType.NONE
                    // This reset also runs when the player or interaction manager is null, so a
                    // release never leaves a wheel open.
                    selectedSlot = -1
                }
            }
        }
    }

    // 更新选中的槽位
    fun updateSelectedSlot(slot: Int) {
        // This is the only way to set the pick from outside, because the setter is private; the
        // value is read only when the wheel key is released.
        this.selectedSlot = slot
    }

    // 更新食物滚轮当前选中索引和食物列表
    fun updateFoodSelection(index: Int, items: List<FoodEntry>) {
        // Both values are stored as given, and the index is checked against the list size only
        // when the food wheel closes.
        this.foodSelectedIndex = index
        this.currentFoodItems = items
    }
}
