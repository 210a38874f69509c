/*
 * Walks a befriended enderman toward its owner while the capability state is FOLLOWING. The start
 * and continue checks each look the owner up again by the UUID stored in the capability, so the
 * owner field holds the latest lookup that m_8037_ then uses. The goal starts when the owner is at
 * least startDistance away. It ends within stopDistance, when navigation's m_26571_ is true, or
 * when the state changes. m_8056_ zeroes the water path cost and m_8041_ restores it. Every few
 * ticks m_8037_ either paths toward the owner or, from 12 blocks away, tries to teleport beside
 * them.
 */
package com.fennezo.frienderman.goals;

import com.fennezo.frienderman.Utils;
import com.fennezo.frienderman.capabilities.FriendermanState;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class ModFollowOwnerGoal extends Goal {
    // mob
    private final EnderMan enderMan;
    // Owner
    private LivingEntity owner;
    private final LevelReader level;
    private final double speedModifier;
    private final PathNavigation navigation;
    /**
     * Ticks until the next path or teleport decision; zeroed in m_8056_ so the first m_8037_ call
     * acts at once.
     */
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    /**
     * Water cost saved by m_8056_ and put back by m_8041_, so those two must stay paired or the
     * enderman keeps cost 0 after following ends.
     */
    private float oldWaterCost;
    /**
     * When true, a block of leaves below does not rule out a teleport spot.
     */
    private final boolean canFly;

    public ModFollowOwnerGoal(EnderMan enderMan, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.enderMan = enderMan;
        IFriendermanCapability cap = Utils.getCapability(this.enderMan);
        this.owner = (LivingEntity) ((ServerLevel) this.enderMan.m_183503_()).m_8791_(UUID.fromString(cap.getOwnerUUID()));
        this.level = enderMan.f_19853_;
        this.speedModifier = speedModifier;
        this.navigation = enderMan.m_21573_();
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        this.owner = (LivingEntity) ((ServerLevel) enderMan.m_183503_()).m_8791_(UUID.fromString(cap.getOwnerUUID()));
        if (this.owner == null) {
            return false;
        } else if (this.owner.m_5833_()) {
            return false;
        } else if (cap.getState() != FriendermanState.FOLLOWING){
            return false;
        } else {
            // Squared distance is compared with startDistance squared to avoid a square root; with
            // startDistance 10, the goal starts only at squared distance 100 or more.
            return !(this.enderMan.m_20280_(this.owner) < this.startDistance * this.startDistance);
        }
    }

    public boolean m_8045_() {
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        this.owner = (LivingEntity) ((ServerLevel) enderMan.m_183503_()).m_8791_(UUID.fromString(cap.getOwnerUUID()));
        if (this.owner == null) {
            return false;
        } else if (this.navigation.m_26571_()) {
            return false;
        } else if (cap.getState() != FriendermanState.FOLLOWING){
            return false;
        } else {
            // The comparison uses <=, so at exactly stopDistance the goal ends.
            return !(this.enderMan.m_20280_(this.owner) <= this.stopDistance * this.stopDistance);
        }
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.enderMan.m_21439_(BlockPathTypes.WATER);
        this.enderMan.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    public void m_8041_() {
        this.navigation.m_26573_();
        this.enderMan.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    public void m_8037_() {
        this.enderMan.m_21563_().m_24960_(this.owner, 10.0F, this.enderMan.m_8132_());
        // Pre-decrement: after m_8056_ sets 0, the first call yields -1, which triggers a
        // recalculation immediately.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            // Neither pathing nor teleporting happens while m_21523_ or m_20159_ is true, though
            // the enderman still looks at the owner.
            if (!this.enderMan.m_21523_() && !this.enderMan.m_20159_()) {
                // 144 is 12 squared, so at 12 blocks or more the enderman teleports rather than
                // walks.
                if (this.enderMan.m_20280_(this.owner) >= 144.0) {
                    this.teleportToOwner();
                } else {
                    this.navigation.m_5624_(this.owner, this.speedModifier);
                }
            }
        }

    }

    private void teleportToOwner() {
        BlockPos ownerPos = this.owner.m_142538_();

        // Ten random tries within ±3 horizontally and ±1 vertically of the owner's block; if none
        // fits, nothing happens until the next recalculation tries again.
        for(int i = 0; i < 10; ++i) {
            int dx = this.randomIntInclusive(-3, 3);
            int dy = this.randomIntInclusive(-1, 1);
            int dz = this.randomIntInclusive(-3, 3);
            if (this.maybeTeleportTo(ownerPos.m_123341_() + dx, ownerPos.m_123342_() + dy, ownerPos.m_123343_() + dz)) {
                return;
            }
        }

    }

    private boolean maybeTeleportTo(int x, int y, int z) {
        // This rejects spots within 2 blocks of the owner on both x and z; for example, an owner
        // at x 10.3 and a candidate at x 11 differ by 0.7, so the spot is rejected if z is also
        // that close.
        if (Math.abs(x - this.owner.m_20185_()) < 2.0 && Math.abs(z - this.owner.m_20189_()) < 2.0) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
            return false;
        } else {
            // Adding 0.5 centres the enderman on the block, and its current rotation is kept.
            this.enderMan.m_7678_(x + 0.5, y, z + 0.5, this.enderMan.m_146908_(), this.enderMan.m_146909_());
            // Navigation is stopped because the old path started from the position the enderman
            // just left.
            this.navigation.m_26573_();
            return true;
        }
    }

    private boolean canTeleportTo(BlockPos blockPos) {
        BlockPathTypes pathType = WalkNodeEvaluator.m_77604_(this.level, blockPos.m_122032_());
        // Only a spot whose path type is WALKABLE qualifies.
        if (pathType != BlockPathTypes.WALKABLE) {
            return false;
        } else {
            BlockState blockBelow = this.level.m_8055_(blockPos.m_7495_());
            if (!this.canFly && blockBelow.m_60734_() instanceof LeavesBlock) {
                return false;
            } else {
                // The offset from the enderman's block to the candidate shifts its bounding box,
                // so m_45756_ tests the whole body at the new spot, not one block.
                BlockPos offset = blockPos.m_141950_(this.enderMan.m_142538_());
                return this.level.m_45756_(this.enderMan, this.enderMan.m_142469_().m_82338_(offset));
            }
        }
    }

    private int randomIntInclusive(int min, int max) {
        // For min -3 and max 3, nextInt(7) yields 0 to 6 and adding -3 gives -3 to 3, both ends
        // included.
        return this.enderMan.m_21187_().nextInt(max - min + 1) + min;
    }
}
