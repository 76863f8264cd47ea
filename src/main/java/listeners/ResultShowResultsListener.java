/*
 * Opens the answer-details screen on a tap and passes it the result screen's answers as a
 * serialized extra under the key "userAnswers".
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.veltario.timestable.result.DetailsActivity;
import com.veltario.timestable.result.ResultActivity;

import java.io.Serializable;

/**
 * Opens the list of every answer of the quiz.
 */
public class ResultShowResultsListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultShowResultsListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        // The cast selects the Serializable overload of putExtra; the details screen has to read
        // the same key.
        intent.putExtra("userAnswers", (Serializable) activity.userAnswers);
        activity.startActivityWithAd(intent);
    }
}
