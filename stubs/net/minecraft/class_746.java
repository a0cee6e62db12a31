// Stand-in for Minecraft's ClientPlayerEntity: the local player, holding plain values that the start sets,
// and keeping (and printing) the messages that it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_746 {
    public final class_1661 inventory = new class_1661();
    public final class_1702 hunger = new class_1702();
    public final class_1723 field_7498 = new class_1723();
    public final Set<String> effects = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public float health;
    public float maxHealth;
    public float absorption;
    public int armor;
    /** Yaw in degrees; 0 is south. */
    public float yaw;
    /** Progress to the next level, 0 to 1. */
    public float field_7510;
    /** Experience level. */
    public int field_7520;

    /** A message; true puts it on the action bar. */
    public void method_7353(class_2561 text, boolean actionBar) {
        messages.add(text.getString());
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + text.getString());
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.method_67532());
    }

    public class_1799 method_6079() {
        return inventory.method_5438(class_1661.OFF_HAND);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public float method_6067() {
        return absorption;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    public int method_6096() {
        return armor;
    }

    public boolean method_6059(String effect) {
        return effects.contains(effect);
    }
}
