/*
 * Runs when the in-app review flow finishes, logs a review_complete analytics event tagged with
 * the stored day count, and then writes a debug line.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsTracker;

import com.veltario.timestable.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class ReviewCompleteListener implements tasks.CompletionListener<Void> {
    public final MainActivity activity;

    @Override
    public final void onComplete(tasks.PendingTask<Void> task) {
        AnalyticsTracker analytics = AnalyticsTracker.getInstance(this.activity);
        // A missing kDays value counts as 0; for example, a stored 5 is logged as day_string "5"
        // and day_int 5.
        int days = activity.prefs.getInt("kDays", 0);
        Objects.requireNonNull(analytics);
        Bundle bundle = new Bundle();
        bundle.putString("day_string", "" + days);
        bundle.putInt("day_int", days);
        ((FirebaseAnalytics) analytics.firebaseAnalytics).logEvent("review_complete", bundle);
        Log.d("MainActivity", "showReviewDialog() request.addOnCompleteListener ->  onComplete");
    }

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }
}
