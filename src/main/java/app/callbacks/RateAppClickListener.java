/*
 * Click listener that opens the app's store listing through a web store link, falling back to a
 * market link when no activity can handle the first.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veltario.timestable.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        String storeUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String marketUrl = "market://details?id=" + activity.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(storeUrl));
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            // Reached only when the web link has no handler; the market link is built from the
            // same package name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        }
    }

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
