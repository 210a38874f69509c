// Stand-in for Minecraft's Item; its registry id is the order in which it was made.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class Item {
    private static final List<Item> REGISTRY = new ArrayList<>();

    public Item() {
        REGISTRY.add(this);
    }

    public static int m_41393_(Item item) {
        return REGISTRY.indexOf(item);
    }
}
