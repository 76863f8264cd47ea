package quiz.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import questions.Question2;
import util.Logger2;

/**
 * Generates answers that are expressions of the question's operation with results near the solution.
 */
public final class MixedOperationAnswers extends AnswerGenerator {

    public MixedOperationAnswers(Question2 problem) {
        super(problem);
    }

    /**
     * Generates all answers with the following rules:
     * The first and second operand of the question should be offset for the value generation.
     * The resulting answer is calculated with the offset operands.
     */
    @Override
    public final void generate() {
        // The correct answer is the unsolved expression, e.g. "6x7". The wrong answers are other
        // expressions whose results differ from it.
        String taskString = "" + problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand();
        int solution = solve(problem.getFirstOperand(), problem.getSecondOperand(), problem.getOperator());

        int maxPart1Part2Number = Math.max(Math.max(problem.getFirstOperand(), problem.getSecondOperand()), problem.getResult());
        double random = Math.random();
        // The offset stays 2 only when the largest value is between 101 and 399 and random is
        // below 0.7. Otherwise it is 1 when the largest value is below 400. At 400 or more it is
        // 2, 3, 4 or 5, with cut points 0.2, 0.5 and 0.75.
        int eingabeAbstand = 2;

        // random change for higher offset
        if (random >= 0.7 || maxPart1Part2Number <= 100 || maxPart1Part2Number >= 400) {
            if (maxPart1Part2Number >= 400) {
                if (random >= 0.2) {
                    if (random < 0.5) {
                        eingabeAbstand = 3;
                    } else if (random < 0.75) {
                        eingabeAbstand = 4;
                    } else {
                        eingabeAbstand = 5;
                    }
                }
            } else {
                eingabeAbstand = 1;
            }
        }

        // Entries are keyed by result value, so expressions with equal results collapse into one,
        // and the later putAll wins.
        HashMap<Integer, String> answersMap = new HashMap<>();
        answersMap.put(solution, taskString);
        int base = problem.getFirstOperand();
        int part2 = problem.getSecondOperand();

        HashMap<Integer, String> differentQuestions = new HashMap<>();
        // For "x" and "-", no variants are added unless both operands exceed the offset. In that
        // case only the count-up loop below supplies the wrong answers.
        if (problem.getOperator().equals("x") || problem.getOperator().equals("-")) {

            // general case: first - operand, second - operand
            if (base - eingabeAbstand > 0 && part2 - eingabeAbstand > 0) {
                differentQuestions.putAll(calculate(base + eingabeAbstand, part2 - eingabeAbstand, problem.getOperator()));
                differentQuestions.putAll(calculate(base - eingabeAbstand, part2 + eingabeAbstand, problem.getOperator()));
                differentQuestions.putAll(calculate(base + eingabeAbstand, part2, problem.getOperator()));
                if (base - eingabeAbstand > 0) {
                    differentQuestions.putAll(calculate(base - eingabeAbstand, part2, problem.getOperator()));
                }
                differentQuestions.putAll(calculate(base, part2 + eingabeAbstand, problem.getOperator()));
                if (part2 - eingabeAbstand > 0) {
                    differentQuestions.putAll(calculate(base, part2 - eingabeAbstand, problem.getOperator()));
                }
            }

        } else if (problem.getOperator().equals("+")) {  // different offset calculation for addition

            // general case: first + operand, second + operand
            differentQuestions.putAll(calculate(base + eingabeAbstand, part2 + eingabeAbstand, problem.getOperator()));
            // Only the larger operand is raised on its own.
            differentQuestions.putAll(base >= part2 ? calculate(base + eingabeAbstand, part2, problem.getOperator()) : calculate(base, part2 + eingabeAbstand, problem.getOperator()));
            if (base - eingabeAbstand > 0) {
                differentQuestions.putAll(calculate(base - eingabeAbstand, part2, problem.getOperator()));
            }
            if (part2 - eingabeAbstand > 0) {
                differentQuestions.putAll(calculate(base, part2 - eingabeAbstand, problem.getOperator()));
            }
            if (base - eingabeAbstand > 0 && part2 - eingabeAbstand > 0) {
                differentQuestions.putAll(calculate(base - eingabeAbstand, part2 - eingabeAbstand, problem.getOperator()));
            }

        } else {  // division case

            // general case: first / operand, second / operand
            int answer = base / part2;

            // Every division variant is built as divisor * quotient, so it divides evenly.
            // Example: 12÷3 with offset 2 gives 18÷3 (6), then 35÷5 (7). A second operand of 0
            // throws ArithmeticException in the division above.
            differentQuestions.putAll(calculate((part2 * (answer + eingabeAbstand)), part2 * (answer + eingabeAbstand) / (answer + eingabeAbstand), problem.getOperator()));
            // This overwrites base, so in the division case the count-up loop starts from this
            // value and not from the first operand.
            base = (part2 + eingabeAbstand) * (answer + eingabeAbstand + 1);
            differentQuestions.putAll(calculate(base, base / (answer + eingabeAbstand + 1), problem.getOperator()));


            // add more divided answer hints
            if (answer - eingabeAbstand > 0) {
                base = part2 * (answer - eingabeAbstand);
                differentQuestions.putAll(calculate(base, base / (answer - eingabeAbstand), problem.getOperator()));
            }
            if (answer - eingabeAbstand - 1 > 0) {
                base = (part2 + eingabeAbstand) * (answer - eingabeAbstand - 1);
                differentQuestions.putAll(calculate(base, base / (answer - eingabeAbstand - 1), problem.getOperator()));
            }

        }

        // if not enough different questions, simply do a count up always adding
        // new answer solutions till we have enough answers
        while (differentQuestions.size() < answerCount - 1) {
            // Raises the first operand one step at a time. A result that is already a key replaces
            // an entry instead of adding one, so the loop runs until answerCount - 1 distinct
            // results exist.
            differentQuestions.putAll(calculate(++base, part2, problem.getOperator()));
        }
        answersMap.putAll(differentQuestions);

        // remove possible duplicates with the correct solution
        answersMap.remove(solution);

        // fill answers
        List<String> answers = new ArrayList<>(answersMap.values());
        Collections.shuffle(answers);

        // put rest of answers inside the main answer list (equals to all answers of the current question)
        this.answers = answers.subList(0, answerCount - 1);
        this.answers.add(taskString);
        Logger2.getInstance().log("answerList: " + this.answers);
        // Shuffled again so the correct expression is not always last.
        Collections.shuffle(this.answers);
    }

