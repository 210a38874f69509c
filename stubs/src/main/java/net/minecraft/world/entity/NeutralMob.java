// Stand-in for Minecraft's NeutralMob; anger is not rebuilt, so no mob is angry at anyone.
package net.minecraft.world.entity;

public interface NeutralMob {
    default boolean m_21674_(LivingEntity entity) {
        return false;
    }
}
