/*
 * Runs an enderman's response to a player who looks at it, where the look either makes the player
 * the enderman's owner or turns into ordinary aggression. m_8036_ finds a nearby player who passes
 * the look test and holds them in pendingTarget, and m_8056_ arms a countdown. Each m_8037_ call
 * counts down, and at zero it checks the player's name: a match records the player's UUID as owner
 * in the capability and befriends the enderman, otherwise the player moves into the inherited
 * f_26050_ target. Once a target is held, m_8037_ teleports the enderman when it is stared at up
 * close or left far away.
 */
package com.fennezo.frienderman.goals;

import com.fennezo.frienderman.Utils;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;
import com.fennezo.frienderman.mixins.IEnderMan;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;

public class ModEndermanLookForPlayerGoal extends NearestAttackableTargetGoal<Player> {
    private final EnderMan enderman;
    /**
     * Player who triggered the goal but is not yet a target; set by m_8036_ and cleared on handoff
     * to f_26050_ or by m_8041_.
     */
    @Nullable private Player pendingTarget;
    /**
     * Countdown armed in m_8056_ and decremented by m_8037_ only while pendingTarget is set.
     */
    private int aggroTime;
    /**
     * Counts m_8037_ calls while a held target is far away and not looking; reset to zero by a
     * successful teleport or whenever the target looks.
     */
    private int teleportTime;
    private final TargetingConditions startAggroTargetConditions;
    private final TargetingConditions continueAggroTargetConditions = TargetingConditions.m_148352_().m_148355_();

    public ModEndermanLookForPlayerGoal(EnderMan enderMan, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(enderMan, Player.class, 10, false, false, targetPredicate);
        this.enderman = enderMan;
        // Start conditions use the goal's m_7623_ range and accept a player only if the mixin's
        // look test passes, so standing nearby is not enough.
        this.startAggroTargetConditions = TargetingConditions.m_148352_().m_26883_(this.m_7623_()).m_26888_((target) -> {
            return ((IEnderMan) enderMan).callIsLookingAtMe((Player) target);
        });
    }

    public boolean m_8036_() {
        // A null result here means no player qualified, so the goal does not start.
        this.pendingTarget = this.enderman.f_19853_.m_45946_(startAggroTargetConditions, enderman);
        return this.pendingTarget != null;
    }

    public void m_8056_() {
        // The countdown comes from 5 passed through m_183277_.
        this.aggroTime = this.m_183277_(5);
        this.teleportTime = 0;
        this.enderman.m_32533_();
    }

    public void m_8041_() {
        // Clearing pendingTarget before the parent's m_8041_ means a restart must find a player
        // through m_8036_ again.
        this.pendingTarget = null;
        super.m_8041_();
    }

    public boolean m_8045_() {
        // While a player is pending, the goal lasts only as long as that player keeps looking, and
        // each passing check turns the enderman toward them.
        if (this.pendingTarget != null) {
            if (!((IEnderMan) this.enderman).callIsLookingAtMe(this.pendingTarget)) {
                return false;
            } else {
                this.enderman.m_21391_(this.pendingTarget, 10.0F, 10.0F);
                return true;
            }
        } else if (this.f_26050_ != null && this.continueAggroTargetConditions.m_26885_(this.enderman, this.f_26050_)) {
            return true;
        } else {
            return super.m_8045_();
        }
    }

    public void m_8037_() {
        // When the enderman has no target of its own, the goal's target is cleared too, so the
        // teleport branch never acts on a stale player.
        if (this.enderman.m_5448_() == null) {
            super.m_26070_(null);
        }

        if (this.pendingTarget != null) {
            --this.aggroTime;
            if (this.aggroTime <= 0) {
                // Check if target is the chosen friend
                if ("examplefriend".equalsIgnoreCase(pendingTarget.m_7755_().m_6111_())) {
                    Utils.sendPlayerMessage(pendingTarget, "I'll be your Frienderman!");
                    IFriendermanCapability cap = Utils.getCapability(enderman);
                    cap.setOwnerUUID(pendingTarget.m_20149_());
                    Utils.befriendEnderman(enderman);
                } else {
                    // Original aggro behavior
                    this.f_26050_ = this.pendingTarget;
                    this.pendingTarget = null;
                    super.m_8056_();
                }
            }
        } else {
            if (this.f_26050_ != null && !this.enderman.m_20159_()) {
                if (((IEnderMan) this.enderman).callIsLookingAtMe((Player) this.f_26050_)) {
                    // m_20280_ gives squared distance, as ModFollowOwnerGoal's squared comparisons
                    // show, so 16.0 means within 4 blocks; being stared at that close makes the
                    // enderman teleport away.
                    if (this.f_26050_.m_20280_(this.enderman) < 16.0D) {
                        ((IEnderMan) this.enderman).callTeleport();
                    }
                    this.teleportTime = 0;
                } else if (this.f_26050_.m_20280_(this.enderman) > 256.0D && this.teleportTime++ >= this.m_183277_(30) && ((IEnderMan) this.enderman).callTeleportTowards(this.f_26050_)) {
                    this.teleportTime = 0;
                }
            }

            // The parent's tick runs only once a target is held, never while a player is still
            // pending.
            super.m_8037_();
        }

    }
}
