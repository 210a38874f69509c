// Stand-in for Forge's EventBus: calls each static handler whose parameter type the event is.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> handlers = new ArrayList<>();

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                handlers.add(method);
            }
        }
    }

    public void post(Object event) {
        for (Method handler : handlers) {
            // Matches on raw class only, so a generic event reaches every handler of that class;
            // Forge also filters by generic type.
            if (handler.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
