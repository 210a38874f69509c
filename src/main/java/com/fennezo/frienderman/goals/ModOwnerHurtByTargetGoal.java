/*
 * Sets a befriended enderman's target to whatever last hurt its owner, except players, unless the
 * capability state is STOPPED. m_8036_ resolves the owner by stored UUID and reads the attacker
 * from m_142581_. It fires only when the owner's m_21213_ value differs from the one stored at the
 * last start, so one recorded hit starts the goal once. m_8056_ hands the attacker to the mob as
 * target and records that value.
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
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;

public class ModOwnerHurtByTargetGoal extends TargetGoal {
    private final EnderMan enderMan;
    /**
     * Attacker found by m_8036_ and consumed by m_8056_ in the same pass.
     */
    private LivingEntity ownerLastHurtBy;
    /**
     * Owner's m_21213_ value at the last start; it begins at 0 and changes only when m_8056_ finds
     * the owner.
     */
    private int timestamp;

    public ModOwnerHurtByTargetGoal(EnderMan enderMan) {
        super(enderMan, false);
        this.enderMan = enderMan;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        if (cap.getState() != FriendermanState.STOPPED) {
            ServerLevel serverlevel = (ServerLevel) enderMan.m_183503_();
            LivingEntity owner = (LivingEntity) serverlevel.m_8791_(UUID.fromString(cap.getOwnerUUID()));
            if (owner == null) {
                return false;
            } else {
                this.ownerLastHurtBy = owner.m_142581_();
                // Players are never chosen, so a player hitting the owner does not turn the
                // enderman on them.
                if (this.ownerLastHurtBy instanceof Player) {
                    return false;
                } else {
                    // The attacker must also pass m_26150_ with TargetingConditions.f_26872_
                    // before the goal starts.
                    return owner.m_21213_() != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_);
                }
            }
        }
        return false;
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        ServerLevel serverlevel = (ServerLevel) enderMan.m_183503_();
        // The owner is looked up again rather than kept in a field; if it is gone, the timestamp
        // stays as before.
        LivingEntity owner = (LivingEntity) serverlevel.m_8791_(UUID.fromString(cap.getOwnerUUID()));
        if (owner != null) {
            this.timestamp = owner.m_21213_();
        }

        // The parent's m_8056_ runs after the target is set.
        super.m_8056_();
    }
}
