/*
 * Builds the subtraction backwards so that its answer is the step: step 4 with number 7 gives
 * 11-7=4.
 */
package operations;

public class SubtractionLesson extends Operand {
    public SubtractionLesson(int number) {
        super(number, '-');
    }

    @Override
    public void calculate() {
        firstNumber = step + number;
        secondNumber = number;
        result = step;
    }
}
