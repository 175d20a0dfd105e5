// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> call) {}

    public static final Set<Class<?>> SUBSCRIBED = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        // Only a Class works here, and its static methods are subscribed, while Forge also takes
        // an object and subscribes its instance methods.
        SUBSCRIBED.add((Class<?>) target);
        for (Method m : ((Class<?>) target).getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s != null) add(new Listener(m.getParameterTypes()[0], s.priority(), e -> {
                try { m.invoke(null, e); } catch (ReflectiveOperationException x) { throw new IllegalStateException(x); }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), EventPriority.NORMAL, e -> listener.accept((T) e)));
    }

    public void post(Event event) {
        for (Listener l : listeners) if (l.type.isInstance(event)) l.call.accept(event);
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }
}
