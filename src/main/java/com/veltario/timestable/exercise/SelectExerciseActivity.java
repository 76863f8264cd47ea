/*
 * Lets the user pick a difficulty, an optional math action and one of six quiz types, then starts
 * that quiz. initData looks the views up into fields. onCreate attaches listener objects from
 * exerciseui, each handed this activity, whose public fields hold the current choices. Each quiz
 * button creates an Intent for its quiz class in nextIntent. buildQuizIntent then saves the
 * difficulty range to shared preferences, copies the fields into that Intent as extras, and passes
 * it to startActivityWithAd.
 */
package com.veltario.timestable.exercise;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;
import com.veltario.timestable.quiz.Quiz4ButtonsActivity;
import com.veltario.timestable.quiz.Quiz4EquationsActivity;
import com.veltario.timestable.quiz.QuizBalanceActivity;
import com.veltario.timestable.quiz.QuizCorrespondingPartsActivity;
import com.veltario.timestable.quiz.QuizInputAnswerActivity;
import com.veltario.timestable.quiz.QuizTrueFalseActivity;

import exerciseui.ActionButtonListener;
import exerciseui.AchievementsClickListener;
import exerciseui.SelectDifficultyListener;

import java.util.ArrayList;

public class SelectExerciseActivity extends MyAbstractActivity {
    public String quizCase = "exercise";
    /**
     * These defaults are the starting selection. numberMin and numberMax are sent as number_min
     * and number_max and are also saved as the last used range.
     */
    public String difficulty = "difficultyBasic";
    public ArrayList<LinearLayout> difficultyButtons;
    public int numberMin = 1;
    public int numberMax = 10;
    public ArrayList<Button> actionButtons;
    /**
     * '?' means no math action is chosen; while it stays '?', buildQuizIntent leaves the action
     * extra out.
     */
    public char action = '?';
    /**
     * Editor on the private appUsing preferences, created in onCreate; buildQuizIntent writes
     * through it on every quiz launch.
     */
    public SharedPreferences.Editor editor;
    public LinearLayout puzzleButton;
    public LinearLayout fourButtonsButton;
    public LinearLayout balanceButton;
    public LinearLayout trueFalseButton;

    public LinearLayout inputButton;

    public LinearLayout fourEquationsButton;

    public Button achievementsButton;

    /**
     * Intent for the quiz being started. Each quiz button replaces it before calling
     * buildQuizIntent, which fills this field rather than taking an Intent parameter.
     */
    public Intent nextIntent;

