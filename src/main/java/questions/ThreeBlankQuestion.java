/*
 * Puts "?" in place of the result text; for 6x7=42 the expected answer is "42", and resultValue
 * still holds the number.
 */
package questions;

import operations.Operand;

/**
 * The result is the blank.
 */
public class ThreeBlankQuestion extends Question2 {
    public ThreeBlankQuestion(String difficulty, Operand operand, int number) {
        super(difficulty, operand, number);
        result = "?";
        correctAnswer = "" + resultValue;
    }
}
