// Stand-in for Minecraft's LookControl; turning heads is not rebuilt, as nothing in the stand-in reads it.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
    }
}
