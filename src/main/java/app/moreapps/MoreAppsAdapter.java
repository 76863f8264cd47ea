/*
 * RecyclerView adapter that shows one card for each entry of the shared MoreAppsCatalog list, with
 * an icon, a localized title and an install button. onCreateViewHolder inflates the card layout,
 * and the holder looks up its three views once. onBindViewHolder fills those views for a position
 * and attaches a click listener. A click logs an analytics event naming the item's package suffix,
 * then opens the store page through a market link. If no activity handles that link, it opens a
 * web address instead.
 */
package app.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.R;

import java.util.ArrayList;

import timestable.ui.AnalyticsLogger;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This is the same list object as MoreAppsCatalog.apps, not a copy, so changes to that list
     * show up here.
     */
    public ArrayList<MoreAppsItem> items;

    public MoreAppsAdapter(Context context) {
        this.items = MoreAppsCatalog.apps;
        this.context = context;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.card_view_more_apps, viewGroup, false);
        return new MoreAppsViewHolder(view);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) viewHolder;
        // Declared final so that the click listener keeps referring to the item that was bound
        // here.
        final MoreAppsItem item = items.get(i);
        moreAppsViewHolder.icon.setImageResource(items.get(i).iconRes);
        Resources res = context.getResources();
        moreAppsViewHolder.title.setText(res.getString(items.get(i).titleRes));
        moreAppsViewHolder.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Relative store path: for suffix idioms it begins details?id=com.example.idioms
                // and ends with a percent-encoded referrer naming this app's package. The same
                // path is appended to both the market prefix and the web prefix.
                String url = "details?id=com.example." + item.packageSuffix +
                        "&referrer=utm_source%3Dmore_apps_sharing%26utm_medium%3D"
                        + context.getPackageName();

                AnalyticsLogger logger = AnalyticsLogger.getInstance(context);
                Bundle bundle = new Bundle();
                bundle.putString("app_name", item.packageSuffix);
                logger.firebaseAnalytics.logEvent("try_more_apps", bundle);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://" + url));
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store page in a browser instead
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/" + url)));
                }
            }
        });
    }
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Holds the card's views, found once at creation, so binding does not repeat findViewById.
     */
    public static final class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public Button installButton;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageview_icon);
            title = itemView.findViewById(R.id.textview_title);
            installButton = itemView.findViewById(R.id.button_install);
        }
    }
}
