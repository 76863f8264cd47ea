package questions;

import operations.Operand;

import quiz.answers.AnswerGenerator;
import quiz.answers.VariedAnswers;

/**
 * The balance quiz compares two "expression=value" variants of this equation.
 */
public class ComparisonQuestion extends Question2 {
    public ComparisonQuestion(String difficulty, Operand operand, int number) {
        super(difficulty, operand, number);
        correctAnswer = result;
    }

    @Override
    public AnswerGenerator getAnswerGenerator() {
        return new VariedAnswers(this);
    }
}
