// Stand-in for Minecraft's ItemStack: a named item, its count, whether it is food, and its damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("Air", 0, false, 0, 0);

    private final String name;
    int count;
    private final boolean food;
    private final int maxDamage;
    private final int damage;

    /** maxDamage 0: not damageable. */
    public class_1799(String name, int count, boolean food, int maxDamage, int damage) {
        this.name = name;
        this.count = count;
        this.food = food;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean method_7960() {
        return count <= 0;
    }

    /** Has the data component; food is the one that stacks here carry. */
    public boolean method_57826(String component) {
        return food && component.equals(class_9334.field_50075);
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return maxDamage;
    }
}
