/*
 * Checks staring and daylight for endermen: unowned ones get the mod's look goal, a stare of five
 * ticks makes ExampleFriend the owner and anyone else the target, and daylight moves only unowned
 * endermen, no more than once in 600 ticks.
 */
package com.fennezo.frienderman;

import static org.junit.jupiter.api.Assertions.*;

import com.fennezo.frienderman.goals.ModEndermanLookForPlayerGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** These fail without the stand-in's Mixin agent. */
class StareAndDaylightTest extends GameTest {
    @Test
    void unownedEndermanGetsTheModsLookGoal() {
        Player steve = player("Steve");
        EnderMan enderman = enderman(10.0D);
        List<String> targetGoals = goals(enderman.f_21346_);
        assertFalse(targetGoals.contains("1 EndermanLookForPlayerGoal"));
        assertTrue(targetGoals.contains("1 ModEndermanLookForPlayerGoal"));
        lookAt(steve, enderman);
        tick(1);
        assertTrue(running(enderman.f_21346_, ModEndermanLookForPlayerGoal.class));
    }

    @Test
    void examplefriendWhoStaresBecomesTheOwner() {
        Player friend = player("ExampleFriend");
        EnderMan enderman = enderman(10.0D);
        lookAt(friend, enderman);
        // Four ticks of staring leave no owner; the fifth makes ExampleFriend the owner.
        tick(4);
        assertEquals("", friend(enderman).getOwnerUUID());
        tick(1);
        assertEquals(friend.m_20149_(), friend(enderman).getOwnerUUID());
        assertEquals(List.of("light_purple: I'll be your Frienderman!"), messages(friend));
    }

    @Test
    void anyoneElseWhoStaresBecomesTheTargetAndIsFledUpClose() {
        Player steve = player("Steve");
        EnderMan enderman = enderman(10.0D);
        lookAt(steve, enderman);
        tick(5);
        assertSame(steve, enderman.m_5448_());
        assertEquals("", friend(enderman).getOwnerUUID());

        // Three blocks away now; one tick of staring moves the enderman off x 0.
        steve.m_6021_(0.0D, 0.0D, 7.0D);
        lookAt(steve, enderman);
        tick(1);
        assertNotEquals(0.0D, enderman.m_20185_());
    }

    @Test
    void lookingAwayBeforeTheDelayMakesNoFriendAndNoTarget() {
        Player friend = player("examplefriend");
        EnderMan enderman = enderman(10.0D);
        lookAt(friend, enderman);
        tick(2);
        // Yaw 180 faces negative z, away from the enderman at z 10.
        friend.m_7678_(0.0D, 0.0D, 0.0D, 180.0F, 0.0F);
        tick(10);
        assertEquals("", friend(enderman).getOwnerUUID());
        assertNull(enderman.m_5448_());
    }

    @Test
    void daylightSendsOnlyUnownedEndermenAwayAtMostOnceIn600Ticks() {
        level.day = true;
        level.brightness = 1.0F;
        Player owner = player("Alex");
        EnderMan owned = enderman(5.0D);
        click(owner, owned, Items.POPPY);
        EnderMan unowned = enderman(-5.0D);
        // Looking straight up, the owner stares at nobody.
        owner.m_7678_(0.0D, 0.0D, 0.0D, 0.0F, -90.0F);
        // Not added to the level; it serves only as a target value.
        EnderMan target = new EnderMan(EntityType.ENDERMAN, level);
        owned.m_6710_(target);
        unowned.m_6710_(target);

        // Starting at 0 means the first move can come no earlier than tick 600; if it came at 640,
        // the next would wait until 1240, so 3000 ticks allow at most five moves.
        int lastTeleport = 0;
        for (int tick = 1; tick <= 3000; tick++) {
            double x = unowned.m_20185_();
            tick(1);
            // A change of x marks a move, which must also have cleared the target set above.
            if (unowned.m_20185_() != x) {
                assertTrue(tick - lastTeleport >= 600);
                assertNull(unowned.m_5448_());
                lastTeleport = tick;
            }
        }
        assertTrue(lastTeleport > 0);
        // The owned friend neither moves nor loses its target.
        assertEquals(5.0D, owned.m_20189_());
        assertSame(target, owned.m_5448_());
    }
}
