/*
 * Holds four tracker objects and a shared lazy instance. The context constructor fills the fields
 * with trackers built on the application context. The store and config constructor sets only the
 * first two fields. build casts the four fields to TrackerStore, TrackerConfig, Long and String,
 * so each field must hold that type or the cast throws ClassCastException.
 */
package app.constraint;

import android.content.Context;

import app.executor.TaskExecutorProvider;
import app.support.Preconditions;
import app.support.TrackerConfig;
import app.support.TrackerParams;
import app.support.TrackerStore;

public final class TrackerProvider {
    public static TrackerProvider instance;
    public Object firstTracker;
    public Object secondTracker;
    public Object timestamp;
    public Object label;

    /**
     * All four trackers receive the application context and the same task executor.
     */
    public TrackerProvider(Context context, TaskExecutorProvider taskExecutor) {
        Context appContext = context.getApplicationContext();
        firstTracker = new BatteryTracker(appContext, taskExecutor);
        secondTracker = new NetworkTracker(appContext, taskExecutor);
        timestamp = new StorageTracker(appContext, taskExecutor);
        label = new LocationTracker(appContext, taskExecutor);
    }

    public TrackerProvider(TrackerStore trackerStore, TrackerConfig trackerConfig) {
        this.firstTracker = trackerStore;
        this.secondTracker = trackerConfig;
    }

    /**
     * Synchronized, so one instance is created; the arguments on later calls are ignored.
     */
    public static synchronized TrackerProvider getInstance(Context context,
                                                           TaskExecutorProvider taskExecutor) {
        if (instance == null) {
            instance = new TrackerProvider(context, taskExecutor);
        }
        return instance;
    }

    /**
     * timestamp and label are passed to Preconditions before the parameters object is built.
     */
    public final TrackerParams build() {
        Preconditions.requireTrackerType((Long) timestamp, Long.class);
        Preconditions.requireTrackerType((String) label, String.class);

        return new TrackerParams(
                (TrackerStore) firstTracker,
                (TrackerConfig) secondTracker,
                (Long) timestamp,
                (String) label
        );
    }
}
