// Stand-in for Minecraft's Player: a name, 36 stacks (the first is the main hand), and the messages shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    public final ItemStack[] inventory = new ItemStack[36];
    public final List<Component> messages = new ArrayList<>();
    private final String name;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
        Arrays.fill(inventory, ItemStack.EMPTY);
    }

    /**
     * Only posts the Forge event; the target's own interaction never runs, unlike Minecraft.
     */
    public void interactOn(Entity target, InteractionHand hand) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
    }

    public Component m_7755_() {
        return new TextComponent(name);
    }

    public ItemStack m_21205_() {
        return inventory[0];
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    /**
     * Puts the whole stack in the first empty slot without merging into matching stacks, unlike
     * Minecraft.
     */
    public boolean m_36356_(ItemStack stack) {
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i].isEmpty()) {
                inventory[i] = stack;
                return true;
            }
        }
        return false;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity dropped = new ItemEntity(f_19853_, m_20185_(), m_20186_() + 1.32D, m_20189_(), stack);
        f_19853_.m_7967_(dropped);
        return dropped;
    }
}
