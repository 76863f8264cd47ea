/*
 * Binds a list of Achievement objects to RecyclerView cells, one trophy per cell.
 * onCreateViewHolder inflates item_achievement and TrophyHolder looks up its three views once,
 * then onBindViewHolder fills them from the achievement at the same position. The adapter keeps
 * the list it was given, so the cell count follows that list's size.
 */
package achievementlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.R;

import java.util.List;

import app.achievement.Achievement;

/**
 * A trophy per cell with its requirement; trophies not reached yet are covered.
 */
public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.TrophyHolder> {
    public final Context context;
    public final List<Achievement> achievements;

    public AchievementsAdapter(Context context, List<Achievement> achievements) {
        this.context = context;
        this.achievements = achievements;
    }

    @Override
    public TrophyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrophyHolder(LayoutInflater.from(context).inflate(R.layout.item_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(TrophyHolder holder, int position) {
        Achievement achievement = achievements.get(position);
        holder.trophy.setImageResource(achievement.rewardRes);
        // Concatenating with an empty string makes the value text, so setText never reads a number
        // as a string resource id.
        holder.requirement.setText("" + achievement.requirement);
        // INVISIBLE rather than GONE keeps the lock view's space in the layout when the trophy is
        // reached.
        holder.locked.setVisibility(achievement.achieved ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public static class TrophyHolder extends RecyclerView.ViewHolder {
        public final ImageView trophy;
        public final TextView requirement;
        public final View locked;

        public TrophyHolder(View itemView) {
            super(itemView);
            trophy = itemView.findViewById(R.id.trophy);
            requirement = itemView.findViewById(R.id.textview_requirement);
            locked = itemView.findViewById(R.id.locked);
        }
    }
}
