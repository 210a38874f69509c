// Stand-in for Minecraft's Vec3i: a whole-number position.
package net.minecraft.core;

public class Vec3i {
    protected final int x;
    protected final int y;
    protected final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
