/*
 * Click listener that passes every click on its view to the held activity's back-press handling.
 */
package app.callbacks;

import android.view.View;

import com.veltario.timestable.MyAbstractActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final MyAbstractActivity activity;

    public BackPressClickListener(MyAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
