// Stand-in for Forge's IEventBus (a class: the stand-in has one bus type).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> handler) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** The event type is read from the listener itself (typetools). */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), EventPriority.NORMAL, false,
                event -> listener.accept((T) event)));
    }

    /** A Class: its static @SubscribeEvent methods; any other object: its instance ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == statics) {
                method.setAccessible(true);
                // Takes the first parameter type unchecked, whereas Forge rejects a handler unless
                // it has exactly one Event parameter.
                listeners.add(new Listener(method.getParameterTypes()[0], subscribe.priority(), subscribe.receiveCanceled(), event -> {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                    }
                }));
            }
        }
    }

    /** Returns whether the event ended cancelled. */
    public boolean post(Event event) {
        for (Listener listener : listeners.stream().filter(l -> l.type().isInstance(event)).sorted(Comparator.comparing(Listener::priority)).toList()) {
            if (!event.isCanceled() || listener.receiveCanceled()) {
                listener.handler().accept(event);
            }
        }
        return event.isCanceled();
    }
}
