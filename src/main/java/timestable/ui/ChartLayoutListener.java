/*
 * Sizes the seven weekly bars once the chart layout has been measured. It reads quizCount_1 to
 * quizCount_7 from the chart's preferences, scales each bar by its count against the largest count
 * and the measured height with a minimum height, and tints today's bar.
 */
package timestable.ui;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.veltario.timestable.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public final class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeeklyChart chart;

    public ChartLayoutListener(WeeklyChart chart) {
        this.chart = chart;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so the sizing runs only once, even though the layout changes below cause
        // further layout passes.
        this.chart.chartLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        chart.chartHeight = this.chart.chartLayout.getMeasuredHeight();
        Calendar rightNow = Calendar.getInstance();
        int currentDay = rightNow.get(Calendar.DAY_OF_WEEK);
        List<Integer> quizCounts = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Keys are 1-based to match Calendar.DAY_OF_WEEK, where Sunday is 1, so i = 0 is
            // Sunday and pairs with the first bar.
            int index = i + 1;
            String quizNumKey = "quizCount_" + index;
            quizCounts.add(this.chart.prefs.getInt(quizNumKey, 0));
            if (index == currentDay) {
                chart.todayIndex = i;
            }
        }
        chart.maxCount = Collections.max(quizCounts);
        int minHeight = (int) this.chart.activity.getResources().getDimension(R.dimen.chart_min_height);
        for (int i = 0; i < quizCounts.size(); i++) {
            int quizCount = quizCounts.get(i);
            // Multiplies before the integer division; for example, count 3, max 12 and height 400
            // give 100. max(...,1) avoids dividing by 0 when every count is 0, and then all bars
            // get the minimum height.
            int height = quizCount * chart.chartHeight / Math.max(chart.maxCount, 1);
            ImageView imageView = (ImageView) this.chart.bars.get(i);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = Math.max(height, minHeight);
            imageView.setLayoutParams(layoutParams);
            if (i == chart.todayIndex) {
                imageView.setBackgroundTintList(ColorStateList.valueOf(this.chart.activity.getResources().getColor(R.color.text_color_light)));
            }
        }
    }
}
