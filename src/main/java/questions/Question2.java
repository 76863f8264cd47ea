package questions;

import java.io.Serializable;

import operations.Operand;

import quiz.answers.AdditionAnswers;
import quiz.answers.AnswerGenerator;
import quiz.answers.MultiplicationAnswers;
import quiz.answers.SingleOperandAnswers;
import quiz.answers.UnknownPositionAnswers;

/**
 * One equation of a lesson, fixed when it is built, so that a stored daily quiz shows the same
 * questions again. The texts var1, action, var2 and result are what the screen shows; "?" marks the
 * blank the player fills in.
 */
public abstract class Question2 implements Serializable {
    public String difficulty;
    public int firstOperand, secondOperand, resultValue;
    public String operator;
    public String var1, action, var2, result;
    public String correctAnswer;

    public Question2(String difficulty, Operand operand, int number) {
        this.difficulty = difficulty;
        operand.step = number;
        operand.calculate();
        firstOperand = operand.firstNumber;
        secondOperand = operand.secondNumber;
        resultValue = operand.result;
        operator = "" + operand.operator;
        var1 = "" + firstOperand;
        action = operator;
        var2 = "" + secondOperand;
        result = "" + resultValue;
    }

    public String getVar1() { return var1; }
    public String getAction() { return action; }
    public String getVar2() { return var2; }
    public String getResultText() { return result; }
    public String getFirstOperandText() { return var1; }
    public String getSecondOperandText() { return var2; }
    public int getFirstOperand() { return firstOperand; }
    public int getSecondOperand() { return secondOperand; }
    public int getResult() { return resultValue; }
    public String getOperator() { return operator; }
    public String getDifficulty() { return difficulty; }
    public String getCorrectAnswer() { return correctAnswer; }

    /**
     * A new generator on every call: a used one holds a sublist, which cannot be serialized with
     * the question.
     */
    public AnswerGenerator getAnswerGenerator() {
        switch (operator) {
            case "+": return new AdditionAnswers(this);
            case "-": return new SingleOperandAnswers(this);
            case "÷": return new UnknownPositionAnswers(this);
            default: return new MultiplicationAnswers(this);
        }
    }
}
