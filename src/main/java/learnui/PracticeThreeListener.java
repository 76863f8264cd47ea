package learnui;

import com.veltario.timestable.learn.LearningActivity;

/**
 * Practises the lesson in the matching quiz.
 */
public class PracticeThreeListener extends PracticeOneListener {
    public PracticeThreeListener(LearningActivity activity) {
        super(activity, 3);
    }
}
