package learnui;

import android.view.View;

import com.veltario.timestable.learn.LearningActivity;

/**
 * Practises the lesson in the four-button quiz; the other two practice buttons pick other quizzes.
 */
public class PracticeOneListener implements View.OnClickListener {
    public final LearningActivity activity;
    public final int sampleType;

    public PracticeOneListener(LearningActivity activity) {
        this(activity, 1);
    }

    public PracticeOneListener(LearningActivity activity, int sampleType) {
        this.activity = activity;
        this.sampleType = sampleType;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityWithAd(activity.buildQuizIntent(sampleType));
    }
}
