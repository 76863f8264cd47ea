/*
 * Builds a division with a whole quotient, which is the step: step 4 with number 7 gives 28÷7=4.
 */
package operations;

public class DivisionLesson extends Operand {
    public DivisionLesson(int number) {
        super(number, '÷');
    }

    @Override
    public void calculate() {
        firstNumber = step * number;
        secondNumber = number;
        result = step;
    }
}
