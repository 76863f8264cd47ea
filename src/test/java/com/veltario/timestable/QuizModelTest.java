/*
 * Checks the question model without any screen. It covers the lines each lesson gives for a step,
 * where each blank kind puts its ? and what answer it expects, and the true/false and balance
 * choices. It also checks that the answer generator gives four distinct choices, one of them
 * right, across operations, difficulties, numbers and steps.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

import operations.AdditionLesson;
import operations.DivisionLesson;
import operations.MultiplicationLesson;
import operations.Operand;
import operations.SubtractionLesson;
import questions.ComparisonQuestion;
import questions.FifthBlankQuestion;
import questions.FirstBlankQuestion;
import questions.FourthBlankQuestion;
import questions.Question2;
import questions.SecondBlankQuestion;
import questions.ThreeBlankQuestion;
import quiz.answers.AnswerGenerator;

public class QuizModelTest extends AppTestSupport {
    static String line(Operand lesson, int step) {
        // step is set before calculate so the numbers come from that step. The line is formatted
        // as first operator second = result.
        lesson.step = step;
        lesson.calculate();
        return lesson.firstNumber + " " + lesson.operator + " " + lesson.secondNumber + " = " + lesson.result;
    }

    @Test
    public void lessonsGiveTheLinesOfTheirTable() {
        assertEquals("4 x 3 = 12", line(new MultiplicationLesson(3), 4));
        // Division runs the table backwards from the product: step 4 of 3 gives 12 ÷ 3 = 4, and
        // step 10 gives 30 ÷ 3 = 10. Subtraction works the same way, giving 7 - 3 = 4.
        assertEquals("12 ÷ 3 = 4", line(new DivisionLesson(3), 4));
        assertEquals("30 ÷ 3 = 10", line(new DivisionLesson(3), 10));
        assertEquals("4 + 3 = 7", line(new AdditionLesson(3), 4));
        assertEquals("7 - 3 = 4", line(new SubtractionLesson(3), 4));
    }

    @Test
    public void eachBlankKindShowsQuestionMarkWhereTheAnswerGoes() {
        Question2 first = new FirstBlankQuestion("difficultyBasic", new MultiplicationLesson(7), 6);
        assertEquals("? x 7 = 42", first.getVar1() + " " + first.getAction() + " " + first.getVar2() + " = " + first.getResultText());
        assertEquals("6", first.getCorrectAnswer());
        Question2 second = new SecondBlankQuestion("difficultyBasic", new SubtractionLesson(5), 3);
        // With SubtractionLesson(5) and step 3, the hidden second number is the lesson's 5, from 8
        // - 5 = 3.
        assertEquals("8 - ? = 3", second.getVar1() + " " + second.getAction() + " " + second.getVar2() + " = " + second.getResultText());
        assertEquals("5", second.getCorrectAnswer());
        Question2 result = new ThreeBlankQuestion("difficultyBasic", new DivisionLesson(4), 9);
        assertEquals("36 ÷ 4 = ?", result.getVar1() + " " + result.getAction() + " " + result.getVar2() + " = " + result.getResultText());
        assertEquals("9", result.getCorrectAnswer());
        Question2 equation = new FifthBlankQuestion("difficultyBasic", new AdditionLesson(8), 2);
        // The fifth kind hides the left side and expects it as an expression, 2+8, for the result
        // 10.
        assertEquals("?", equation.getVar1());
        assertEquals("10", equation.getResultText());
        assertEquals("2+8", equation.getCorrectAnswer());
    }

    @Test
    public void trueFalseShowsTheResultOrANearOneAndAnswersWhichItIs() {
        boolean sawTrue = false, sawFalse = false;
        // The shown result is random, so 200 rounds check three things: it stays within 2 of 42,
        // the answer is true only when it is 42, and both cases occur.
        for (int i = 0; i < 200; i++) {
            Question2 q = new FourthBlankQuestion(null, new MultiplicationLesson(6), 7);
            assertEquals("7", q.getVar1());
            boolean shownIsRight = q.getResultText().equals("42");
            assertEquals(shownIsRight ? "true" : "false", q.getCorrectAnswer());
            assertTrue(q.getResultText(), Math.abs(Integer.parseInt(q.getResultText()) - 42) <= 2);
            sawTrue |= shownIsRight;
            sawFalse |= !shownIsRight;
        }
        assertTrue(sawTrue && sawFalse);
    }

    @Test
    public void balanceChoicesAreExpressionsWithTheirValues() {
        for (int number = 2; number <= 12; number++) {
            AnswerGenerator generator = new ComparisonQuestion("difficultyMedium", new MultiplicationLesson(number), 7).getAnswerGenerator();
            // Two choices are asked for, and each must read AxB=C with A times B equal to C, for
            // example 3x4=12.
            generator.answerCount = 2;
            generator.generate();
            assertEquals(2, generator.answers.size());
            for (String answer : generator.answers) {
                String[] sides = answer.split("=");
                String[] factors = sides[0].split("x");
                assertEquals(answer, Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]), Integer.parseInt(sides[1]));
            }
        }
    }

    @Test
    public void everyOperationAndDifficultyGivesDistinctChoicesWithTheRightOne() {
        String[] difficulties = {"difficultyBasic", "difficultyMedium", "difficultyAdvanced"};
        for (String difficulty : difficulties) {
            // The numbers 2, 9, 16, 23 and 30 and the steps 1, 4, 7 and 10 sample the ranges;
            // fresh lessons are built for each step.
            for (int number = 2; number <= 30; number += 7) {
                for (int step = 1; step <= 10; step += 3) {
                    Operand[] lessons = {new AdditionLesson(number), new SubtractionLesson(number),
                            new MultiplicationLesson(number), new DivisionLesson(number)};
                    for (Operand lesson : lessons) {
                        Question2[] questions = {new FirstBlankQuestion(difficulty, lesson, step),
                                new SecondBlankQuestion(difficulty, lesson, step),
                                new ThreeBlankQuestion(difficulty, lesson, step),
                                new FifthBlankQuestion(difficulty, lesson, step)};
                        for (Question2 q : questions) {
                            AnswerGenerator generator = q.getAnswerGenerator();
                            generator.answerCount = 4;
                            generator.generate();
                            List<String> choices = generator.answers;
                            String where = difficulty + " " + q.getVar1() + q.getOperator() + q.getVar2() + "=" + q.getResultText();
                            // The set size catches duplicate choices and the list size catches a
                            // wrong count, while where names the failing question in the message.
                            assertEquals(where + " " + choices, 4, new HashSet<>(choices).size());
                            assertEquals(where + " " + choices, 4, choices.size());
                            assertTrue(where + " " + choices, choices.contains(q.getCorrectAnswer()));
                        }
                    }
                }
            }
        }
    }
}
