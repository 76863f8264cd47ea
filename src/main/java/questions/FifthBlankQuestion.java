package questions;

import operations.Operand;

import quiz.answers.AnswerGenerator;
import quiz.answers.MixedOperationAnswers;

/**
 * Shows "? = result"; the answer is the whole left side, such as "6x7".
 */
public class FifthBlankQuestion extends Question2 {
    public FifthBlankQuestion(String difficulty, Operand operand, int number) {
        super(difficulty, operand, number);
        var1 = "?";
        correctAnswer = "" + firstOperand + operator + secondOperand;
    }

    @Override
    public AnswerGenerator getAnswerGenerator() {
        return new MixedOperationAnswers(this);
    }
}
