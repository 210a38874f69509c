/*
 * Holds one FriendermanCapability per attached enderman and saves it to a CompoundTag. Both
 * getCapability overloads return that same instance for FRIENDERMAN_CAPABILITY and an empty
 * optional for any other capability, ignoring direction. The owner is written under "owner" and
 * the state as an ordinal under "state", then read back on load.
 */
package com.fennezo.frienderman.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FriendermanCapabilityProvider implements ICapabilityProvider, ICapabilitySerializable<CompoundTag> {
    /**
     * Forge fills this handle in once IFriendermanCapability is registered during
     * RegisterCapabilitiesEvent.
     */
    public static final Capability<IFriendermanCapability> FRIENDERMAN_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    private final FriendermanCapability friendermanCapability = new FriendermanCapability();

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction direction) {
        return FRIENDERMAN_CAPABILITY.orEmpty(capability, LazyOptional.of(() -> friendermanCapability));
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        return FRIENDERMAN_CAPABILITY.orEmpty(cap, LazyOptional.of(() -> this.friendermanCapability));
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128359_("owner", friendermanCapability.getOwnerUUID());
        // Stored as an ordinal, so reordering or inserting FriendermanState constants changes what
        // saved numbers mean on load.
        compoundTag.m_128405_("state", friendermanCapability.getState().ordinal());
        return compoundTag;
    }

    @Override
    public void deserializeNBT(CompoundTag compoundTag) {
        friendermanCapability.setOwnerUUID(compoundTag.m_128461_("owner"));
        // A tag without "state" falls back to ordinal 0, which is FOLLOWING; a stored number
        // outside 0 to 2 makes values()[val] throw ArrayIndexOutOfBoundsException.
        int val = 0;
        if (compoundTag.m_128441_("state")) {
            val = compoundTag.m_128451_("state");
        }
        friendermanCapability.setState(FriendermanState.values()[val]);
    }
}
