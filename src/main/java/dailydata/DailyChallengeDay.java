package dailydata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A day of the calendar with its two quizzes. done means the day has been reached.
 */
public class DailyChallengeDay implements Serializable {
    public ArrayList<DailyQuiz> quizzes = new ArrayList<>();
    public int quizTotal;
    public boolean done;
    public boolean unlocked;
    public boolean unlockedByAd;
    /**
     * The number of finished quizzes.
     */
    public int progress;
}
