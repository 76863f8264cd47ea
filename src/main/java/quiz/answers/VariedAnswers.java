/*
 * Builds answer choices that are whole equations "a op b = r": the question's own equation plus
 * variants whose operands are shifted by a random offset from 1 to 5. Offsets above 2 occur only
 * when the largest number in the question is at least 400. Each variant passes through
 * expressionsFor, which raises the first operand until the result is non-zero (and, for division,
 * exact) and returns one result-to-equation entry. The entries are shuffled and cut to answerCount
 * - 1, and the true equation is added. When no variant qualifies, the question's operands are
 * reused with a different operator.
 */
package quiz.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import questions.Question2;
import util.Logger2;

/**
 * Generates answers that are full equations with varied operands, falling back to another operation.
 */
public final class VariedAnswers extends AnswerGenerator {

    public VariedAnswers(Question2 problem) {
        super(problem);
    }

    @Override
    public final void generate() {
        String numberString = "" + problem.getFirstOperand() + problem.getOperator() + problem.getSecondOperand() + "=" + problem.getResult();
        int solutionHelp; // offset applied to the operands
        int maxPart1Part2Number = Math.max(Math.max(problem.getFirstOperand(), problem.getSecondOperand()), problem.getResult());

        // For the largest number m, m ≤ 100 gives offset 1. For 100 < m < 400, rand below 0.7
        // gives 2 and anything else gives 1. For m ≥ 400, rand below 0.2 gives 2, below 0.5 gives
        // 3, below 0.75 gives 4, and otherwise 5. Example: m 250 with rand 0.8 falls through to 1.
        double rand = Math.random();
        // random change for higher offset
        if (rand < 0.7 && maxPart1Part2Number > 100 && maxPart1Part2Number < 400) {
            solutionHelp = 2;
        } else if (maxPart1Part2Number >= 400) {
            solutionHelp = 2;
            if (rand >= 0.2) {
                if (rand < 0.5) {
                    solutionHelp = 3;
                } else if (rand < 0.75) {
                    solutionHelp = 4;
                } else {
                    solutionHelp = 5;
                }
            }
        } else {
            solutionHelp = 1;
        }

        // Entries are keyed by result, so equations with equal results collapse. There is no
        // count-up loop here, so having fewer than answerCount - 1 entries makes the subList below
        // throw.
        HashMap<Integer, String> answersMap = new HashMap<>();
        int base = problem.getFirstOperand();
        int part2 = problem.getSecondOperand();

        // check with part 1 values solutionHelp starting +/- narrow environment
        HashMap<Integer, String> differentQuestions = new HashMap<>();

        // Variants are built only when both operands exceed the offset. Otherwise the fallback below
        // supplies a single equation with another operator.
        if (base - solutionHelp > 0 && part2 - solutionHelp > 0) {
            double rand2 = Math.random();
            // Addition variants with offset h: below 0.15, (a+h)+(b-h), which keeps the sum; below
            // 0.3, (a+h)+(b+h); otherwise (a-2h)+(b+h) and (a+2h)+(b-h), one offset below and
            // above. Example 7+5 with h 1: 8+4=12, 8+6=14, or 5+6=11 and 9+4=13.
            if (problem.getOperator().equals("+")) {  // plus
                if (rand2 < 0.15) {
                    differentQuestions.putAll(expressionsFor(base + solutionHelp, part2 - solutionHelp, problem.getOperator()));
                } else if (rand2 < 0.3) {
                    differentQuestions.putAll(expressionsFor(base + solutionHelp, part2 + solutionHelp, problem.getOperator()));
                } else {
                    int differenzBase = base + part2;
                    if (differenzBase - solutionHelp - (part2 + solutionHelp) > 0 && (part2 + solutionHelp) > 0) {
                        differentQuestions.putAll(expressionsFor(differenzBase - solutionHelp - (part2 + solutionHelp), part2 + solutionHelp, problem.getOperator()));
                    }
                    if (differenzBase + solutionHelp - (part2 - solutionHelp) > 0 && (part2 - solutionHelp) > 0) {
                        differentQuestions.putAll(expressionsFor(differenzBase + solutionHelp - (part2 - solutionHelp), part2 - solutionHelp, problem.getOperator()));
                    }
                }
            } else if (problem.getOperator().equals("-")) {  // minus
                // Subtraction variants: the first two shift both operands together and keep the
                // difference. Otherwise (a+h)-(b+2h) and (a-h)-(b-2h) give differences h below and
                // above. Example 9-4 with h 1: 8-3=5, 10-5=5, or 10-6=4 and 8-2=6.
                if (rand2 < 0.15) {
                    differentQuestions.putAll(expressionsFor(base - solutionHelp, part2 - solutionHelp, problem.getOperator()));
                } else if (rand2 < 0.3) {
                    differentQuestions.putAll(expressionsFor(base + solutionHelp, part2 + solutionHelp, problem.getOperator()));
                } else {
                    int differenz = base - part2;
                    if ((base + solutionHelp) > 0 && base + solutionHelp - (differenz - solutionHelp) > 0) {
                        differentQuestions.putAll(expressionsFor(base + solutionHelp, base + solutionHelp - (differenz - solutionHelp), problem.getOperator()));
                    }
                    if ((base - solutionHelp) > 0 && base - solutionHelp - (differenz + solutionHelp) > 0) {
                        differentQuestions.putAll(expressionsFor(base - solutionHelp, base - solutionHelp - (differenz + solutionHelp), problem.getOperator()));
                    }
                }
            } else if (problem.getOperator().equals("x")) {  // muliplication
                // Multiplication trades the offset between operands. 6x7 with h 1 yields 7x6=42
                // and 5x8=40, and because the operands differ by one, half the time it also yields
                // 7x7=49.
                if ((base + solutionHelp) > 0 && (part2 - solutionHelp) > 0) {
                    differentQuestions.putAll(expressionsFor(base + solutionHelp, part2 - solutionHelp, problem.getOperator()));
                }
                if ((base - solutionHelp) > 0 && (part2 + solutionHelp) > 0) {
                    differentQuestions.putAll(expressionsFor(base - solutionHelp, part2 + solutionHelp, problem.getOperator()));
                }
                if (Math.abs(base - part2) == 1) {  // consecutive numbers in question
                    if (rand2 < 0.5) {
                        differentQuestions.putAll(expressionsFor(base + solutionHelp, part2, problem.getOperator()));
                    }
                }
            }  else {  // divide
                // q is the integer quotient of the question. The branches rebuild exact divisions
                // whose results are q (only for rand2 below 0.3), q+h, and q-h when positive.
                int quotient = base / part2;
                if (rand2 < 0.15) {
                    // K*(part2+narrow.offset)
                    differentQuestions.putAll(expressionsFor((quotient) * (part2 + solutionHelp), part2 + solutionHelp, problem.getOperator()));
                } else if (rand2 < 0.3) {
                    // K*(part2-narrow.offset)
                    differentQuestions.putAll(expressionsFor((quotient) * (part2 - solutionHelp), part2 - solutionHelp, problem.getOperator()));
                }
                // (K+narrow.offset)*(part2+narrow.offset)
                int tmpEingabeAbstand = part2 + solutionHelp;
                int answer = (quotient + solutionHelp);
                // The next call divides by part2 - h and gets the same result q+h, so its entry
                // replaces this one. Example 20÷4 with h 1: 30÷5=6 is replaced by 18÷3=6, and
                // 20÷5=4 follows.
                differentQuestions.putAll(expressionsFor((tmpEingabeAbstand * answer), (tmpEingabeAbstand * answer) / answer, problem.getOperator()));

                // (K+narrow.offset)*(part2-narrow.offset)
                int help = (part2 - solutionHelp) * answer;
                differentQuestions.putAll(expressionsFor(help, help / answer, problem.getOperator()));

                if (quotient - solutionHelp > 0) {
                    // (K-narrow.offset)*(part2+narrow.offset)
                    differentQuestions.putAll(expressionsFor((tmpEingabeAbstand * (quotient - solutionHelp)), (tmpEingabeAbstand * (quotient - solutionHelp)) / (quotient - solutionHelp), problem.getOperator()));
                }

            }
        }

        // Swaps the operator: - becomes ÷, x becomes +, ÷ becomes -, and anything else, including
        // +, becomes x. Example: 2+1 with h 1 has no variants, since 1-1 is not positive, and
        // falls back to 2x1=2.
        if (differentQuestions.size() < 1) {  // if no new questions can be found -> insert default hints
            String tempOp;
            switch (problem.getOperator()) {
                case "-":
                    tempOp = "÷";
                    break;
                case "x":
                    tempOp = "+";
                    break;
                case "÷":
                    tempOp = "-";
                    break;
                default:
                    tempOp = "x";
                    break;
            }
            differentQuestions.putAll(expressionsFor(base, part2, tempOp));
        }
        answersMap.putAll(differentQuestions);


        // fill answers
        List<String> answers = new ArrayList<>(answersMap.values());
        Collections.shuffle(answers);

        // put rest of answers inside the main answer list (equals to all answers of the current question)
        this.answers = answers.subList(0, answerCount - 1);
        // The true equation is appended after the cut, so with answerCount 4 the list holds three
        // variants plus the true equation.
        this.answers.add(numberString);
        Collections.shuffle(this.answers);
        Logger2.getInstance().log("answerList: " + this.answers);
        Collections.shuffle(this.answers);
    }

    /**
     * Raises the first operand by 0, 1, 2, ... until the result is non-zero. Subtraction clamps
     * negative results to 0, and division counts only exact quotients. Returns one entry keyed by
     * that result. Example ÷ with 7 and 3: 7 and 8 fail, and 9÷3=3 is returned.
     */
    public final Map<Integer, String> expressionsFor(int base, int part2, String operator) {
        HashMap<Integer, String> answers = new HashMap<>();
        int u1 = -1;
        int u2 = 0;

        do {
            u1++;
            switch (operator) {
                case "+":
                    u2 = base + u1 + part2;     // +
                    break;
                case "-":
                    u2 = Math.max(base + u1 - part2, 0);  // -
                    break;
                case "x":  // x
                    u2 = (base + u1) * part2;
                    break;
                case "÷":  // division
                    if ((base + u1) % part2 == 0) {
                        u2 = (base + u1) / part2;
                    } else {
                        u2 = 0;
                    }
                    break;
            }
        } while (u2 == 0);
        answers.put(u2, "" + (base + u1) + operator + part2 + "=" + u2);
        return answers;
    }
}
