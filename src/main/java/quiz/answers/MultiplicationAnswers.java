/*
 * Builds the multiple-choice strings for a multiplication question around whichever value carries
 * the "?". Each case gathers candidates in a set, removes the correct value, shuffles, keeps
 * answerCount - 1 and appends the correct value. In the result case the step between neighbours is
 * 2, or 4 for advanced difficulty. An operand divisible by 10 or 5 replaces that step with 10 or
 * 5, and products with an operand lowered by one are added as near misses.
 */
package quiz.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import questions.Question2;
import util.Logger2;

public final class MultiplicationAnswers extends AnswerGenerator {

    public MultiplicationAnswers(Question2 problem) {
        super(problem);
    }

    @Override
    public final void generate() {
        if (problem.getFirstOperandText().equals("?")) {
            answers = answersFor(problem.getFirstOperand());
        } else if (problem.getSecondOperandText().equals("?")) {
            answers = answersFor(problem.getSecondOperand());
        } else if (problem.getResultText().equals("?")) {
            int base = problem.getResult();
            Set<String> set = new HashSet<>();
            int eingabeAbstand = 2;
            if (problem.getDifficulty().equals("difficultyAdvanced")) {
                eingabeAbstand = 4;
            }

            // round narrow environments
            if (problem.getFirstOperand() % 10 == 0 || problem.getSecondOperand() % 10 == 0) {
                eingabeAbstand = 10;
            } else if (problem.getFirstOperand() % 5 == 0 || problem.getSecondOperand() % 5 == 0) {
                eingabeAbstand = 5;
            }
            addDescending(set, base, eingabeAbstand);
            addAscending(set, base, eingabeAbstand);

            int part1 = problem.getFirstOperand();
            int part2 = problem.getSecondOperand();

            // additionally add upper+lower value for multiplication
            if (part1 > 2 && part2 > 2) {
                // Example 6x7=42 adds 35, 30 and 36. The step-2 walk also gives 36, which is
                // stored once.
                set.add("" + ((part1 - 1) * part2));
                set.add("" + ((part1 - 1) * (part2 - 1)));
                set.add("" + (part1 * (part2 - 1)));
            }

            // remove possible duplicates with the correct solution
            set.remove("" + base);
            List<String> answerList = new ArrayList<>(set);
            Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
            Collections.shuffle(answerList);
            answers = answerList.subList(0, answerCount - 1);
            answers.add("" + base);
        }
        Logger2.getInstance().log("answerList: " + answers);
        Collections.shuffle(answers);
    }

    /**
     * Operand case: only the difficulty step, with no rounding rule and no near-miss products.
     */
    public final List<String> answersFor(int base) {
        Set<String> set = new HashSet<>();
        int eingabeAbstand = 2;
        if (problem.getDifficulty().equals("difficultyAdvanced")) {
            eingabeAbstand = 4;
        }
        addDescending(set, base, eingabeAbstand);
        addAscending(set, base, eingabeAbstand);
        set.remove("" + base);
        List<String> answerList = new ArrayList<>(set);
        Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
        Collections.shuffle(answerList);
        List<String> answers = answerList.subList(0, answerCount - 1);
        answers.add("" + base);
        return answers;
    }

}