    /**
     * Returns a single result-to-expression entry. The first operand is raised by 1 until the
     * result is non-zero. Example: 3-3 becomes 4-3 = 1, and 2÷5 becomes 5÷5 = 1. With an operator
     * solve does not know, the result stays 0 and the loop does not end.
     */
    public final Map<Integer, String> calculate(int firstOperand, int secondOperand, String operator) {
        HashMap<Integer, String> answers = new HashMap<>();
        int offset = -1;
        int result = 0;

        // raise the first operand until the result is not 0
        do {
            result = solve(firstOperand + ++offset, secondOperand, operator);
        } while (result == 0);
        answers.put(result, "" + (firstOperand + offset) + operator + secondOperand);
        return answers;
    }

    /**
     * Applies the operator to both operands.
     *
     * @param operand1 Left Operand.
     * @param operand2 Right Operand.
     * @param operator The operator used for the current question (x,÷,+,-).
     * @return The answer to the expression, 0 for an unknown operator.
     */
    public final int solve(int operand1, int operand2, String operator) {
        int result = 0;
        switch (operator) {
            case "x":  // case 1: multiplication
                result = operand1 * operand2;
                break;
            case "÷":  // case 2: dividing
                // Integer division truncates, e.g. 7÷2 gives 3. A divisor of 0 throws
                // ArithmeticException.
                result = operand1 / operand2;
                break;
            case "+":  // case 3: add
                result = operand1 + operand2;
                break;
            case "-":  // case 4: subtraction
                result = operand1 - operand2;
                break;
        }
        return result;
    }

}
