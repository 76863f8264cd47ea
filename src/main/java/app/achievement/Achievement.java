package app.achievement;

import java.io.Serializable;

/**
 * A class with parameters of the achievement.
 */
public final class Achievement implements Serializable {
    public int rewardRes;
    public int requirement;
    /**
     * The handlers set this and keep it by serializing the whole list.
     */
    public boolean achieved = false;

    public Achievement(int rewardRes, int requirement) {
        this.rewardRes = rewardRes;
        this.requirement = requirement;
    }
}
