/*
 * Puts "?" in place of the first operand; for 6x7=42 the expected answer is the text "6".
 */
package questions;

import operations.Operand;

/**
 * The first operand is the blank.
 */
public class FirstBlankQuestion extends Question2 {
    public FirstBlankQuestion(String difficulty, Operand operand, int number) {
        super(difficulty, operand, number);
        var1 = "?";
        correctAnswer = "" + firstOperand;
    }
}
