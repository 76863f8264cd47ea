package app.store;

import android.content.Context;

import java.util.ArrayList;

import app.achievement.Achievement;

/**
 * The twelve test trophies, in the order the handler checks them: basic, medium and advanced,
 * each for 3, 10, 20 and 30 tests.
 */
public final class TestAchievementStore {
    public static final String FILE_NAME = "AchievementsTest.ser";
    public static final int[] REQUIREMENTS = {3, 10, 20, 30, 3, 10, 20, 30, 3, 10, 20, 30};

    public static ArrayList<Achievement> achievements = new ArrayList<>();

    public static void load(Context context) {
        achievements = ExerciseAchievementStore.read(context, FILE_NAME, REQUIREMENTS);
    }
}