    @Override
    public void onCreate(Bundle bundle) {
        // The lists and views used below are assigned only in initData, so initData must have run
        // before the loops that follow.
        super.onCreate(bundle);
        // editor for storing the last selected difficulty
        editor = getSharedPreferences("appUsing", MODE_PRIVATE).edit();

        // LISTENERS FOR SELECTING THE DIFFICULTY
        for (int series = 0; series < difficultyButtons.size(); series ++) {
            // Each row's listener gets its index: 0 basic, 1 medium, 2 advanced, matching the
            // order initData adds them.
            difficultyButtons.get(series).setOnClickListener(new SelectDifficultyListener(this, series));
        }
        // A simulated tap on the basic row runs its listener just as a user tap would, so the
        // screen opens in the state that tapping basic gives.
        difficultyButtons.get(0).performClick();

        // LISTENERS FOR SELECTING THE MATH ACTION
        for (Button button : actionButtons) {
            // Each listener is handed its own button, so it knows which of the four action buttons
            // was tapped.
            button.setOnClickListener(new ActionButtonListener(this, button));
        }

        // LISTENERS FOR SELECTING THE TYPE OF QUIZ
        setQuizClickListeners();

        // listener for achievements button
        achievementsButton.setOnClickListener(new AchievementsClickListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_exercise;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final String getTitleText() {
        return getString(R.string.select_difficulty);
    }

    @Override
    public final void initData() {
        // for selecting a difficulty
        difficultyButtons = new ArrayList<>();
        difficultyButtons.add((LinearLayout) findViewById(R.id.button_basic));
        difficultyButtons.add((LinearLayout) findViewById(R.id.button_medium));
        difficultyButtons.add((LinearLayout) findViewById(R.id.button_advanced));

        // for selecting a math action
        actionButtons = new ArrayList<>();
        actionButtons.add((Button) findViewById(R.id.button_action_plus));
        actionButtons.add((Button) findViewById(R.id.button_action_minus));
        actionButtons.add((Button) findViewById(R.id.button_action_multiply));
        actionButtons.add((Button) findViewById(R.id.button_action_divide));

        // for selecting a quiz type
        puzzleButton = findViewById(R.id.button_puzzle);
        fourButtonsButton = findViewById(R.id.button_four_buttons);
        balanceButton = findViewById(R.id.button_balance);
        trueFalseButton = findViewById(R.id.button_true_false);
        inputButton = findViewById(R.id.button_input);
        fourEquationsButton = findViewById(R.id.button_four_equations);

        achievementsButton = findViewById(R.id.button_achievements);
    }

    /**
     * The background tint always changes. foreground_color goes to a Button's text, or else to the
     * direct children of the view, which must then be a ViewGroup for the cast to work. Only one
     * level of children is visited: images get a colour filter, text views (Buttons included) get
     * a text colour, and any other child keeps its colours.
     */
    public final void tintView(View view, int background_color, int foreground_color) {
        view.setBackgroundTintList(ColorStateList.valueOf(background_color));
        if (!(view instanceof Button)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View childView = ((ViewGroup) view).getChildAt(i);
                if (childView instanceof ImageView)
                    ((ImageView) childView).setColorFilter(foreground_color);
                else if (childView instanceof TextView)
                    ((TextView) childView).setTextColor(foreground_color);
            }
        } else {
            ((Button) view).setTextColor(foreground_color);
        }
    }

    /**
     * Every quiz button sets nextIntent to its quiz activity first and only then calls
     * buildQuizIntent, because that method fills whatever nextIntent holds at that moment. In the
     * other order, the extras would land on the previous tap's Intent.
     */
    public void setQuizClickListeners() {
        // LISTENERS FOR SELECTING THE TYPE OF QUIZ
        puzzleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(SelectExerciseActivity.this, QuizCorrespondingPartsActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });
        fourButtonsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(SelectExerciseActivity.this, Quiz4ButtonsActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });
        balanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(SelectExerciseActivity.this, QuizBalanceActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(SelectExerciseActivity.this, QuizInputAnswerActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });
        trueFalseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(SelectExerciseActivity.this, QuizTrueFalseActivity.class);
                // Extras put here are kept, because buildQuizIntent adds to this same Intent
                // instead of making a new one.
                nextIntent.putExtra("hide", 4);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });
        fourEquationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(SelectExerciseActivity.this, Quiz4EquationsActivity.class);
                nextIntent.putExtra("hide", 5);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });
    }

    /**
     * Saves the range under lastDifficulty, lastDifficultyMin and lastDifficultyMax with apply(),
     * which writes asynchronously, then copies the selection into nextIntent. Example: with the
     * defaults and no action chosen, the Intent gets quizCase exercise, difficulty
     * difficultyBasic, number_min 1, number_max 10 and no action extra.
     */
    public final Intent buildQuizIntent(int requestCode) {
        editor.putString("lastDifficulty", difficulty);
        editor.putInt("lastDifficultyMin", numberMin);
        editor.putInt("lastDifficultyMax", numberMax);
        editor.apply();

        nextIntent.putExtra("quizCase", quizCase);
        nextIntent.putExtra("difficulty", difficulty);
        nextIntent.putExtra("number_min", numberMin);
        nextIntent.putExtra("number_max", numberMax);
        // A chosen action goes in as a char extra, so the receiving quiz has to read it with
        // getCharExtra.
        if (action != '?') {
            nextIntent.putExtra("action", action);
        }
        return nextIntent;
    }

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_select);
    }

}
