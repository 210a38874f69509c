// Stand-in for Forge's AttachCapabilitiesEvent: handlers attach capability providers to a new object.
package net.minecraftforge.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public AttachCapabilitiesEvent(T object, Map<ResourceLocation, ICapabilityProvider> capabilities) {
        this.object = object;
        this.capabilities = capabilities;
    }

    public T getObject() {
        return object;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
        // A duplicate key replaces the earlier provider here, while Forge throws an exception
        // instead.
        capabilities.put(key, provider);
    }
}
