/*
 * Binds LearnCardData items to lesson cards in a RecyclerView. Each card's text, tint and text
 * color come from its data. Its click listener sends the card's sign and number as the "action"
 * and "number" extras to LearningActivity through the host activity's startActivityWithAd.
 */
package learnui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;
import com.veltario.timestable.learn.LearningActivity;

import java.util.List;

/**
 * Lesson cards such as "x 7"; a tap opens that lesson's table.
 */
public class LearnCardAdapter extends RecyclerView.Adapter<LearnCardAdapter.CardHolder> {
    public final MyAbstractActivity activity;
    public final List<LearnCardData> cards;

    public LearnCardAdapter(MyAbstractActivity activity, List<LearnCardData> cards) {
        this.activity = activity;
        this.cards = cards;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(activity).inflate(R.layout.item_learn_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // card is final so the click listener below can capture it. Each rebind replaces the
        // listener with one for the new card.
        final LearnCardData card = cards.get(position);
        // Sign and number are joined with a space, so sign x and number 7 read "x 7".
        holder.text.setText(card.sign + " " + card.number);
        // The card stores color values, not resource ids, so they are applied directly.
        holder.text.setBackgroundTintList(ColorStateList.valueOf(card.backgroundColor));
        holder.text.setTextColor(card.textColor);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LearningActivity.class);
                intent.putExtra("action", card.sign);
                intent.putExtra("number", card.number);
                activity.startActivityWithAd(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CardHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.textview_title);
        }
    }
}
