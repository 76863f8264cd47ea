/*
 * Test-mode version of the exercise selection screen. It reuses the parent screen with its own
 * layout and sets quizCase to "test" once the parent's onCreate has run. Each of the six quiz
 * buttons first stores an intent for its timed test activity in nextIntent. It then starts
 * buildQuizIntent(-1)'s result through startActivityWithAd. The true/false and four-equation
 * buttons also put a "hide" extra on nextIntent before the build.
 */
package com.veltario.timestable.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltario.timestable.R;
import com.veltario.timestable.exercise.SelectExerciseActivity;

public class SelectTestActivity extends SelectExerciseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned after super.onCreate returns, so code that runs inside the parent's onCreate
        // still sees the earlier value.
        quizCase = "test";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_select_test;
    }

    @Override
    public final void setQuizClickListeners() {
        puzzleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextIntent is assigned before buildQuizIntent is called, in every handler here.
                // Keep that order when adding buttons.
                nextIntent = new Intent(SelectTestActivity.this, TestCorrespondingPartsActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });

        fourButtonsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(SelectTestActivity.this, Test4ButtonsActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });


        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(SelectTestActivity.this, TestInputAnswerActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });

        trueFalseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(SelectTestActivity.this, TestTrueFalseActivity.class);
                // The extra goes on nextIntent, not on the built intent, so it must be put before
                // buildQuizIntent runs.
                nextIntent.putExtra("hide", 4);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });

        fourEquationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(SelectTestActivity.this, Test4EquationActivity.class);
                // Same pattern as the true/false button, with the value 5.
                nextIntent.putExtra("hide", 5);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });


        balanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(SelectTestActivity.this, TestBalanceActivity.class);
                startActivityWithAd(buildQuizIntent(-1));
            }
        });
    }
}
