// Stand-in for Minecraft's ItemEntity: an item stack lying in the world.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack item;
    public int pickupDelay = 40;
    public UUID owner;

    /**
     * Places the item still, unlike Minecraft's, which gives it a small random push.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        m_6021_(x, y, z);
        this.item = item;
    }

    public void m_32061_() {
        pickupDelay = 0;
    }

    public void m_32047_(UUID owner) {
        this.owner = owner;
    }
}
