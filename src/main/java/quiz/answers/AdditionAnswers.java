/*
 * Builds the multiple-choice strings for an addition question around whichever value carries the
 * "?". Candidate values come from the inherited addDescending and addAscending walks, at a step of
 * 1 or 5 for advanced difficulty. They are gathered in a set so repeats collapse, and the correct
 * value is removed. The rest are shuffled and cut to answerCount - 1, then the correct value is
 * appended before a final shuffle.
 */
package quiz.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import questions.Question2;
import util.Logger2;

public final class AdditionAnswers extends AnswerGenerator {

    public AdditionAnswers(Question2 problem) {
        super(problem);
    }

    @Override
    public final void generate() {
        // With no "?" in any position, answers stays the list the constructor made.
        if (problem.getFirstOperandText().equals("?")) {
            answers = answersFor(problem.getFirstOperand());
        } else if (problem.getSecondOperandText().equals("?")) {
            answers = answersFor(problem.getSecondOperand());
        } else if (problem.getResultText().equals("?")) {
            int base = problem.getResult();
            Set<String> set = new HashSet<>();
            int eingabeAbstand = 1;
            if (problem.getDifficulty().equals("difficultyAdvanced")) {
                eingabeAbstand = 5;
            }
            addDescending(set, base, eingabeAbstand);
            addAscending(set, base, eingabeAbstand);

            int part1 = problem.getFirstOperand();
            int part2 = problem.getSecondOperand();

            // additionally add upper+lower value for addition
            if (part1 > 2 && part2 > 2) {
                // Near-miss sums with one operand lowered by one; for 7+5 these add 11, 10 and 11,
                // which the set stores once.
                set.add("" + ((part1 - 1) + part2));
                set.add("" + (((part1 - 1) + (part2 - 1))));
                set.add("" + ((part1 + part2 - 1)));
            }

            // remove possible duplicates with the correct solution
            set.remove("" + base);
            List<String> answerList = new ArrayList<>(set);
            Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
            Collections.shuffle(answerList);
            // addAscending alone supplies answerCount - 1 values other than base, so the cut fits.
            // Example 7+5=12 with answerCount 4: the set {9,10,11,13,14,15} is shuffled, three are
            // kept and 12 is appended through the subList view.
            answers = answerList.subList(0, answerCount - 1);
            answers.add("" + base);
        }
        Logger2.getInstance().log("answerList: " + answers);
        Collections.shuffle(answers);
    }

    /**
     * Operand case: the same walk without the near-miss sums.
     */
    public final List<String> answersFor(int base) {
        Set<String> set = new HashSet<>();
        int eingabeAbstand = 1;
        if (problem.getDifficulty().equals("difficultyAdvanced")) {
            eingabeAbstand = 5;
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
