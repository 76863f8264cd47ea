/*
 * Receives the result of the store's update check. Only when an update exists and the flexible
 * type is allowed does it start the flexible update flow through the home screen's update manager.
 */
package activitylisteners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.veltario.timestable.MainActivity;

/**
 * Starts a flexible update when the store has a newer version; the result comes back to the home
 * screen with request code 100.
 */
public class UpdateAvailableListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // A result other than UPDATE_AVAILABLE is skipped, and so is an update that exists but
        // does not allow the flexible type.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The home screen is the activity that receives the flow's result, under request
                // code 100.
                activity.updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 100);
            } catch (IntentSender.SendIntentException e) {
                // A failed start is only logged, and the app keeps running on the installed
                // version.
                Log.e("MainActivity", "The update flow could not start", e);
            }
        }
    }
}
