/*
 * Shows a table of every answer from a finished quiz. initViews reads the answer list from the
 * launching intent, and initData looks up the grid and the OK button. Both results are used right
 * after super.onCreate returns, so they must be set by then. onCreate then appends one row of
 * three cells per answer: the question, the user's answer coloured by correctness, and the right
 * answer. createCell builds each cell.
 */
package com.veltario.timestable.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;

import java.util.List;

import listeners.DetailsOkListener;

import model.Answer;

public class DetailsActivity extends MyAbstractActivity {

    /**
     * Filled from the "userAnswers" extra. onCreate calls size() on it, so it must be non-null by
     * then.
     */
    public List<Answer> userAnswers;
    public GridLayout gridLayout;
    public Button okButton;

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_result);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_details;
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();

        // Unchecked cast of a Serializable extra. If the extra is absent, getSerializableExtra
        // returns null and the loop in onCreate would throw on it.
        userAnswers = (List<Answer>) intent.getSerializableExtra("userAnswers");
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.your_results);
    }

    @Override
    public final void initData() {
        gridLayout = findViewById(R.id.grid_layout);
        okButton = findViewById(R.id.button_ok);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener gets this activity, so it can act on its state.
        okButton.setOnClickListener(new DetailsOkListener(DetailsActivity.this));

        // cells are added after the first three of the grid
        int currentPosition = 3;
        // Example with two answers: the first row goes to child indices 3, 4 and 5, and the second
        // to 6, 7 and 8. Each addView index is one past the previous one, so rows stay in list
        // order.
        for (int i = 0; i < userAnswers.size(); i++) {
            // Picks the highlight passed for the user's answer cell: 1 when correct, 0 when wrong.
            boolean isCorrect = userAnswers.get(i).correct;

            // one row of three cells per answer
            int columnPosition = currentPosition;
            gridLayout.addView(createCell(userAnswers.get(i).question + " ",
                    Gravity.START, -1), columnPosition++);

            // Only the middle cell gets a highlight. The question and right-answer cells pass -1
            // and keep the default background.
            gridLayout.addView(createCell(" " + userAnswers.get(i).userAnswer + " ",
                    Gravity.CENTER_HORIZONTAL, isCorrect ? 1 : 0), columnPosition++);

            gridLayout.addView(createCell(" " + userAnswers.get(i).rightAnswer + " ",
                    Gravity.CENTER_HORIZONTAL, -1), columnPosition++);
            // Carries the next free child index into the next answer's row.
            currentPosition = columnPosition;
        }
    }

    /**
     * highlight 1 gives the green background, 0 the wrong-answer colour, and -1 gives neither and
     * skips the width change.
     */
    public final View createCell(String text, int gravity, int highlight) {
        TextView cell = new TextView(this);
        cell.setText(text);
        cell.setTextColor(getResources().getColor(R.color.text_color_light));
        // Both gravities used here are positive constants, so they are always applied. A gravity
        // of 0 would leave the TextView's default alignment.
        if (gravity > 0) {
            cell.setGravity(gravity);
        }
        if (highlight == 1) {
            cell.setBackgroundResource(R.color.button_color_green);
        } else if (highlight == 0) {
            cell.setBackgroundResource(R.color.button_color_wrong);
        }
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
        // Keeps long question texts on one line so every row has the same height.
        cell.setMaxLines(1);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // UNDEFINED lets GridLayout place the cell in the next free slot. The weight of 1 shares
        // spare row and column space evenly among cells.
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        cell.setLayoutParams(params);

        if (highlight != -1) {
            GridLayout.LayoutParams cellParams = (GridLayout.LayoutParams) cell.getLayoutParams();
            cellParams.width = cellParams.height;
            cell.setLayoutParams(cellParams);
        }

        return cell;
    }
}
