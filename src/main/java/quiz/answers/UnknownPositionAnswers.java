/*
 * Builds multiple-choice strings for a question whose "?" may sit in any of the three positions,
 * with a separate step rule for each position. Each branch collects neighbours in a set through
 * the inherited walks and removes the correct value. It then shuffles, keeps answerCount - 1 and
 * appends the correct value, and the whole list is shuffled again at the end. Only the result
 * branch adds extra candidates, made by integer division with operands lowered by one.
 */
package quiz.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import questions.Question2;
import util.Logger2;

public final class UnknownPositionAnswers extends AnswerGenerator {

    public UnknownPositionAnswers(Question2 problem) {
        super(problem);
    }

    @Override
    public final void generate() {
        if (problem.getFirstOperandText().equals("?")) {  // equals position "?+y=z"
            int base = problem.getFirstOperand();
            Set<String> answerSet = new HashSet<>();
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
            addDescending(answerSet, base, eingabeAbstand);
            addAscending(answerSet, base, eingabeAbstand);

            // remove possible duplicates with the correct solution
            answerSet.remove("" + base);
            List<String> answerList = new ArrayList<>(answerSet);
            Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
            Collections.shuffle(answerList);
            answers = answerList.subList(0, answerCount - 1);
            answers.add("" + base);
        } else if (problem.getSecondOperandText().equals("?")) {  // equals position "x+?=z"
            int base = problem.getSecondOperand();
            Set<String> answerSet = new HashSet<>();
            // Second operand: step 1, or 2 when advanced, with no rounding rule.
            int eingabeAbstand = 1;
            if (problem.getDifficulty().equals("difficultyAdvanced")) {
                eingabeAbstand = 2;
            }
            // addDescending keeps only values above 1, so a small base gets few or no lower
            // values. Base 3 with step 2 gets none, and addAscending still fills answerCount - 1.
            addDescending(answerSet, base, eingabeAbstand);
            addAscending(answerSet, base, eingabeAbstand);

            // remove possible duplicates with the correct solution
            answerSet.remove("" + base);
            List<String> answerList = new ArrayList<>(answerSet);
            Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
            Collections.shuffle(answerList);
            answers = answerList.subList(0, answerCount - 1);
            answers.add("" + base);
        } else if (problem.getResultText().equals("?")) {  // equals position "x+y=?"
            int base = problem.getResult();
            Set<String> answerSet = new HashSet<>();
            int eingabeAbstand = 1;
            if (problem.getDifficulty().equals("difficultyAdvanced")) {
                eingabeAbstand = 2;
            }
            addDescending(answerSet, base, eingabeAbstand);
            addAscending(answerSet, base, eingabeAbstand);

            int part1 = problem.getFirstOperand();
            int part2 = problem.getSecondOperand();

            // additionally add upper+lower value for division
            if (part2 > 2 && part1 > part2) {
                answerSet.add("" + (((part1 - 1) / part2)));
                answerSet.add("" + (((part1 - 1) / (part2 - 1))));
                answerSet.add("" + ((part1 / (part2 - 1))));
            }

            // remove possible duplicates with the correct solution
            answerSet.remove("" + base);
            List<String> answerList = new ArrayList<>(answerSet);
            Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
            Collections.shuffle(answerList);
            // The ascending walk guarantees at least answerCount - 1 candidates, so the cut cannot
            // run past the list.
            answers = answerList.subList(0, answerCount - 1);
            answers.add("" + base);
        }

        // With no "?" anywhere, the list from the constructor is logged and shuffled unchanged.
        Logger2.getInstance().log("answerList: " + answers);
        Collections.shuffle(answers);
    }

}
