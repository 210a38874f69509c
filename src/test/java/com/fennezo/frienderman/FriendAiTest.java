/*
 * Checks how a friend restored from saved data moves and picks targets as the level ticks, with
 * its owner standing at the origin. Each test builds friends with savedFriend, reads positions
 * back through m_20185_, m_20186_ and m_20189_, and uses running to see which goal is active.
 */
package com.fennezo.frienderman;

import static com.fennezo.frienderman.capabilities.FriendermanState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fennezo.frienderman.capabilities.FriendermanState;
import com.fennezo.frienderman.goals.ModFollowOwnerGoal;
import com.fennezo.frienderman.goals.ModSitWhenOrderedToGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class FriendAiTest extends GameTest {
    final Player owner = player("Alex");

    /** A friend of the owner, loaded from a save. */
    EnderMan savedFriend(double z, FriendermanState state) {
        EnderMan saved = new EnderMan(EntityType.ENDERMAN, level);
        friend(saved).setOwnerUUID(owner.m_20149_());
        friend(saved).setState(state);
        // Only the copy filled by deserializeCaps joins the level, so owner and state reach it
        // from the tag alone, never from a click.
        EnderMan loaded = new EnderMan(EntityType.ENDERMAN, level);
        loaded.deserializeCaps(saved.serializeCaps());
        loaded.m_6021_(0.0D, 0.0D, z);
        level.m_7967_(loaded);
        return loaded;
    }

    @Test
    void followingFriendWalksOrTeleportsToItsOwner() {
        EnderMan near = savedFriend(9.5D, FOLLOWING);
        EnderMan walker = savedFriend(11.0D, FOLLOWING);
        EnderMan far = savedFriend(30.0D, FOLLOWING);
        tick(1);
        // At 9.5 blocks no following starts, but at 11 it does; one tick takes the walker from 11
        // to 10.7, a step of 0.3 blocks.
        assertFalse(running(near.f_21345_, ModFollowOwnerGoal.class));
        assertEquals(10.7D, walker.m_20189_(), 1.0E-9D);
        tick(40);
        assertTrue(walker.m_20189_() <= 2.0D && walker.m_20189_() > 1.6D);
        assertFalse(running(walker.f_21345_, ModFollowOwnerGoal.class));

        // Bounded at 100 ticks so a friend that never jumps fails the checks below instead of
        // looping forever.
        for (int i = 0; i < 100 && far.m_20189_() == 30.0D; i++) {
            tick(1);
        }
        assertEquals(0.0D, far.m_20186_());
        assertTrue(Math.abs(far.m_20185_()) <= 3.5D && Math.abs(far.m_20189_()) <= 3.5D);
        // Rejects spots whose floored x and z both have magnitude under 2: x 1.5, z 0.5 fails,
        // while x 2.5, z 0.5 passes.
        assertFalse(Math.abs(Math.floor(far.m_20185_())) < 2.0D && Math.abs(Math.floor(far.m_20189_())) < 2.0D);
    }

    @Test
    void friendLoadedStoppedFromASaveStaysAndTakesNoTarget() {
        EnderMan enderman = savedFriend(20.0D, STOPPED);
        // The follow goal stays registered while stopped, so staying put does not come from
        // leaving it out.
        assertTrue(goals(enderman.f_21345_).contains("5 ModFollowOwnerGoal"));
        tick(5);
        EnderMan mob = new EnderMan(EntityType.ENDERMAN, level);
        owner.setLastHurtByMob(mob);
        owner.setLastHurtMob(mob);
        tick(200);
        assertEquals(20.0D, enderman.m_20189_());
        assertTrue(running(enderman.f_21345_, ModSitWhenOrderedToGoal.class));
        assertTrue(enderman.m_21573_().m_26571_());
        assertNull(enderman.m_5448_());
    }

    @Test
    void wanderingFriendStrollsInsteadOfFollowing() {
        EnderMan enderman = savedFriend(11.0D, WANDERING);
        // Up to 5000 ticks for the first step; at 11 blocks a following friend would follow, so
        // each tick checks that this one does not.
        for (int i = 0; i < 5000 && enderman.m_20189_() == 11.0D; i++) {
            tick(1);
            assertFalse(running(enderman.f_21345_, ModFollowOwnerGoal.class));
        }
        assertNotEquals(11.0D, enderman.m_20189_());
        assertEquals(0.0D, enderman.m_20186_());
    }

    @Test
    void friendTargetsMobsThatHurtOrAreHurtByItsOwner() {
        EnderMan enderman = savedFriend(3.0D, FOLLOWING);
        Player steve = new Player(level, "Steve");
        EnderMan mob = new EnderMan(EntityType.ENDERMAN, level);
        tick(5);
        owner.setLastHurtByMob(steve);
        owner.setLastHurtMob(steve);
        tick(1);
        // A player in either hurt record gives no target.
        assertNull(enderman.m_5448_());

        owner.setLastHurtByMob(mob);
        tick(1);
        assertSame(mob, enderman.m_5448_());
        // With the record and its tick stamp unchanged, the cleared target is not set again.
        enderman.m_6710_(null);
        tick(1);
        assertNull(enderman.m_5448_());

        EnderMan hit = new EnderMan(EntityType.ENDERMAN, level);
        owner.setLastHurtMob(hit);
        tick(1);
        assertSame(hit, enderman.m_5448_());
    }
}
