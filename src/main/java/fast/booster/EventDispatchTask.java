package fast.booster;

import java.util.Map;

/**
 * A static utility task that calls a subscriber with an event. This is used in conjunction with
 * {@link EventBus} to dispatch events on the subscriber's executor.
 */
final class EventDispatchTask implements Runnable {

  /**
   * The entry's key is the handler. Its value, the executor, was already used by EventBus to
   * schedule this task.
   */
  public static Runnable create(
          final Map.Entry wrapper, final Event<?> event) {
    return new EventDispatchTask(wrapper, event);
  }

  private final Map.Entry entry;
  private final Event<?> event;

  private EventDispatchTask(Map.Entry entry, Event<?> event) {
    this.entry = entry;
    this.event = event;
  }

  /**
   * Runs on whatever thread the chosen executor uses. The unchecked cast relies on EventBus
   * storing handlers under their event type.
   */
  @Override
  public final void run() {
      ((EventHandler<Object>) this.entry.getKey()).handle(this.event);
  }
}
