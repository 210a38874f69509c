/*
 * Sets a befriended enderman's target to the entity its owner last hurt, through m_21214_, unless
 * the capability state is STOPPED. The goal resolves the owner from the capability's UUID on each
 * check and skips players as victims. It fires only when the owner's m_21215_ value differs from
 * the one saved at the previous start, which stops one recorded hit from retriggering it. m_8056_
 * passes the victim to the mob as target and saves that value.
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

public class ModOwnerHurtTargetGoal extends TargetGoal {
    private final EnderMan enderMan;
    /**
     * Victim chosen in m_8036_ and used by m_8056_ right after.
     */
    private LivingEntity ownerLastHurt;
    /**
     * Owner's m_21215_ value saved at the last start; 0 until the first start finds the owner.
     */
    private int timestamp;

    public ModOwnerHurtTargetGoal(EnderMan enderMan) {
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
                this.ownerLastHurt = owner.m_21214_();
                // A player the owner hit is never targeted, so the enderman does not join fights
                // between players.
                if (this.ownerLastHurt instanceof Player) {
                    return false;
                } else {
                    // Besides a new timestamp, the victim must pass m_26150_ with
                    // TargetingConditions.f_26872_.
                    return owner.m_21215_() != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_);
                }
            }
        }
        return false;
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        ServerLevel serverlevel = (ServerLevel) enderMan.m_183503_();
        // The owner is fetched again here; if the lookup fails, the old timestamp stays.
        LivingEntity owner = (LivingEntity) serverlevel.m_8791_(UUID.fromString(cap.getOwnerUUID()));
        if (owner != null) {
            this.timestamp = owner.m_21215_();
        }
        // The parent's start runs only after the target is assigned.
        super.m_8056_();
    }
}
