package quiz.answers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import questions.Question2;

/**
 * Base for the answer generators. The helpers here read answerCount, so it must be set before
 * generate() runs. With the default 0 the loops add nothing and the later subList calls throw.
 */
public abstract class AnswerGenerator implements Serializable {

    public int answerCount;
    /**
     * list with all answers of the current question
     */
    public List<String> answers;

    public Question2 problem;

    public AnswerGenerator(Question2 problem) {
        this.problem = problem;
        answers = new ArrayList<>();
    }

    /**
     * Adds answers of values to base that are less than base.
     *
     * @param answerSet       Answers will be added to this set.
     * @param base            The base value below which values will be calculated in 'step'-intervals.
     * @param step            Interval between the answers.
     */
    public void addDescending(Set<String> answerSet, int base, int step) {
        // Adds at most answerCount - 1 values below base, in steps of step, and stops before
        // reaching 1. It can therefore add fewer. Example: base 7, step 2, answerCount 4 adds 5
        // and 3, but not 1.
        int current = base - step;
        int count = 0;
        while (current > 1 && count < answerCount - 1) {
            answerSet.add(current + "");
            count++;  // nur positive answer werden generiert
            current -= step;
        }
    }

    /**
     * Adds answers of values to base that are greater than base.
     *
     * @param answerSet       Answers will be added to this set.
     * @param base            The base value above which values will be calculated in 'step'-intervals.
     * @param step            Interval between the answers.
     */
    public final void addAscending(Set<String> answerSet, int base, int step) {
        // Always adds exactly answerCount - 1 distinct values above base, with no upper bound.
        // Example: base 7, step 2, answerCount 4 adds 9, 11 and 13.
        int current = base + step;
        int count = 0;
        while (count < answerCount - 1) {
            answerSet.add(current + "");
            current += step;
            count++;
        }
    }

    /**
     * Generates and sets the answers for the current question.
     */
    abstract public void generate();
}
