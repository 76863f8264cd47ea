package progress;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import timestable.ui.ProgressAnimation;

/**
 * The countdown of one question on the progress bar, and the hearts of a timed test.
 */
public class QuizProgress {
    public Context context;
    public QuizCallback callback;
    public ImageView timerView;
    public ArrayList<ImageView> heartViews;
    public ProgressBar bar;
    public int duration;
    public int savedProgress;
    public int hearts;
    /**
     * The running countdown under the two names the screens use.
     */
    public ProgressAnimation animation, animator;

    public QuizProgress(Context context, QuizCallback callback, ImageView timerView,
                        ArrayList<ImageView> heartViews, ProgressBar bar, int duration) {
        this.context = context;
        this.callback = callback;
        this.timerView = timerView;
        this.heartViews = heartViews;
        this.bar = bar;
        this.duration = duration;
        hearts = heartViews.size();
        timerView.setVisibility(View.VISIBLE);
        for (ImageView heart : heartViews) {
            heart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the bar down from full to empty in duration ms, replacing a running countdown.
     */
    public void start() {
        final ProgressAnimation old = animation;
        final ProgressAnimation countdown = new ProgressAnimation(bar, duration, 0);
        animation = animator = countdown;
        if (old != null) {
            old.cancel();
        }
        bar.setMax(duration);
        countdown.setDuration(duration);
        countdown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // A cancel or a newer countdown also ends this one; only an empty bar is a timeout.
                if (countdown == animation && bar.getProgress() == 0) {
                    onTimeout();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        bar.startAnimation(countdown);
    }

    public void onTimeout() {
        callback.onConfirm(false);
        callback.onNoAnswer();
    }

    /**
     * Takes one heart. Returns false, after telling the callback, when none is left.
     */
    public boolean removeHeart() {
        hearts--;
        heartViews.get(hearts).setVisibility(View.INVISIBLE);
        if (hearts > 0) {
            return true;
        }
        callback.onOutOfHearts();
        return false;
    }
}
