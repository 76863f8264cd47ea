/*
 * Shows ten equations for one number and one math action in a grid, with three buttons for
 * practice quizzes on them. initViews reads the action and number from the launching Intent, and
 * initData finds the grid and buttons. onCreate then builds a lesson object for the action, asks
 * it for each step's operands and result, and writes them into the grid as text cells.
 * buildQuizIntent maps a sample type to a quiz activity and passes the same action and number on.
 */
package com.veltario.timestable.learn;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;
import com.veltario.timestable.quiz.Quiz4ButtonsActivity;
import com.veltario.timestable.quiz.QuizCorrespondingPartsActivity;
import com.veltario.timestable.quiz.QuizInputAnswerActivity;

import learnui.PracticeOneListener;
import learnui.PracticeTwoListener;
import learnui.PracticeThreeListener;

import operations.AdditionLesson;
import operations.DivisionLesson;
import operations.MultiplicationLesson;
import operations.Operand;
import operations.SubtractionLesson;

public class LearningActivity extends MyAbstractActivity {
    public Operand lesson;
    public char action;
    public int number;
    public String quizCase = "learn";
    public String difficulty = "difficultyBasic";
    public GridLayout gridLayout;
    public Button practiceOneButton;
    public Button practiceTwoButton;
    public Button practiceThreeButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // action comes from initViews, defaulting to 'x'. Only these four characters create a
        // lesson, and the loop below needs one.
        switch (action) {
            case '+':
                lesson = new AdditionLesson(number);
                break;
            case '-':
                lesson = new SubtractionLesson(number);
                break;
            case '÷':
                lesson = new DivisionLesson(number);
                break;
            case 'x':
                lesson = new MultiplicationLesson(number);
        }
        // add rows into the table step by step
        int row = 0;
        // Steps 1 to 10 each give one equation. step is set before calculate so that the fields
        // read next belong to this step. The five cells go in as first operand, operator, second
        // operand, '=' and result, so ten steps add 50 cells, with row counting the cells added so
        // far.
        for(int i=1;i<11;i++){
            lesson.step=i;
            lesson.calculate();

            // Only the first operand is right-aligned; -1 makes createCellView skip setGravity, so
            // the other cells keep TextView's default gravity.
            gridLayout.addView(createCellView("" + lesson.firstNumber, Gravity.END), row);
            row++;
            gridLayout.addView(createCellView("" + lesson.operator, -1), row);
            row++;
            gridLayout.addView(createCellView("" + lesson.secondNumber, -1), row);
            row++;
            gridLayout.addView(createCellView("=", -1), row);
            row++;
            gridLayout.addView(createCellView("" + lesson.result, -1), row);
            row++;
        }

        practiceOneButton.setOnClickListener(new PracticeOneListener(this));
        practiceTwoButton.setOnClickListener(new PracticeTwoListener(this));
        practiceThreeButton.setOnClickListener(new PracticeThreeListener(this));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_learning;
    }

    @Override
    public final void initViews() {
        // onCreate's switch and table need these values. With no extras, the result is the
        // multiplication table ('x') of 2.
        Intent intent = getIntent();
        action = intent.getCharExtra("action", 'x');
        number = intent.getIntExtra("number", 2);
    }

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_select);
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.learn_this_carefully);
    }

    @Override
    public final void initData() {
        gridLayout = findViewById(R.id.grid_layout);

        practiceOneButton = findViewById(R.id.button_practice_1);
        practiceTwoButton = findViewById(R.id.button_practice_2);
        practiceThreeButton = findViewById(R.id.button_practice_3);
    }

    /**
     * sampleType 1 opens the four-buttons quiz, 2 the input-answer quiz, and any other value the
     * corresponding-parts quiz. Every variant gets the same extras, including quizCase learn and
     * this lesson's action and number.
     */
    public final Intent buildQuizIntent(int sampleType) {
        Intent i;
        switch (sampleType) {
            case 1:
                i = new Intent(this, Quiz4ButtonsActivity.class);
                break;
            case 2:
                i = new Intent(this, QuizInputAnswerActivity.class);
                break;
            default:
                i = new Intent(this, QuizCorrespondingPartsActivity.class); // for activity corresponding parts
        }
        i.putExtra("quizCase", quizCase);
        i.putExtra("difficulty", difficulty);
        i.putExtra("action", action);
        i.putExtra("number", number);
        i.putExtra("hide", 3);
        return i;
    }

    /**
     * A gravity is applied only for a positive alignment: Gravity.END is positive, while -1 means
     * none. A weight of 1 on both specs with UNDEFINED positions lets GridLayout put each cell in
     * the next free slot and share space evenly.
     */
    public final TextView createCellView(String text, int alignment) {
        TextView cellTextView = new TextView(this);
        cellTextView.setText(text);
        cellTextView.setTextColor(getResources().getColor(R.color.text_color_light));
        // Pixels, matching getDimension, which already returns pixels, so the size is not scaled
        // twice.
        cellTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
        if (alignment > 0) {
            cellTextView.setGravity(alignment | Gravity.CENTER_VERTICAL);
        }
        android.widget.GridLayout.LayoutParams param = new android.widget.GridLayout.LayoutParams();
        param.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        cellTextView.setLayoutParams(param);
        return cellTextView;
    }
}
