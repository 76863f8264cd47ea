/*
 * Summary screen after a quiz. initViews reads the right and wrong counts and the answer list from
 * the intent, and initData looks up the views. onCreate then shows both counts and picks a message
 * from the number of right answers: a fixed text for 0–2, otherwise a random pick among several
 * candidates. It wires the two count areas and the show-results button to
 * ResultShowResultsListener and the OK button to ResultOkListener. Pressing back leads to the main
 * screen through startActivityWithAd.
 */
package com.veltario.timestable.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltario.timestable.MainActivity;
import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import listeners.ResultOkListener;
import listeners.ResultShowResultsListener;

import model.Answer;

public class ResultActivity extends MyAbstractActivity {

    public List<Answer> userAnswers;

    public int rightAnswers;
    public int wrongAnswers;

    public LinearLayout correctAnswersLayout;
    public LinearLayout wrongAnswersLayout;

    public TextView correctCountView;
    public TextView wrongCountView;
    public TextView messageView;

    public Button showResultsButton;
    public Button okButton;

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_result);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_result;
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();

        // A missing extra defaults to 0, which selects the result_0 message below.
        rightAnswers = intent.getIntExtra("rightAnswers", 0);
        wrongAnswers = intent.getIntExtra("wrongAnswers", 0);

        // Same unchecked Serializable cast as on the details screen. It is null if the extra is
        // absent.
        userAnswers = (List<Answer>) intent.getSerializableExtra("userAnswers");
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.summary);
    }

    @Override
    public final void initData() {
        correctAnswersLayout = findViewById(R.id.button_correct_answers);
        wrongAnswersLayout = findViewById(R.id.button_wrong_answers);
        correctCountView = findViewById(R.id.correct_answers);
        wrongCountView = findViewById(R.id.wrong_answers);
        messageView = findViewById(R.id.message);
        showResultsButton = findViewById(R.id.button_show_results);
        okButton = findViewById(R.id.button_ok);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Concatenating with "" turns the int into text. Passing the int alone to setText would
        // treat it as a string resource id.
        correctCountView.setText("" + rightAnswers);
        wrongCountView.setText("" + wrongAnswers);

        String message;
        List<String> messages = new ArrayList<>();

        // Counts above 9 and any negative count fall through to the final else. Example:
        // rightAnswers = 6 builds a four-entry list, so each of result_7, result_4, result_3 and
        // result_6 has a one-in-four chance.
        if (rightAnswers == 0) {
            message = getResources().getString(R.string.result_0);
        } else if (rightAnswers == 1) {
            message = getResources().getString(R.string.result_1);
        } else if (rightAnswers == 2) {
            message = getResources().getString(R.string.result_2);
        } else if (rightAnswers == 3) {
            messages.add(getResources().getString(R.string.result_3));
            messages.add(getResources().getString(R.string.result_4));
            // The order of entries does not change the odds, because pickRandomMessage draws a
            // uniform index.
            message = pickRandomMessage(messages);
        } else if (rightAnswers == 4) {
            // Same two candidates as the three-answer case, listed in the other order.
            messages.add(getResources().getString(R.string.result_4));
            messages.add(getResources().getString(R.string.result_3));
            message = pickRandomMessage(messages);
        } else if (rightAnswers == 5) {
            messages.add(getResources().getString(R.string.result_7));
            messages.add(getResources().getString(R.string.result_4));
            messages.add(getResources().getString(R.string.result_3));
            message = pickRandomMessage(messages);
        } else if (rightAnswers == 6) {
            messages.add(getResources().getString(R.string.result_7));
            messages.add(getResources().getString(R.string.result_4));
            messages.add(getResources().getString(R.string.result_3));
            messages.add(getResources().getString(R.string.result_6));
            message = pickRandomMessage(messages);
        } else if (rightAnswers == 7) {
            messages.add(getResources().getString(R.string.result_7));
            messages.add(getResources().getString(R.string.result_4));
            messages.add(getResources().getString(R.string.result_6));
            message = pickRandomMessage(messages);
        } else if (rightAnswers == 8 || rightAnswers == 9) {
            messages.add(getResources().getString(R.string.result_7));
            messages.add(getResources().getString(R.string.result_8));
            messages.add(getResources().getString(R.string.result_6));
            message = pickRandomMessage(messages);
        } else {
            messages.add(getResources().getString(R.string.result_10_1));
            messages.add(getResources().getString(R.string.result_10_2));
            messages.add(getResources().getString(R.string.result_10_3));
            messages.add(getResources().getString(R.string.result_10_4));
            message = pickRandomMessage(messages);
        }
        messageView.setText(message);

        ImageButton goBackButton = findViewById(R.id.button_go_back);
        // Swaps the shared back button's icon for a close icon on this screen.
        goBackButton.setImageResource(R.drawable.ic_close);

        List<View> buttons = new ArrayList<>();
        buttons.add(correctAnswersLayout);
        buttons.add(wrongAnswersLayout);
        buttons.add(showResultsButton);

        // All three views open the detailed results. Each gets its own listener instance.
        for (View button : buttons) {
            button.setOnClickListener(new ResultShowResultsListener(ResultActivity.this));
        }

        okButton.setOnClickListener(new ResultOkListener(ResultActivity.this));
    }

    /**
     * nextInt(size) returns an index from 0 to size-1 with equal chance. An empty list would make
     * nextInt throw IllegalArgumentException. Every caller here passes two to four entries.
     */
    public final String pickRandomMessage(List<String> messages) {
        Random random = new Random();

        return messages.get(random.nextInt(messages.size()));
    }

    /**
     * Back does not return to the finished quiz. It starts MainActivity through the ad-aware
     * starter instead.
     */
    @Override
    public final void onBackPressed() {
        Intent nextIntent = new Intent(ResultActivity.this, MainActivity.class);

        startActivityWithAd(nextIntent);
    }
}
