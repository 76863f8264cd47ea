package dailydata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.achievement.Achievement;

/**
 * A month of daily challenges: its days, in order from the 1st, and its three trophies.
 */
public class AchievementGroup implements Serializable {
    public int month;
    public int titleRes;
    /**
     * The year, shown after the month's name.
     */
    public int monthNumber;
    public int id;
    public ArrayList<DailyChallengeDay> days = new ArrayList<>();
    public ArrayList<Achievement> achievements = new ArrayList<>();
    /**
     * Finished quizzes needed for each trophy; the progress bars show the same steps.
     */
    public List<Integer> limits;
    public List<Integer> thresholds;

    public ArrayList<DailyChallengeDay> getDays() {
        return days;
    }

    public int getCompleted() {
        int completed = 0;
        for (DailyChallengeDay day : days) {
            for (DailyQuiz quiz : day.quizzes) {
                completed += quiz.status != 0 ? 1 : 0;
            }
        }
        return completed;
    }

    public int getProgress() {
        return getCompleted();
    }
}
