/*
 * Binds a month's DailyChallengeDay list to calendar cells and reports a tapped day to a
 * DailyDayListener. isOpen combines today's date, the day's own unlock flags and the listener
 * activity's rewardedAd to decide whether a day may be played. onBindViewHolder uses that for the
 * cell color and lock, and the click handler passes it on. The adapter keeps the selected position
 * itself and redraws every cell when it changes.
 */
package dailycalendar;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;
import com.veltario.timestable.dailychallenge.DailyChallengeActivity;

import java.util.Calendar;
import java.util.List;

import ads.AdBase;
import dailydata.DailyChallengeDay;

/**
 * One cell per day of the month, so a cell's position is the day's index. A day not reached yet
 * cannot be picked; today of the newest month, unlocked days and, once the daily challenges are
 * bought, every reached day are open; other reached days are locked. Each finished quiz shows a star.
 */
public class DailyDayAdapter extends RecyclerView.Adapter<DailyDayAdapter.DayHolder> {
    public final MyAbstractActivity activity;
    public final DailyDayListener listener;
    public final List<DailyChallengeDay> days;
    /**
     * -1 for the newest month, 1 for older ones.
     */
    public final int monthFlag;
    public final int lastUnlockedIndex;
    /**
     * -1 means no cell is selected; only a tap sets it.
     */
    public int selected = -1;

    public DailyDayAdapter(MyAbstractActivity activity, DailyDayListener listener,
                           List<DailyChallengeDay> days, int monthFlag, int lastUnlockedIndex) {
        this.activity = activity;
        this.listener = listener;
        this.days = days;
        this.monthFlag = monthFlag;
        this.lastUnlockedIndex = lastUnlockedIndex;
    }

    public final boolean isOpen(int position) {
        DailyChallengeDay day = days.get(position);
        // Calendar days start at 1 and positions at 0, so on the 5th today is position 4. Only the
        // newest month (monthFlag -1) has a today.
        boolean today = monthFlag == -1
                && position == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        // The listener is cast to DailyChallengeActivity to read its rewardedAd. When that is an
        // AdBase, this returns true for every position.
        return today || day.unlocked || day.unlockedByAd || ((DailyChallengeActivity) listener).rewardedAd instanceof AdBase;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, final int position) {
        final DailyChallengeDay day = days.get(position);
        holder.number.setText("" + (position + 1));
        // Builds a string of day.progress NUL characters and turns each into a star, so progress 2
        // shows "**" and 0 shows nothing.
        holder.stars.setText(new String(new char[day.progress]).replace("\0", "*"));
        // An unreached day is transparent whatever else holds. After that, the selected cell's
        // color wins over the open and locked colors.
        int background = !day.done ? android.R.color.transparent
                : position == selected ? R.color.button_color_2
                : isOpen(position) ? R.color.button_color_green : R.color.button_color_select_difficulty;
        // Text color ignores isOpen: reached cells are dark when selected and light otherwise, and
        // unreached ones use the disabled color.
        int text = !day.done ? R.color.text_color_disable
                : position == selected ? R.color.text_color_dark : R.color.text_color_light;
        holder.itemView.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(background)));
        holder.number.setTextColor(activity.getResources().getColor(text));
        // The lock shows only on reached days that are not open.
        holder.lock.setVisibility(day.done && !isOpen(position) ? View.VISIBLE : View.INVISIBLE);
        // Disabling unreached cells keeps their click listener from firing.
        holder.itemView.setEnabled(day.done);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. notifyDataSetChanged rebinds every cell, so
                // the cell selected before loses its highlight.
                selected = position;
                notifyDataSetChanged();
                // isOpen is checked again at tap time, so a position that became today after
                // binding counts as open.
                listener.setupDayActions(isOpen(position), day, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final TextView stars;
        public final View lock;

        public DayHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.textview_day);
            stars = itemView.findViewById(R.id.textview_stars);
            lock = itemView.findViewById(R.id.image_lock);
        }
    }
}
