package updatecheck;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.veltario.timestable.MainActivity;

/**
 * Offers the install again when an update finished downloading while the app was away.
 */
public class ResumeUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public ResumeUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateReadySnackbar();
        }
    }
}
