/*
 * Drives right-clicks on an enderman two blocks from Alex and checks the answers in chat, the held
 * stack, experience orbs, the block it carries, its goals and the capability's owner and state.
 * Befriending, switching state, buying f_42584_, swapping flowers and saying goodbye are owner
 * actions; the last test covers players who are not the owner, the off hand and a non-server
 * level.
 */
package com.fennezo.frienderman;

import static com.fennezo.frienderman.capabilities.FriendermanState.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class InteractTest extends GameTest {
    final Player alex = player("Alex");
    final EnderMan enderman = enderman(2.0D);

    @Test
    void flowerBefriends() {
        // Two poppies, so the one left shows that exactly one was spent.
        alex.inventory[0] = new ItemStack(Items.POPPY, 2);
        alex.interactOn(enderman, MAIN_HAND);
        assertEquals(List.of("light_purple: I'll be your Frienderman!"), messages(alex));
        assertEquals(1, alex.inventory[0].getCount());
        assertSame(Blocks.POPPY, enderman.m_32530_().m_60734_());
        assertEquals(List.of(11), orbs());
        assertEquals(alex.m_20149_(), friend(enderman).getOwnerUUID());
        // Exact lists with their order, so adding or moving any goal means updating them.
        assertEquals(List.of("1 FloatGoal", "2 ModSitWhenOrderedToGoal", "3 LeapAtTargetGoal", "4 MeleeAttackGoal", "5 ModFollowOwnerGoal",
                "6 ModWaterAvoidingRandomStrollGoal", "7 LookAtPlayerGoal", "8 RandomLookAroundGoal"), goals(enderman.f_21345_));
        assertEquals(List.of("1 ModOwnerHurtByTargetGoal", "2 ModOwnerHurtTargetGoal", "3 ResetUniversalAngerTargetGoal"), goals(enderman.f_21346_));
        assertTrue(enderman.isInvulnerable());

        // A second enderman, befriended with a different flower, shows that befriending is not
        // tied to the poppy.
        EnderMan other = enderman(4.0D);
        click(alex, other, Items.ROSE_BUSH);
        assertEquals(alex.m_20149_(), friend(other).getOwnerUUID());
    }

    @Test
    void ownersEmptyHandSwitchesTheState() {
        click(alex, enderman, Items.POPPY);
        // Befriending spent the click's single poppy, leaving slot 0 empty for these clicks; the
        // state starts as FOLLOWING and each click advances it.
        for (var state : List.of(STOPPED, WANDERING, FOLLOWING)) {
            alex.interactOn(enderman, MAIN_HAND);
            assertEquals(state, friend(enderman).getState());
        }
        assertEquals(List.of("light_purple: I'll be your Frienderman!", "light_purple: Frienderman is now stopped",
                "light_purple: Frienderman is now wandering", "light_purple: Frienderman is now following"), messages(alex));
    }

    @Test
    void ownersEmeraldBuysAPearl() {
        click(alex, enderman, Items.POPPY);
        alex.inventory[0] = new ItemStack(Items.f_42616_, 3);
        alex.interactOn(enderman, MAIN_HAND);
        assertEquals(2, alex.inventory[0].getCount());
        assertEquals(List.of(11, 5), orbs());
        assertSame(Items.f_42584_, alex.inventory[1].m_41720_());

        // Slots 1 to 35, since the end index is exclusive, all take one shared stack, so with slot
        // 0 still holding two, no slot is free and the f_42584_ is dropped as an item.
        Arrays.fill(alex.inventory, 1, 36, new ItemStack(Items.f_42616_));
        alex.interactOn(enderman, MAIN_HAND);
        ItemEntity pearl = (ItemEntity) level.entities.stream().filter(ItemEntity.class::isInstance).findFirst().orElseThrow();
        assertSame(Items.f_42584_, pearl.item.m_41720_());
        assertEquals(0, pearl.pickupDelay);
        assertEquals(alex.m_142081_(), pearl.owner);
    }

    @Test
    void ownersFlowerIsCarried() {
        click(alex, enderman, Items.POPPY);
        click(alex, enderman, Items.ROSE_BUSH);
        assertSame(Blocks.ROSE_BUSH, enderman.m_32530_().m_60734_());
        click(alex, enderman, Items.POPPY);
        assertSame(Blocks.POPPY, enderman.m_32530_().m_60734_());
        assertTrue(alex.inventory[0].isEmpty());
        // One orb per click, valued 11, 11 and 6, while the swaps add no chat message.
        assertEquals(List.of(11, 11, 6), orbs());
        assertEquals(1, alex.messages.size());
    }

    @Test
    void ownersCryingObsidianSaysGoodbye() {
        click(alex, enderman, Items.POPPY);
        IFriendermanCapability friend = friend(enderman);
        click(alex, enderman, Items.CRYING_OBSIDIAN);
        assertEquals("light_purple: Goodbye friend...", messages(alex).get(1));
        assertEquals(WANDERING, friend.getState());
        // The owner ends up null, not the empty string a new capability starts with, so a check
        // for no owner must allow both.
        assertNull(friend.getOwnerUUID());
        assertEquals(0.0D, enderman.m_20189_());
        assertFalse(level.entities.contains(enderman));
    }

    @Test
    void everyoneElseOnlyGetsAnAnswer() {
        Player exampleUser = player("ExampleUser");
        Player lowerCase = player("exampleuser");
        click(exampleUser, enderman, Items.f_42616_);
        click(lowerCase, enderman, Items.AIR);
        click(alex, enderman, Items.f_42616_);
        alex.inventory[0] = new ItemStack(Items.POPPY);
        alex.interactOn(enderman, OFF_HAND);
        assertEquals(List.of("dark_purple: Friends?"), messages(exampleUser));
        assertEquals(List.of("dark_purple: If not friend, why friend shaped?"), messages(lowerCase));
        assertEquals(List.of("light_purple: If not friend, why friend shaped?"), messages(alex));
        // None of these befriends it, the off-hand poppy included.
        assertEquals("", friend(enderman).getOwnerUUID());

        // Alex's poppy is still in slot 0 after the off-hand click, so this befriends; crying
        // obsidian from someone else then changes nothing.
        alex.interactOn(enderman, MAIN_HAND);
        click(exampleUser, enderman, Items.CRYING_OBSIDIAN);
        assertEquals(1, messages(exampleUser).size());
        assertEquals(1, exampleUser.inventory[0].getCount());
        assertEquals(alex.m_20149_(), friend(enderman).getOwnerUUID());

        // On a non-server level, Level(true) where ServerLevel passes false, a click gives no
        // message and keeps the poppy.
        Level client = new Level(true);
        Player player = new Player(client, "Alex");
        click(player, new EnderMan(EntityType.ENDERMAN, client), Items.POPPY);
        assertTrue(player.messages.isEmpty());
        assertEquals(1, player.inventory[0].getCount());
    }
}
