// Stand-in for Minecraft's Items: the few items the mod, the tests and the example use.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = new AirItem();
    public static final Item f_42616_ = new Item();
    public static final Item f_42584_ = new Item();
    public static final Item POPPY = new BlockItem(Blocks.POPPY);
    public static final Item ROSE_BUSH = new BlockItem(Blocks.ROSE_BUSH);
    public static final Item CRYING_OBSIDIAN = new BlockItem(Blocks.CRYING_OBSIDIAN);
}
