package app.constraint;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.controller.ConstraintListener;
import app.executor.ExecutorTaskExecutor;
import app.executor.TaskExecutorProvider;
import app.logging.Logger2;

/**
 * Holds the state of some system constraint and notifies the tracked
 * {@link ConstraintListener}s on the task executor when the state changes.
 *
 * @param <T> the state type
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger2.createTag("ConstraintTracker");

    public final Context appContext;
    public final TaskExecutorProvider taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    public T currentValue;

    public abstract T readCurrentState();

    public ConstraintTracker(Context context, TaskExecutorProvider taskExecutor) {
        // The application context is kept so the tracker does not hold on to the caller's own
        // context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Start tracking the system state.
     */
    public abstract void startTracking();

    /**
     * Stop tracking the system state.
     *
     * <p>This is called when the last listener is removed.</p>
     */
    public abstract void stopTracking();

    /**
     * Remove the listener and stop tracking if there is no more listeners.
     *
     * @param listener The {@link ConstraintListener} to remove
     */
    public final void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // stopTracking runs only when this call actually removed a listener and the set is
            // then empty; removing an unknown listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(final T newState) {
        synchronized (lock) {
            // The identity check covers two nulls and the same instance; after it, equals is only
            // called on a non-null current value.
            if (currentValue == newState)
                return;
            if (currentValue != null && currentValue.equals(newState)) {
                return;
            }
            currentValue = newState;
            // Listeners are notified on the executor from a snapshot of the current set
            final List<ConstraintListener<T>> snapshot = new ArrayList<>(listeners);
            ((ExecutorTaskExecutor) taskExecutor).mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : snapshot) {
                        listener.onStateChanged(currentValue);
                    }
                }
            });
        }
    }
}
