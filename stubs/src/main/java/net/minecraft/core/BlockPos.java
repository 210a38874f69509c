// Stand-in for Minecraft's BlockPos: the position of one block.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos above() {
        return new BlockPos(x, y + 1, z);
    }

    public BlockPos m_7495_() {
        return new BlockPos(x, y - 1, z);
    }

    public BlockPos m_141950_(Vec3i other) {
        return new BlockPos(x - other.x, y - other.y, z - other.z);
    }

    public MutableBlockPos m_122032_() {
        return new MutableBlockPos(x, y, z);
    }

    /**
     * Unlike Minecraft's, this MutableBlockPos has no setters and never changes.
     */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }
    }
}
