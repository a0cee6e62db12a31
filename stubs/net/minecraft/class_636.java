// Stand-in for Minecraft's ClientPlayerInteractionManager: does the swap and the eating on the
// player's inventory at once, as the server would.
package net.minecraft;

public class class_636 {
    /**
     * A click in the player's screen. SWAP, the one action here, exchanges the stack in screen slot
     * slotId (9-35 main inventory, 36-44 hotbar 0-8) with inventory slot button (0-8 hotbar, 40 off hand).
     * The screen's crafting and armour slots, 0-8, are not kept here, and a click on them does nothing.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_746 player) {
        if (slotId < 9 || slotId > 44) return;
        class_1661 inventory = player.method_31548();
        int slot = slotId >= 36 ? slotId - 36 : slotId;
        class_1799 stack = inventory.method_5438(slot);
        inventory.set(slot, inventory.method_5438(button));
        inventory.set(button, stack);
    }

    /** Uses the item in the hand: a food stack is eaten, one item at once. */
    public void method_2919(class_746 player, class_1268 hand) {
        class_1799 stack = hand == class_1268.field_5810 ? player.method_6079() : player.method_6047();
        if (stack.method_57826(class_9334.field_50075)) stack.count--;
    }
}
