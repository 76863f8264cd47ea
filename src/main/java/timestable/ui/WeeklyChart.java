/*
 * Gathers what the weekly chart needs from an activity: the appUsing preferences, the chart layout
 * and the seven bar views, plus sizing fields that ChartLayoutListener fills in after layout.
 */
package timestable.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltario.timestable.R;

import java.util.ArrayList;

public final class WeeklyChart {
    public Activity activity;
    public SharedPreferences prefs;
    /**
     * The bars are in Sunday-to-Saturday order, so index i pairs with day i + 1 in
     * ChartLayoutListener; reordering the adds would mismatch bars and counts.
     */
    public ArrayList bars;
    public LinearLayout chartLayout;
    /**
     * chartHeight, maxCount and todayIndex stay 0 until ChartLayoutListener runs.
     */
    public int chartHeight;
    public int maxCount;
    public int todayIndex;

    public WeeklyChart(Activity activity) {
        this.activity = activity;
        this.prefs = this.activity.getSharedPreferences("appUsing", Activity.MODE_PRIVATE);
        this.bars = new ArrayList();
        this.chartLayout = this.activity.findViewById(R.id.layout_chart);
        this.bars.add((ImageView) this.activity.findViewById(R.id.bar_sunday));
        this.bars.add((ImageView) this.activity.findViewById(R.id.bar_monday));
        this.bars.add((ImageView) this.activity.findViewById(R.id.bar_tuesday));
        this.bars.add((ImageView) this.activity.findViewById(R.id.bar_wednesday));
        this.bars.add((ImageView) this.activity.findViewById(R.id.bar_thursday));
        this.bars.add((ImageView) this.activity.findViewById(R.id.bar_friday));
        this.bars.add((ImageView) this.activity.findViewById(R.id.bar_saturday));
    }
}
