package learnui;

import com.veltario.timestable.learn.LearningActivity;

/**
 * Practises the lesson in the typed-answer quiz.
 */
public class PracticeTwoListener extends PracticeOneListener {
    public PracticeTwoListener(LearningActivity activity) {
        super(activity, 2);
    }
}
