package app.achievement;

import android.content.Intent;

import java.io.Serializable;

public interface AchievementHandler extends Serializable {
    /**
     * Call this before checkAchievements, which passes the intent on to the dialog or the ad.
     */
    void setIntent(Intent intent);
    void checkAchievements();
}
