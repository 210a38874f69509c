/*
 * Keeps a befriended enderman in place while the capability state is STOPPED. To start, the
 * enderman must have m_20072_ false and m_20096_ true, and the state must be STOPPED, subject to
 * the owner check below. Starting clears its navigation. It then stays active for as long as the
 * state stays STOPPED, whatever else changes.
 */
package com.fennezo.frienderman.goals;

import com.fennezo.frienderman.Utils;
import com.fennezo.frienderman.capabilities.FriendermanState;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.EnderMan;

public class ModSitWhenOrderedToGoal extends Goal {
    private final EnderMan enderMan;

    public ModSitWhenOrderedToGoal(EnderMan enderMan) {
        this.enderMan = enderMan;
        // JUMP and MOVE flags are claimed while holding still.
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    /**
     * Continuing depends only on the state, so leaving the ground after starting does not end the
     * goal.
     */
    public boolean m_8045_() {
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        return cap.getState() == FriendermanState.STOPPED;
    }

    public boolean m_8036_() {
        if (this.enderMan.m_20072_()) {
            return false;
        } else if (!this.enderMan.m_20096_()) {
            return false;
        } else {
            IFriendermanCapability cap = Utils.getCapability(enderMan);
            ServerLevel serverlevel = (ServerLevel) enderMan.m_183503_();
            LivingEntity owner = (LivingEntity) serverlevel.m_8791_(UUID.fromString(cap.getOwnerUUID()));
            if (owner == null) {
                return true;
            } else {
                // With the state STOPPED, the goal starts if the owner is at least 12 blocks away
                // (144 squared) or the owner's m_142581_ is null; an owner 5 blocks away with a
                // recorded attacker keeps it from starting.
                return (!(this.enderMan.m_20280_(owner) < 144.0) || owner.m_142581_() == null) && cap.getState() == FriendermanState.STOPPED;
            }
        }
    }

    public void m_8056_() {
        // Navigation is cleared the same way ModFollowOwnerGoal does after a teleport, so any path
        // in progress is dropped.
        this.enderMan.m_21573_().m_26573_();
    }

    public void m_8041_() {
    }
}
