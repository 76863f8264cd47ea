package questions;

import operations.Operand;

import quiz.answers.NearbyAnswers;

/**
 * True or false: the equation shows a result that is either the real one or one near it, and the
 * answer is "true" or "false". Nothing is blank.
 */
public class FourthBlankQuestion extends Question2 {
    public FourthBlankQuestion(String difficulty, Operand operand, int number) {
        super(difficulty, operand, number);
        NearbyAnswers shown = new NearbyAnswers(this);
        shown.generate();
        result = shown.answers.get(0);
        correctAnswer = result.equals("" + resultValue) ? "true" : "false";
    }
}
