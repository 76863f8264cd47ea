/*
 * Fills the equation as step x number = product: step 6 with number 7 gives 6x7=42.
 */
package operations;

public class MultiplicationLesson extends Operand {
    public MultiplicationLesson(int number) {
        super(number, 'x');
    }

    @Override
    public void calculate() {
        firstNumber = step;
        secondNumber = number;
        result = step * number;
    }
}
