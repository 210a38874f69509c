// Stand-in for Minecraft's Blocks: the few blocks the flat world, the tests and the example use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block POPPY = new FlowerBlock();
    public static final Block ROSE_BUSH = new TallFlowerBlock();
    public static final Block CRYING_OBSIDIAN = new CryingObsidianBlock();
}
