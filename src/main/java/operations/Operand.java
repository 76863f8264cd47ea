package operations;

import java.io.Serializable;

/**
 * A lesson: one operation with a fixed number. calculate() fills the equation for step 1..10; the
 * lesson number is always the second operand.
 */
public abstract class Operand implements Serializable {
    public int number;
    public int step;
    public int firstNumber;
    public int secondNumber;
    public int result;
    public char operator;

    public Operand(int number, char operator) {
        this.number = number;
        this.operator = operator;
    }

    public abstract void calculate();
}
