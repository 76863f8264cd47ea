/*
 * Shares a plain-text store link on tap by wrapping an ACTION_SEND intent in a system chooser
 * titled with the share string.
 */
package activitylisteners;

import android.content.Intent;
import android.view.View;

import com.veltario.timestable.MainActivity;
import com.veltario.timestable.R;

/**
 * Shares the app's store link through the system chooser.
 */
public class ShareAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The link ends with the running app's package name, so it points at whichever package is
        // installed.
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }
}
