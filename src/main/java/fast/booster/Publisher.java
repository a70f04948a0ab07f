package fast.booster;

import java.util.concurrent.Executor;

/**
 * Registers handlers for events of a given type.
 */
public interface Publisher {
    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
