/*
 * Fills the equation as step + number = sum: step 3 with number 7 gives 3+7=10.
 */
package operations;

public class AdditionLesson extends Operand {
    public AdditionLesson(int number) {
        super(number, '+');
    }

    @Override
    public void calculate() {
        firstNumber = step;
        secondNumber = number;
        result = step + number;
    }
}
