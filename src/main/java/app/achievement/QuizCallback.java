package app.achievement;

import java.io.Serializable;

/**
 * Interface for communication between AchievementHandler and Activity
 */
public interface QuizCallback extends Serializable {
}
