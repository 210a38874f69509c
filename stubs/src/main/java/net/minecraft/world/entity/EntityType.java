// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.EnderMan;

public class EntityType<T extends Entity> {
    /**
     * Built with no factory or size, unlike Minecraft's.
     */
    public static final EntityType<EnderMan> ENDERMAN = new EntityType<>();
}
