/*
 * Overwrites EnderMan's m_8024_ so the daylight roll still runs for every enderman, but
 * m_6710_(null) and m_32529_ are called only when the owner UUID from Utils.getCapability is null
 * or blank.
 */
package com.fennezo.frienderman.mixins;

import com.fennezo.frienderman.Utils;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EnderMan.class)
public abstract class EnderManMixin extends Monster implements NeutralMob, IEnderMan {
	@Shadow
	private int f_32477_;
	
	public EnderManMixin(EntityType<? extends EnderMan> entityType, Level level) {
		super(entityType, level);
	}
	
	/**
	 * @reason
	 * Endermen with an ownerUUID set keep their target and do not
	 * teleport away when exposed to daylight.
	 */
	@Overwrite
	protected void m_8024_() {
        // The check waits at least 600 beyond f_32477_; for example, with f_32477_ at 1000,
        // nothing happens before f_19797_ reaches 1600.
        if (this.f_19853_.m_46461_() && this.f_19797_ >= this.f_32477_ + 600) {
            float brightness = this.m_6073_();
            // With brightness 1.0 the bound is (1.0 - 0.4) * 2 = 1.2, so the roll passes with
            // chance 1.2 / 30 = 0.04.
            if (brightness > 0.5F && this.f_19853_.m_45527_(this.m_142538_()) && this.f_19796_.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F) {
            	IFriendermanCapability cap = Utils.getCapability(this);
            	if (cap.getOwnerUUID() == null || cap.getOwnerUUID().isBlank()) {
	                this.m_6710_(null);
	                this.m_32529_();
            	}
                // This also runs for owned endermen, so the 600 wait restarts either way.
                this.f_32477_ = this.f_19797_;
            }
        }

        super.m_8024_();
    }

	@Shadow
	protected abstract boolean m_32529_();
}
