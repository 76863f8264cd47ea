package dailydata;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The daily-challenge months, newest first, kept in an app-private file.
 */
public final class DailyChallengeStore {
    public static final String FILE_NAME = "DailyChallenges.ser";

    public static ArrayList<AchievementGroup> groups = new ArrayList<>(), months = groups;

    /**
     * Replaces the list with the stored one; a missing or unreadable file gives an empty list.
     */
    public static void load(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE_NAME))) {
            groups = (ArrayList<AchievementGroup>) in.readObject();
        } catch (Exception e) {
            groups = new ArrayList<>();
        }
        refresh();
    }

    public static void save(Context context) {
        refresh();
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))) {
            out.writeObject(groups);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings the counts that the screens read in line with each quiz's status.
     */
    public static void refresh() {
        months = groups;
        for (AchievementGroup group : groups) {
            for (DailyChallengeDay day : group.days) {
                day.progress = 0;
                for (DailyQuiz quiz : day.quizzes) {
                    quiz.solved = quiz.progress = quiz.status != 0 ? 1 : 0;
                    day.progress += quiz.solved;
                }
            }
        }
    }
}
