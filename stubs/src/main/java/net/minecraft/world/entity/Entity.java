// Stand-in for Minecraft's Entity, with Forge's capability provider part.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    public Level f_19853_;
    protected final Random f_19796_ = new Random();
    public int f_19797_;
    private final UUID uuid = UUID.randomUUID();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean invulnerable;
    private boolean removed;

    public Entity(Level level) {
        this.f_19853_ = level;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities));
    }

    /**
     * Only counts ticks; Minecraft's base tick also handles fire, portals and water checks.
     */
    public void tick() {
        f_19797_++;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(capability);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> serializable) {
                tag.put(key.toString(), serializable.serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeCaps(CompoundTag tag) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable serializable && tag.m_128441_(key.toString())) {
                serializable.deserializeNBT(tag.get(key.toString()));
            }
        });
    }

    public Level m_183503_() {
        return f_19853_;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public BlockPos m_142538_() {
        return new BlockPos(x, y, z);
    }

    /**
     * The same 0.6 by 1.8 box for every entity, whereas Minecraft sizes it by type, 2.9 high for
     * an enderman.
     */
    public AABB m_142469_() {
        return new AABB(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D);
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6021_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_146870_() {
        removed = true;
        f_19853_.entities.remove(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public boolean m_20072_() {
        // The flat world has no water.
        return false;
    }

    /**
     * Worked out from the block below, whereas Minecraft keeps this as a flag set by movement.
     */
    public boolean m_20096_() {
        return !f_19853_.m_8055_(m_142538_().m_7495_()).isAir();
    }

    public boolean m_20159_() {
        // Riding is not rebuilt.
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    /**
     * One brightness for the whole level, whereas Minecraft reads the light at the entity's
     * position.
     */
    public float m_6073_() {
        return f_19853_.brightness;
    }
}
