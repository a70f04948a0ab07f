package fast.booster;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Bus that routes events, based on element type, to interested, registered listeners. */
class EventBus implements Subscriber, Publisher {
  private final Executor executor;

  /**
   * Inner maps are ConcurrentHashMap because post iterates a handler set after releasing the lock,
   * while subscribe may still add to that same set.
   */
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> listenersByType =
          new HashMap<>();

  /**
   * Events posted before {@link #drainQueue()} runs. Once it has run this is {@code null} and
   * events go straight to the subscribers.
   */
  @GuardedBy("this")
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  EventBus(Executor executor) {
    this.executor = executor;
  }

  /**
   * Returns the handlers registered for the type of the given {@code event}, each with the executor
   * it is to be called on.
   */
  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> findSubscribers(
          Event<?> event) {
    Class<?> eventType = event.getType();

    final Map<EventHandler<Object>, Executor> map =
            listenersByType.get(eventType);
    if (map == null) {
      return Collections.emptySet();
    }
    // Returns the live entry set, not a copy, so later subscribe calls can show up in a delivery
    // already in progress.
    return map.entrySet();
  }

  /**
   * Sends enqueued events to relevant subscribers and stops queueing, so that later events are
   * delivered directly.
   */
  final void drainQueue() {
    Queue<Event<?>> eventQueue = null;
    // Swapping the queue to null under the lock means only one caller drains it. Events posted
    // while draining are delivered directly and may arrive before older queued ones.
    synchronized (this) {
      if (pendingEvents != null) {
        eventQueue = pendingEvents;
        pendingEvents = null;
      }
    }

    if (eventQueue != null) {
      for (Event<?> event : eventQueue) {
        // pendingEvents is already null here, so post dispatches this event instead of queueing it
        // again.
        post(event);
      }
    }
  }

  /**
   * Notifies all interested subscribers of an event.
   *
   * <p>Events posted before {@link #drainQueue()} has run are queued until then.
   */
  public void post(Event<?> event) {
    Preconditions.checkNotNull(event);
    // Shares the lock with drainQueue's swap, so each event is either queued before the swap or
    // dispatched after it, never dropped.
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }
    for (final Map.Entry<EventHandler<Object>, Executor> entry : findSubscribers(event)) {
      entry.getValue().execute(EventDispatchTask.create(entry, event));
    }
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> subscriber) {
    // Uses the bus-wide executor given to the constructor.
    subscribe(type, executor, subscriber);
  }

  @Override
  public synchronized <T> void subscribe(
          Class<T> type, Executor executor, EventHandler<? super T> subscriber) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);
    if (!listenersByType.containsKey(type)) {
      listenersByType.put(type, new ConcurrentHashMap<EventHandler<Object>, Executor>());
    }

    // Subscribing the same handler to the same type again replaces its executor rather than adding
    // a second entry.
    listenersByType
            .get(type)
            .put((EventHandler<Object>) subscriber, executor);
  }
}
