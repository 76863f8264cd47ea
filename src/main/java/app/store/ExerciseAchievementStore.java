package app.store;

import android.content.Context;

import com.veltario.timestable.R;

import java.io.ObjectInputStream;
import java.util.ArrayList;

import app.achievement.Achievement;

/**
 * The twelve exercise trophies, in the order the handler checks them: basic, medium and advanced,
 * each for 3 and 10 exercises, then for 5 and 10 perfect ones in a row. The handler writes the
 * list back to the same file.
 */
public final class ExerciseAchievementStore {
    public static final String FILE_NAME = "AchievementsExercise.ser";
    public static final int[] REQUIREMENTS = {3, 10, 5, 10, 3, 10, 5, 10, 3, 10, 5, 10};

    public static ArrayList<Achievement> achievements = new ArrayList<>();

    public static void load(Context context) {
        achievements = read(context, FILE_NAME, REQUIREMENTS);
    }

    /**
     * The stored list, or new trophies for the requirements when the file is missing, unreadable
     * or too short. Four trophies of each level share the level's picture.
     */
    public static ArrayList<Achievement> read(Context context, String fileName, int[] requirements) {
        ArrayList<Achievement> list;
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            list = (ArrayList<Achievement>) in.readObject();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        if (list.size() < requirements.length) {
            list = new ArrayList<>();
            int[] trophies = {R.drawable.ic_trophy_basic, R.drawable.ic_trophy_medium, R.drawable.ic_trophy_advanced};
            for (int i = 0; i < requirements.length; i++) {
                list.add(new Achievement(trophies[i / 4], requirements[i]));
            }
        }
        return list;
    }
}
