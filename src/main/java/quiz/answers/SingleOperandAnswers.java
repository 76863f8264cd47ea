package quiz.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import questions.Question2;
import util.Logger2;

public final class SingleOperandAnswers extends AnswerGenerator {

    public SingleOperandAnswers(Question2 problem) {
        super(problem);
    }

    @Override
    public final void generate() {
        if (problem.getFirstOperandText().equals("?")) {  // position "?+y=z"
            int base = problem.getFirstOperand();
            Set<String> answerSet = new HashSet<>();
            int eingabeAbstand = 2;
            if (problem.getDifficulty().equals("difficultyAdvanced")) {
                // The step is 2, or 6 for difficultyAdvanced. The addDescending called below is
                // the override at the end of this class.
                eingabeAbstand = 6;
            }
            addDescending(answerSet, base, eingabeAbstand);
            addAscending(answerSet, base, eingabeAbstand);

            // remove possible duplicates with the correct solution
            answerSet.remove("" + base);  // from input task
            List<String> answerList = new ArrayList<>(answerSet);
            Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
            Collections.shuffle(answerList);
            answers = answerList.subList(0, answerCount - 1);
            answers.add("" + base);
        } else if (problem.getSecondOperandText().equals("?")) {  // position "x+?=z"
            // Both positions use answersFor, with step 1, or 3 for difficultyAdvanced.
            answers = answersFor(problem.getSecondOperand());
        } else if (problem.getResultText().equals("?")) {  // position "x+y=?"
            answers = answersFor(problem.getResult());
        }
        Logger2.getInstance().log("answerList: " + answers);
        Collections.shuffle(answers);
    }

    public final List<String> answersFor(int resultN) {
        Set<String> answerSet = new HashSet<>();
        int eingabeAbstand = 1;
        if (problem.getDifficulty().equals("difficultyAdvanced")) {
            eingabeAbstand = 3;
        }
        super.addDescending(answerSet, resultN, eingabeAbstand);
        addAscending(answerSet, resultN, eingabeAbstand);
        answerSet.remove("" + resultN);
        List<String> answerList = new ArrayList<>(answerSet);
        Logger2.getInstance().log(problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult() + ", answerList: " + answerList);
        Collections.shuffle(answerList);
        // addAscending supplies answerCount - 1 distinct values, so the subList is always full.
        // The add appends to the backing list.
        List<String> answers = answerList.subList(0, answerCount - 1);
        answers.add("" + resultN);
        return answers;
    }

    /**
     * Lower values must be above 0, above the second operand and above the result, so fewer or
     * none may be added. Example: base 10, step 3, second operand 5, result 2 gives only 7. When
     * base is the result itself, no lower value passes, so only higher values appear.
     */
    @Override
    public void addDescending(Set<String> answerSet, int base, int step) {
        int current = base - step;
        int count = 0;
        // only positive values above both the second operand and the result
        while ((current > 0) && (count < answerCount - 1) && (current > problem.getSecondOperand()) && (current > problem.getResult())) {
            answerSet.add("" + (current));
            count++;
            current -= step;
        }
    }

}
