package countdown;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import progress.QuizCallback;
import progress.QuizProgress;

/**
 * One countdown for a whole daily quiz: when it runs out the quiz is failed.
 */
public class QuizCountdown extends QuizProgress {
    public QuizCountdown(Context context, QuizCallback callback, ImageView timerView,
                         ArrayList<ImageView> heartViews, ProgressBar bar, int duration) {
        super(context, callback, timerView, heartViews, bar, duration);
    }

    @Override
    public void onTimeout() {
        callback.onConfirm(false);
        callback.onOutOfHearts();
    }
}
