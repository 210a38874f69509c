/*
 * Forge-bus handlers that attach friend data to endermen, pick their AI when they enter a world,
 * and run the taming interactions. Every handler acts only when the level's m_5776_ is false. The
 * capability is attached when the entity is constructed, so the join handler can read the owner
 * and either rebuild a tamed enderman's goals or only swap the wild look-for-player goal.
 * Main-hand right-clicks drive all changes of owner and mode, which are kept in the capability and
 * saved through its NBT.
 */
package com.fennezo.frienderman.events;

import com.fennezo.frienderman.FriendermanMod;
import com.fennezo.frienderman.Utils;
import com.fennezo.frienderman.capabilities.FriendermanCapabilityProvider;
import com.fennezo.frienderman.capabilities.FriendermanState;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AirItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CryingObsidianBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FriendermanMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeCommonEvents {
    @SubscribeEvent
    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {
        // Endermen whose level reports m_5776_ as true get no provider, so Utils.getCapability
        // returns a detached default for them.
        final Level level = event.getObject().m_183503_();
        if (!level.m_5776_()) {
            if (event.getObject() instanceof EnderMan) {
                event.addCapability(FriendermanMod.RESOURCE_LOCATION, new FriendermanCapabilityProvider());
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinWorldEvent(EntityJoinWorldEvent event) {
        final Level world = event.getWorld();
        final Entity entity = event.getEntity();

        if (!world.m_5776_() && entity instanceof EnderMan) {
            final IFriendermanCapability friendermanCapability = Utils.getCapability(entity);
            // A non-null, non-blank owner string means the enderman is tamed; goals are rebuilt on
            // every world entry, since this check runs each time the enderman joins.
            if (friendermanCapability.getOwnerUUID() != null && !friendermanCapability.getOwnerUUID().isBlank()) {
                Utils.befriendEnderman((EnderMan) entity);
            } else {
                Utils.replaceLookForPlayerGoal((EnderMan) entity);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        final Level level = event.getEntity().m_183503_();
        final Entity target = event.getTarget();
        if (!level.m_5776_()) {
            if (target instanceof EnderMan enderMan) {
                // The interaction event fires once per hand, so limiting it to MAIN_HAND keeps
                // each click from being handled twice.
                if (event.getHand() == InteractionHand.MAIN_HAND) {
                    final IFriendermanCapability friendermanCapability = Utils.getCapability(target);
                    final Player player = event.getPlayer();
                    final ItemStack itemStack = player.m_21205_();
                    final Item item = itemStack.m_41720_();

                    // For an owned enderman only the owner gets a response; a UUID mismatch falls
                    // through because there is no else branch.
                    if (friendermanCapability.getOwnerUUID() != null && !friendermanCapability.getOwnerUUID().isBlank()) {
                        if (player.m_20149_().equals(friendermanCapability.getOwnerUUID())) {
                            // Crying obsidian releases the enderman and, unlike the other item
                            // cases, takes nothing from the held stack.
                            if (item instanceof BlockItem blockItem && (blockItem.m_40614_() instanceof CryingObsidianBlock)) {
                                Utils.sendPlayerMessage(player, "Goodbye friend...");
                                friendermanCapability.setState(FriendermanState.WANDERING);
                                friendermanCapability.setOwnerUUID(null);
                                target.m_6021_(0.0, 0.0, 0.0);
                                target.m_146870_();
                            } else if (Item.m_41393_(item) == Item.m_41393_(Items.f_42616_)) {
                                itemStack.m_41774_(1);
                                level.m_7967_(new ExperienceOrb(level, target.m_20185_(), target.m_20186_() + 0.5D, target.m_20189_(), 5));
                                final ItemStack enderPearl = new ItemStack(Items.f_42584_);
                                if (player.m_36356_(enderPearl)) {
                                    // Pitch is ((a - b) * 0.7 + 1) * 2 for two random floats in
                                    // [0, 1), so it lies between 0.6 and 3.4; for example, a = 0.5
                                    // and b = 0.2 give (0.21 + 1) * 2 = 2.42.
                                    player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((player.m_21187_().nextFloat() - player.m_21187_().nextFloat()) * 0.7F + 1.0F) * 2.0F);
                                } else {
                                    // When m_36356_ cannot take the pearl, it is dropped through
                                    // m_36176_ instead; that call can return null, hence the
                                    // check.
                                    final ItemEntity droppedPearl = player.m_36176_(enderPearl, false);
                                    if (droppedPearl != null) {
                                        droppedPearl.m_32061_();
                                        droppedPearl.m_32047_(player.m_142081_());
                                    }
                                }
                            } else if (item instanceof BlockItem blockItem && (blockItem.m_40614_() instanceof FlowerBlock || blockItem.m_40614_() instanceof TallFlowerBlock)) {
                                itemStack.m_41774_(1);
                                enderMan.m_32521_(blockItem.m_40614_().m_49966_());
                                // Feeding an owned enderman gives 6 experience for a one-block
                                // flower and 11 for a tall one.
                                int xp = 6;
                                if (blockItem.m_40614_() instanceof TallFlowerBlock) {
                                    xp = 11;
                                }
                                level.m_7967_(new ExperienceOrb(level, target.m_20185_(), target.m_20186_() + 0.5D, target.m_20189_(), xp));
                            } else if (item instanceof AirItem) {
                                // An empty hand cycles the mode from FOLLOWING to STOPPED to
                                // WANDERING and back to FOLLOWING. newState starts as STOPPED, so
                                // the FOLLOWING case needs no body, and the message names the new
                                // mode in lower case, e.g. "Frienderman is now stopped".
                                FriendermanState currentState = friendermanCapability.getState();
                                FriendermanState newState = FriendermanState.STOPPED;
                                switch (currentState) {
                                    case FOLLOWING -> { }
                                    case STOPPED -> newState = FriendermanState.WANDERING;
                                    case WANDERING -> newState = FriendermanState.FOLLOWING;
                                }
                                Utils.sendPlayerMessage(player, "Frienderman is now " + newState.name().toLowerCase());
                                friendermanCapability.setState(newState);
                            }
                        }
                    } else {
                        // Any flower or tall flower tames an unowned enderman and always gives 11
                        // experience; the owner is stored before befriendEnderman replaces its
                        // goals.
                        if (item instanceof BlockItem blockItem && (blockItem.m_40614_() instanceof FlowerBlock || blockItem.m_40614_() instanceof TallFlowerBlock)) {
                            Utils.sendPlayerMessage(player, "I'll be your Frienderman!");
                            itemStack.m_41774_(1);
                            enderMan.m_32521_(blockItem.m_40614_().m_49966_());
                            level.m_7967_(new ExperienceOrb(level, target.m_20185_(), target.m_20186_() + 0.5D, target.m_20189_(), 11));

                            friendermanCapability.setOwnerUUID(player.m_20149_());
                            Utils.befriendEnderman(enderMan);
                        } else if ("ExampleUser".equals(player.m_7755_().m_6111_())) {
                            Utils.sendPlayerMessage(player, "Friends?");
                        } else {
                            Utils.sendPlayerMessage(player, "If not friend, why friend shaped?");
                        }
                    }
                }
            }
        }
    }
}
