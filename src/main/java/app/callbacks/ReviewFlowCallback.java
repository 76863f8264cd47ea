/*
 * Callback used in three roles, each reading primary and secondary as different types. apply
 * appends an entry to a stored list and writes it back, onComplete drives the in-app review flow
 * for a main activity, and run reports a message display to a tracker and its listeners. Only the
 * method matching the constructor's argument types runs without a cast failure.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.veltario.timestable.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import messages.Message;

import messaging.EntryStore;
import messaging.EventTracker;
import messaging.ListenerRegistry;
import messaging.MessageDisplay;
import messaging.StoreUpdateAction;
import messaging.TrackWithIdListener;

import shared.ReviewLauncher;

public final class ReviewFlowCallback implements tasks.CompletionListener,functions.Action,functions.Mapper   {
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object apply(Object primaryArgument) {
        EntryStore primary = (EntryStore) this.primary;
        records.Entry secondary = (records.Entry) this.secondary;
        records.EntryList argument = (records.EntryList) primaryArgument;
        records.EntryList DEFAULT= EntryStore.EMPTY;
        Objects.requireNonNull(primary);
        // Builds a copy of the given list, adds the secondary entry, and writes the result; the
        // store update action runs after the write task.
        Message.Builder builder = records.EntryList.newBuilder(argument);
        builder.prepareForWrite();
        records.EntryList.addEntry((records.EntryList)builder.instance,secondary);
        records.EntryList result= (records.EntryList)builder.build();
        return primary.storage.write(result).then(new StoreUpdateAction(primary, result));
    }

    @Override
    public final void onComplete(tasks.PendingTask task) {
        MainActivity primary = (MainActivity) this.primary;
        ReviewLauncher request = (ReviewLauncher) this.secondary;
        Objects.requireNonNull(primary);
        // On failure nothing else happens, and the show_review_dialog flag is left unchanged.
        if (task.isSuccessful()) {
            Log.d("MainActivity", "showReviewDialog() task.isSuccessful()");
            review.ReviewDetails reviewInfo = (review.ReviewDetails) task.getResult();
            Objects.requireNonNull(request);
            tasks.PendingTask flow;
            // A skipped review completes at once with no result; otherwise the review screen is
            // started, and flow is the task of a new task source handed to the result receiver.
            if (reviewInfo.isSkipped()) {
                flow =  tasks.TaskFactory.completed(null);
            } else {
                Intent intent = new Intent(primary, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.getConfirmationIntent());
                intent.putExtra("window_flags", primary.getWindow().getDecorView().getWindowSystemUiVisibility());
                tasks.TaskSource resultCompletion = new tasks.TaskSource();
                intent.putExtra("result_receiver", new review.ReviewResultReceiver((Handler) request.handler, resultCompletion));
                primary.startActivity(intent);
                flow= resultCompletion.task;
            }
            flow.addCompletionListener(new ReviewCompleteListener(primary));

            // The flag is cleared as soon as review details arrive, whether the flow was skipped
            // or shown.
            primary.prefsEditor.putBoolean("show_review_dialog", false);
            primary.prefsEditor.apply();
        }
    }

    @Override
    public final void run() {
        MessageDisplay primary = (MessageDisplay) this.primary;
        display.DisplayCallbacks.Reason secondary = (display.DisplayCallbacks.Reason) this.secondary;
        EventTracker tracker = primary.tracker;
        model.DisplayMessage message = primary.message;
        Objects.requireNonNull(tracker);
        // Test messages are not sent to the tracker with an id, but the listeners below still
        // receive them.
        if (!message.metadata.testMessage) {
            tracker.idSource.getId().addSuccessListener(new TrackWithIdListener(tracker, message, secondary));
        }
        // Each registered listener gets its own task on the shared executor, built from its
        // registration, the message and the reason.
        Iterator iterator = ((Collection) tracker.listeners.registrations.values()).iterator();
        while (iterator.hasNext()) {
            ListenerRegistry.Registration pipeline = (ListenerRegistry.Registration) iterator.next();
            ListenerRegistry.executor.execute(new androidx.emoji2.text.e(pipeline, message, secondary, 1));
        }
    }

    public ReviewFlowCallback(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
