/*
 * Robolectric tests of the quiz and timed-test rules. Each test launches a screen with an intent
 * built by quiz(), then drives it with clicks and with idle() to let time pass. It checks blanks,
 * counters, heart visibility, the dialogs shown and the result screen. The answer and result
 * helpers come from QuizJobsTest, and launching, intents, preferences and timing come from
 * AppTestSupport. The trophy test writes counts into the "achievementExercise" preferences and
 * then runs the achievement handlers against them.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.veltario.timestable.quiz.Quiz4ButtonsActivity;
import com.veltario.timestable.quiz.Quiz4EquationsActivity;
import com.veltario.timestable.quiz.QuizCorrespondingPartsActivity;
import com.veltario.timestable.quiz.QuizInputAnswerActivity;
import com.veltario.timestable.quiz.QuizTrueFalseActivity;
import com.veltario.timestable.result.ResultActivity;
import com.veltario.timestable.test.Test4ButtonsActivity;
import com.veltario.timestable.test.TestBalanceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.achievement.ExerciseAchievementHandler;
import app.achievement.TestAchievementHandler;
import app.dialog.QuizFailedDialog;
import app.dialog.TrophyDialog;
import app.store.ExerciseAchievementStore;
import app.store.TestAchievementStore;
import model.Answer;
import questions.Question2;

public class QuizRulesTest extends AppTestSupport {
    /**
     * Every call passes "exercise" or "test" as the case and always uses "difficultyBasic", so the
     * tests only check the basic difficulty.
     */
    static Intent quiz(Class<?> screen, String quizCase) {
        return intent(screen).putExtra("quizCase", quizCase).putExtra("difficulty", "difficultyBasic");
    }

    @Test
    public void theHideExtraChoosesTheBlank() {
        // A hide value of 1 puts the "?" in the first operand, and that view becomes blankView.
        Quiz4ButtonsActivity first = launch(Quiz4ButtonsActivity.class, quiz(Quiz4ButtonsActivity.class, "exercise").putExtra("hide", 1));
        assertEquals("?", first.var1View.getText().toString());
        assertEquals(first.var1View, first.blankView);
        Quiz4ButtonsActivity second = launch(Quiz4ButtonsActivity.class, quiz(Quiz4ButtonsActivity.class, "exercise").putExtra("hide", 2));
        assertEquals("?", second.var2View.getText().toString());
        // Without the case and difficulty extras the quiz keeps its own and plays to the results.
        Quiz4ButtonsActivity result = launch(Quiz4ButtonsActivity.class, intent(Quiz4ButtonsActivity.class).putExtra("hide", 3));
        // A hide value of 3 blanks the answer instead of an operand; answering all ten right then
        // gives 10 on the result screen.
        assertEquals("?", result.answerView.getText().toString());
        QuizJobsTest.answerAll(result, true);
        assertEquals(10, follow(result, ResultActivity.class).rightAnswers);
        // The true/false screen shows its whole equation with a hide value of 4: neither the
        // operand nor the answer becomes "?".
        QuizTrueFalseActivity trueFalse = launch(QuizTrueFalseActivity.class, quiz(QuizTrueFalseActivity.class, "exercise").putExtra("hide", 4));
        assertNotEquals("?", trueFalse.var1View.getText().toString());
        assertNotEquals("?", trueFalse.answerView.getText().toString());
        // On the equations screen, a hide value of 5 blanks the first operand and removes the
        // second operand view with GONE.
        Quiz4EquationsActivity equation = launch(Quiz4EquationsActivity.class, quiz(Quiz4EquationsActivity.class, "exercise").putExtra("hide", 5));
        assertEquals("?", equation.var1View.getText().toString());
        assertEquals(View.GONE, equation.var2View.getVisibility());
    }

    @Test
    public void typedAnswersCanBeCorrectedAndEnterWaitsForADigit() {
        QuizInputAnswerActivity quiz = launch(QuizInputAnswerActivity.class, quiz(QuizInputAnswerActivity.class, "exercise"));
        // Pressing enter before any digit is typed records no answer, so right plus wrong stays 0.
        quiz.enterButton.performClick();
        assertEquals(0, quiz.rightCount + quiz.wrongCount);
        buttonShowing(quiz.digitButtons, "1").performClick();
        buttonShowing(quiz.digitButtons, "2").performClick();
        // Digits append in click order: 1 then 2 reads "12".
        assertEquals("12", quiz.blankView.getText().toString());
        quiz.backspaceButton.performClick();
        assertEquals("1", quiz.blankView.getText().toString());
        quiz.backspaceButton.performClick();
        // Deleting the last digit brings back the "?" placeholder, not an empty field.
        assertEquals("?", quiz.blankView.getText().toString());
        QuizJobsTest.answer(quiz, true);
        assertEquals(1, quiz.rightCount);
    }

    @Test
    public void aWrongPairInTheMatchingQuizRevealsThePartnerAndBothLeave() {
        QuizCorrespondingPartsActivity quiz = launch(QuizCorrespondingPartsActivity.class, quiz(QuizCorrespondingPartsActivity.class, "exercise"));
        Button calculation = null, wrong = null;
        // The loop keeps overwriting, so the last button with an operator becomes the calculation.
        for (Button b : quiz.choiceButtons) {
            if (quiz.hasOperator(b)) {
                calculation = b;
            }
        }
        // The test finds a result button whose text differs from the calculation's content
        // description, which holds the matching result. It takes the first such button, so the
        // pair is certain to be wrong.
        for (Button b : quiz.choiceButtons) {
            boolean matches = b.getText().toString().equals(calculation.getContentDescription().toString());
            if (!quiz.hasOperator(b) && !matches && wrong == null) {
                wrong = b;
            }
        }
        calculation.performClick();
        wrong.performClick();
        assertEquals(1, quiz.wrongCount);
        // After a wrong pair, secondChoice holds the calculation's true partner: a different
        // button with the same description.
        Button revealed = quiz.secondChoice;
        assertNotEquals(calculation, revealed);
        assertEquals(calculation.getContentDescription().toString(), revealed.getContentDescription().toString());
        assertEquals(calculation.getText().toString(), ((Answer) quiz.answers.get(0)).question);
        // Once 1100 ms pass, the calculation and its partner become INVISIBLE, keeping their
        // layout space. The wrongly chosen result stays visible and can be clicked again.
        idle(1100);
        assertEquals(View.INVISIBLE, calculation.getVisibility());
        assertEquals(View.INVISIBLE, revealed.getVisibility());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertTrue(wrong.isEnabled());

        // 3x4 and 6x2 share the result 12: a wrong match from a 12 reveals a calculation, and the quiz ends.
        QuizCorrespondingPartsActivity shared = launch(QuizCorrespondingPartsActivity.class, quiz(QuizCorrespondingPartsActivity.class, "exercise"));
        // With i = 0 the question becomes 3x4 and with i = 1 it becomes 6x2, so both calculations
        // give 12.
        for (int i = 0; i < 2; i++) {
            Question2 question = shared.questions.get(i);
            question.operator = "x";
            question.firstOperand = 3 + 3 * i;
            question.secondOperand = 4 - 2 * i;
            question.resultValue = 12;
        }
        for (Button b : shared.choiceButtons) {
            // Descriptions are cleared before showQuestion is called again, so none left from the
            // first draw remains on the buttons.
            b.setContentDescription(null);
        }
        shared.showQuestion(null);
        buttonShowing(shared.choiceButtons, "12").performClick();
        for (Button b : shared.choiceButtons) {
            // This picks a calculation whose description is not 12, which makes a wrong pair from
            // the 12. The secondChoice check stops it after the first click.
            if (shared.hasOperator(b) && !b.getContentDescription().toString().equals("12") && shared.secondChoice == null) {
                b.performClick();
            }
        }
        idle(1100);
        // The other nine pairs are answered right, with 1100 ms after each so the matched buttons
        // leave before the next one.
        for (int i = 1; i < 10; i++) {
            QuizJobsTest.answer(shared, true);
            idle(1100);
        }
        ResultActivity result = QuizJobsTest.results(shared);
        // The single wrong pair counts once, and the ten answers end the quiz.
        assertEquals(9, result.rightAnswers);
        assertEquals(1, result.wrongAnswers);
    }

    @Test
    public void aTimeoutCostsNoHeartAndTheThirdWrongAnswerFailsTheTest() {
        Test4ButtonsActivity test = launch(Test4ButtonsActivity.class, quiz(Test4ButtonsActivity.class, "test"));
        // Waiting 5200 ms lets the question time out: the index moves to 1 and "-" is recorded as
        // the answer.
        idle(5200);
        assertEquals(1, test.questionIndex);
        assertEquals("-", ((Answer) test.answers.get(0)).userAnswer);
        // The third heart is still shown, so the timeout took no heart.
        assertEquals(View.VISIBLE, test.heartViews.get(2).getVisibility());

        QuizJobsTest.answer(test, false);
        QuizJobsTest.answer(test, false);
        assertEquals(3, test.questionIndex);
        // Two wrong answers move the index to 3 and hide the second heart.
        assertEquals(View.INVISIBLE, test.heartViews.get(1).getVisibility());
        QuizJobsTest.answer(test, false);
        // The third wrong answer does not advance the index; instead a QuizFailedDialog opens, and
        // its OK button finishes the screen.
        assertEquals(3, test.questionIndex);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof QuizFailedDialog);
        failed.findViewById(R.id.button_ok).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void aRightAnswerFillsTheBlankOfATimedTest() {
        Test4ButtonsActivity test = launch(Test4ButtonsActivity.class, quiz(Test4ButtonsActivity.class, "test").putExtra("hide", 1));
        for (int i = 0; i < 10; i++) {
            QuizJobsTest.answer(test, true);
        }
        // After the last right answer, the blanked first operand shows the correct value instead
        // of "?".
        assertEquals(test.correctAnswer, test.var1View.getText().toString());
    }

    @Test
    public void aBalanceTestMovesOnAfterATimeout() {
        TestBalanceActivity test = launch(TestBalanceActivity.class, quiz(TestBalanceActivity.class, "test"));
        // After 6200 ms the balance test has moved to question 1 and recorded exactly one answer
        // for the timed-out question.
        idle(6200);
        assertEquals(1, test.questionIndex);
        assertEquals(1, test.answers.size());
    }

    @Test
    public void trophiesOpenAtTheirExactCounts() {
        Quiz4ButtonsActivity quiz = launch(Quiz4ButtonsActivity.class, quiz(Quiz4ButtonsActivity.class, "exercise"));
        // Each row holds mediumCompleted, mediumInRow and the expected trophy offset, where -1
        // means no trophy. For example, {10, 10, 1} expects the trophy at index 5 (4 + 1) to open
        // and be achieved, while {4, 0, -1} expects none.
        int[][] exerciseCounts = {{3, 0, 0}, {4, 0, -1}, {10, 10, 1}, {11, 11, 2}, {12, 12, 3}, {0, 0, -1}};
        for (int[] count : exerciseCounts) {
            prefs("achievementExercise").edit().putInt("mediumCompleted", count[0]).putInt("mediumInRow", count[1]).apply();
            ExerciseAchievementHandler handler = new ExerciseAchievementHandler(quiz, quiz);
            handler.setIntent(intent(MainActivity.class));
            handler.checkAchievements();
            boolean opened = ShadowDialog.getLatestDialog() instanceof TrophyDialog && ShadowDialog.getLatestDialog().isShowing();
            assertEquals(count[2] >= 0, opened);
            if (opened) {
                assertTrue(ExerciseAchievementStore.achievements.get(4 + count[2]).achieved);
                // Dismissing here matters: a later row expecting no trophy still sees this dialog
                // as the latest one, and it must not count as showing.
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
        // The test count is written to the same "achievementExercise" preferences. A count of 20
        // unlocks test achievement 10 but not 9.
        prefs("achievementExercise").edit().putInt("advancedTestCompleted", 20).apply();
        new TestAchievementHandler(quiz, quiz).checkAchievements();
        assertTrue(TestAchievementStore.achievements.get(10).achieved);
        assertFalse(TestAchievementStore.achievements.get(9).achieved);
    }
}
