// Stand-in for Minecraft's Level: a flat world, solid below y 0 and air above, that holds its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class Level implements LevelReader {
    public final List<Entity> entities = new ArrayList<>();
    public boolean day;
    public float brightness;
    public boolean openSky = true;
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /**
     * Adds the entity even when the join event is cancelled, unlike Forge, which then keeps it
     * out.
     */
    public boolean m_7967_(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        return entities.add(entity);
    }

    public void tick() {
        new ArrayList<>(entities).forEach(Entity::tick);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Sound is not rebuilt.
    }

    /**
     * Reads a plain flag rather than the sky's darkness, as Minecraft does.
     */
    public boolean m_46461_() {
        return day;
    }

    public boolean m_45527_(BlockPos pos) {
        return openSky && pos.m_123342_() >= 0;
    }

    public Player m_45946_(TargetingConditions conditions, LivingEntity mob) {
        Player nearest = null;
        for (Entity entity : entities) {
            if (entity instanceof Player player && conditions.m_26885_(mob, player) && (nearest == null || player.m_20280_(mob) < nearest.m_20280_(mob))) {
                nearest = player;
            }
        }
        return nearest;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return (pos.m_123342_() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    @Override
    public boolean m_45756_(Entity entity, AABB box) {
        // Only the ground below y 0 is solid.
        return box.minY >= 0;
    }
}
