/*
 * Builds a cancelable dialog that lists other apps in a two-column grid filled by MoreAppsAdapter,
 * with a close button and a title. All setup happens in the constructor. This includes sizing the
 * window and playing a swipe sound, so the sound plays when the dialog is created, not when it is
 * shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.R;

import app.moreapps.MoreAppsAdapter;
import timestable.ui.SoundPlayer;

public final class MoreAppsDialog extends Dialog {
    public RecyclerView appsList;
    public Context context;

    public MoreAppsDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_more_apps);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.appsList = findViewById(R.id.rv_more_apps);
        String title = context.getResources().getString(R.string.more_apps);
        ImageButton imageButton = findViewById(R.id.button_go_back);
        // The go-back button is shown with a close icon and cancels the dialog instead.
        imageButton.setImageResource(R.drawable.ic_close);
        imageButton.setOnClickListener(new MoreAppsCloseListener(this));
        ((TextView) findViewById(R.id.activity_title)).setText(title);
        // Tells RecyclerView its size does not depend on the adapter's contents.
        this.appsList.setHasFixedSize(true);
        this.appsList.setLayoutManager(new GridLayoutManager(this.context, 2));
        MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(this.context);
        this.appsList.setAdapter(moreAppsAdapter);
        // The casts truncate: a 1080 by 1920 screen gives a 1069 by 1536 window.
        int width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.99d);
        int height = (int) (this.context.getResources().getDisplayMetrics().heightPixels * 0.8d);
        getWindow().setLayout(width, height);
        SoundPlayer.getInstance(context).playSwipeSound();
    }
}
