package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veltario.timestable.MainActivity;

import java.util.Objects;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        int DEFAULT_CODE = MainActivity.DEFAULT_CODE;
        // A null activity throws NullPointerException here, before any intent is built.
        Objects.requireNonNull(activity);
        String str = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String str3 =
                "market://details?id=" + activity.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(str));
        // The https store link is tried first. On ActivityNotFoundException the market link built
        // above is tried instead.
        try {
            activity.self.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            activity.self.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(str3)));
        }
    }

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
