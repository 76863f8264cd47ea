package dailydata;

import java.io.Serializable;
import java.util.List;

/**
 * One quiz of a daily-challenge day. Its operands and questions are kept once it was played, so
 * that it repeats the same numbers.
 */
public class DailyQuiz implements Serializable {
    public Class<?> activityClass;
    /**
     * 0 while open, 1 once finished. solved and progress repeat it for the screens that read them.
     */
    public int status;
    public int solved;
    public int progress;
    public List operands;
    public List questions;
}
