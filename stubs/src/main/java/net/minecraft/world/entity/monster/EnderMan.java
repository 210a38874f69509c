// Stand-in for Minecraft's EnderMan: its goals, carried block, stare test, teleports and daylight step.
package net.minecraft.world.entity.monster;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EnderMan extends Monster implements NeutralMob {
    private int f_32477_;
    private BlockState carriedBlock;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    /** The game's target goals; its other goals do nothing the stand-in rebuilds. */
    @Override
    protected void registerGoals() {
        f_21346_.m_25352_(1, new EndermanLookForPlayerGoal(this, this::m_21674_));
        f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Override
    public double getFollowRange() {
        return 64.0D;
    }

    public BlockState m_32530_() {
        return carriedBlock;
    }

    public void m_32521_(BlockState state) {
        carriedBlock = state;
    }

    public void m_32533_() {
        // Being stared at only plays the stare sound on the client, which is not rebuilt.
    }

    /** Whether the player's view runs through this enderman's eyes; nothing blocks sight in the flat world. */
    boolean m_32534_(Player player) {
        // Unlike Minecraft, a carved pumpkin on the player's head does not block the stare.
        double dx = m_20185_() - player.m_20185_();
        double dy = m_20186_() + 2.55D - (player.m_20186_() + 1.62D);
        double dz = m_20189_() - player.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double pitch = Math.toRadians(player.m_146909_());
        double yaw = Math.toRadians(-player.m_146908_());
        double dot = (Math.sin(yaw) * Math.cos(pitch) * dx - Math.sin(pitch) * dy + Math.cos(yaw) * Math.cos(pitch) * dz) / distance;
        return dot > 1.0D - 0.025D / distance;
    }

    protected boolean m_32529_() {
        return teleport(m_20185_() + (f_19796_.nextDouble() - 0.5D) * 64.0D, m_20189_() + (f_19796_.nextDouble() - 0.5D) * 64.0D);
    }

    boolean m_32500_(Entity target) {
        double dx = m_20185_() - target.m_20185_();
        double dz = m_20189_() - target.m_20189_();
        double length = Math.sqrt(dx * dx + dz * dz);
        return teleport(m_20185_() + (f_19796_.nextDouble() - 0.5D) * 8.0D - dx / length * 16.0D, m_20189_() + (f_19796_.nextDouble() - 0.5D) * 8.0D - dz / length * 16.0D);
    }

    /**
     * Always succeeds, unlike Minecraft, where a teleport can fail for lack of solid ground, for
     * liquid or for a canceled Forge event.
     */
    private boolean teleport(double x, double z) {
        BlockPos pos = new BlockPos(x, m_20186_(), z);
        while (pos.m_123342_() > -64 && f_19853_.m_8055_(pos.m_7495_()).isAir()) {
            pos = pos.m_7495_();
        }
        m_6021_(x, pos.m_123342_(), z);
        return true;
    }

    @Override
    protected void m_8024_() {
        if (f_19853_.m_46461_() && f_19797_ >= f_32477_ + 600) {
            float brightness = m_6073_();
            if (brightness > 0.5F && f_19853_.m_45527_(m_142538_()) && f_19796_.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F) {
                m_6710_(null);
                m_32529_();
            }
        }
        super.m_8024_();
    }

    /** The game's stare goal; the mod replaces it on the server, so its stare logic is not rebuilt. */
    private static class EndermanLookForPlayerGoal extends NearestAttackableTargetGoal<Player> {
        EndermanLookForPlayerGoal(EnderMan enderman, Predicate<LivingEntity> selector) {
            super(enderman, Player.class, 10, false, false, selector);
        }
    }
}
