/*
 * Puts "?" in place of the second operand, the lesson number; for 6x7=42 the expected answer is
 * "7".
 */
package questions;

import operations.Operand;

/**
 * The second operand is the blank.
 */
public class SecondBlankQuestion extends Question2 {
    public SecondBlankQuestion(String difficulty, Operand operand, int number) {
        super(difficulty, operand, number);
        var2 = "?";
        correctAnswer = "" + secondOperand;
    }
}
