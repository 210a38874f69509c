// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    /**
     * Keeps corners as given, unlike Minecraft, which sorts each axis.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public AABB m_82338_(BlockPos by) {
        return new AABB(minX + by.m_123341_(), minY + by.m_123342_(), minZ + by.m_123343_(), maxX + by.m_123341_(), maxY + by.m_123342_(), maxZ + by.m_123343_());
    }
}
