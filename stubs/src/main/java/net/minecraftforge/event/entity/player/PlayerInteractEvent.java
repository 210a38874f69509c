// Stand-in for Forge's PlayerInteractEvent and its EntityInteract: a player right-clicks an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;

public class PlayerInteractEvent extends EntityEvent {
    private final InteractionHand hand;

    public PlayerInteractEvent(Player player, InteractionHand hand) {
        super(player);
        this.hand = hand;
    }

    public Player getPlayer() {
        return (Player) getEntity();
    }

    public InteractionHand getHand() {
        return hand;
    }

    /**
     * This stub cannot be cancelled, unlike Forge's EntityInteract.
     */
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
