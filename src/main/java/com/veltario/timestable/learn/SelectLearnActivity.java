/*
 * Lets the user choose a math action, then a lesson card to learn. initData finds the views, and
 * onCreate gives each action button an OperatorButtonListener and taps the multiply button so an
 * action starts selected. The static buildLearnCards turns a number range into cards, and
 * setupRecycler shows a card list three per row.
 */
package com.veltario.timestable.learn;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;

import learnui.LearnCardAdapter;
import learnui.LearnCardData;
import learnui.MoreButtonListener;
import learnui.OperatorButtonListener;

import java.util.ArrayList;
import java.util.List;

public class SelectLearnActivity extends MyAbstractActivity {

    public ArrayList<Button> actionButtons;
    public RecyclerView basicRecyclerView;
    public RecyclerView advancedRecyclerView;
    public Button moreButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LISTENERS FOR SELECTING THE MATH ACTION
        for (Button button : actionButtons) {
            button.setOnClickListener(new OperatorButtonListener(this, button));
        }
        // Index 2 is the multiply button in initData's order, so its listener runs as if the user
        // had tapped it.
        actionButtons.get(2).performClick();

        // listener for the more button
        moreButton.setOnClickListener(new MoreButtonListener(this));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_select_learn;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final String getTitleText() {
        return getString(R.string.select_math_action);
    }

    @Override
    public final void initData() {
        // for showing all the lessons
        basicRecyclerView = findViewById(R.id.rv_basic);
        advancedRecyclerView = findViewById(R.id.rv_advanced);

        moreButton = findViewById(R.id.button_more);

        // for selecting a math action
        actionButtons = new ArrayList<>();
        actionButtons.add((Button) findViewById(R.id.button_action_plus));
        actionButtons.add((Button) findViewById(R.id.button_action_minus));
        actionButtons.add((Button) findViewById(R.id.button_action_multiply));
        actionButtons.add((Button) findViewById(R.id.button_action_divide));
    }

    /**
     * A GridLayoutManager with span 3 lays the cards out three to a row. setHasFixedSize(true)
     * tells RecyclerView that changes to the adapter's contents do not change its own size.
     */
    public final void setupRecycler(RecyclerView recyclerView, List<LearnCardData> cards) {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        LearnCardAdapter learnCardAdapter = new LearnCardAdapter(this, cards);
        recyclerView.setAdapter(learnCardAdapter);
    }

    /**
     * Builds one card per number from min to max inclusive, all with the same sign and colours.
     * For example, min 1 and max 12 give 12 cards, and min greater than max gives an empty list.
     * The activity is used only to look up the two colours.
     */
    public static List buildLearnCards(final SelectLearnActivity activity, char sign, int min, int max) {
        List<LearnCardData> cards = new ArrayList<>();
        for (int i = min; i < max + 1; i++) {
            cards.add(new LearnCardData(sign, i, activity.getResources().getColor(R.color.button_color_2), activity.getResources().getColor(R.color.text_color_dark)));
        }
        return cards;
    }

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_select);
    }

}
