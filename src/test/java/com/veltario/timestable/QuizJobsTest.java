/*
 * Drives whole quiz flows through the screens as a player would: choosing exercise, learn or test
 * mode, answering each question, then reading the results, details and achievements screens that
 * follow. answer turns right or wrong into a tap for each quiz screen type, answerAll repeats it
 * for the ten questions, and results clears a showing trophy dialog before following to
 * ResultActivity. Besides the screens, the tests check the counters saved in the appUsing and
 * achievementExercise preferences, the sound played and the vibration used.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.achievements.AchievementsActivity;
import com.veltario.timestable.exercise.SelectExerciseActivity;
import com.veltario.timestable.learn.LearningActivity;
import com.veltario.timestable.learn.SelectLearnActivity;
import com.veltario.timestable.quiz.Quiz4ButtonsActivity;
import com.veltario.timestable.quiz.Quiz4EquationsActivity;
import com.veltario.timestable.quiz.QuizActivity;
import com.veltario.timestable.quiz.QuizBalanceActivity;
import com.veltario.timestable.quiz.QuizCorrespondingPartsActivity;
import com.veltario.timestable.quiz.QuizInputAnswerActivity;
import com.veltario.timestable.quiz.QuizTrueFalseActivity;
import com.veltario.timestable.result.DetailsActivity;
import com.veltario.timestable.result.ResultActivity;
import com.veltario.timestable.test.SelectTestActivity;
import com.veltario.timestable.test.Test4ButtonsActivity;
import com.veltario.timestable.test.Test4EquationActivity;
import com.veltario.timestable.test.TestBalanceActivity;
import com.veltario.timestable.test.TestCorrespondingPartsActivity;
import com.veltario.timestable.test.TestInputAnswerActivity;
import com.veltario.timestable.test.TestTrueFalseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.QuizFailedDialog;
import app.dialog.TrophyDialog;
import model.Answer;
import timestable.ui.SoundPlayer;

public class QuizJobsTest extends AppTestSupport {

    /**
     * Answers the question on screen, right or wrong, as a player would tap it.
     */
    static void answer(QuizActivity quiz, boolean right) {
        // Each branch turns right into a tap on the screen's own controls. A wrong answer is any
        // shown choice other than the right one, or a different typed value.
        if (quiz instanceof Quiz4ButtonsActivity) {
            List<Button> buttons = ((Quiz4ButtonsActivity) quiz).answerButtons;
            (right ? buttonShowing(buttons, quiz.correctAnswer) : buttonNotShowing(buttons, quiz.correctAnswer)).performClick();
        } else if (quiz instanceof QuizInputAnswerActivity) {
            QuizInputAnswerActivity input = (QuizInputAnswerActivity) quiz;
            // A wrong answer appends a digit, so a correct 42 is typed as 421, which can never
            // equal it. Each character is tapped on the digit pad before enter.
            String typed = right ? quiz.correctAnswer : quiz.correctAnswer + "1";
            for (char digit : typed.toCharArray()) {
                buttonShowing(input.digitButtons, "" + digit).performClick();
            }
            input.enterButton.performClick();
        } else if (quiz instanceof QuizTrueFalseActivity) {
            // Index 1 is taken as the true button and 0 as false. For example, with correctAnswer
            // false and right true, saysTrue is false and button 0 is tapped.
            boolean saysTrue = quiz.correctAnswer.equals("true") == right;
            ((QuizTrueFalseActivity) quiz).answerButtons.get(saysTrue ? 1 : 0).performClick();
        } else if (quiz instanceof QuizBalanceActivity) {
            // Balance buttons carry their value in the content description and are compared with
            // expectedAnswer; the first matching button in list order is tapped.
            for (Button b : ((QuizBalanceActivity) quiz).answerButtons) {
                if (b.getContentDescription().toString().equals(quiz.expectedAnswer) == right) {
                    b.performClick();
                    return;
                }
            }
        } else {
            // Any other screen is handled as the matching puzzle. The loop picks a visible,
            // enabled button with an operator, keeping the last such one in the list. Then the
            // code taps a visible plain number whose text equals that calculation's content
            // description for a right answer, or differs from it for a wrong one.
            QuizCorrespondingPartsActivity parts = (QuizCorrespondingPartsActivity) quiz;
            Button calculation = null;
            for (Button b : parts.choiceButtons) {
                if (b.getVisibility() == View.VISIBLE && b.isEnabled() && parts.hasOperator(b)) {
                    calculation = b;
                }
            }
            calculation.performClick();
            for (Button b : parts.choiceButtons) {
                if (b.getVisibility() == View.VISIBLE && !parts.hasOperator(b)
                        && b.getText().toString().equals(calculation.getContentDescription().toString()) == right) {
                    b.performClick();
                    return;
                }
            }
        }
    }

    static void answerAll(QuizActivity quiz, boolean right) {
        // A quiz has ten questions, and 1100 ms are idled after each tap before the next answer is
        // given.
        for (int i = 0; i < 10; i++) {
            answer(quiz, right);
            idle(1100);
        }
    }

    /**
     * The results a finished quiz opens, through the trophy dialog when one opened.
     */
    static ResultActivity results(QuizActivity quiz) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While a trophy dialog is showing, the results screen has not been started yet, so its OK
        // is tapped first. When no trophy is showing, the latest dialog is ignored.
        if (dialog instanceof TrophyDialog && dialog.isShowing()) {
            dialog.findViewById(R.id.button_ok).performClick();
        }
        return follow(quiz, ResultActivity.class);
    }

    @Test
    public void exerciseOfFourButtonsAnsweredRightGivesAPerfectResult() {
        SelectExerciseActivity select = tap(startApp(), R.id.button_exercises, SelectExerciseActivity.class);
        select.findViewById(R.id.button_medium).performClick();
        select.findViewById(R.id.button_action_multiply).performClick();
        Quiz4ButtonsActivity quiz = tap(select, R.id.button_four_buttons, Quiz4ButtonsActivity.class);
        // Choosing medium before the quiz is saved as lastDifficulty, and choosing multiply makes
        // the questions use x.
        assertEquals("difficultyMedium", prefs("appUsing").getString("lastDifficulty", null));
        assertEquals("x", quiz.questions.get(0).getOperator());

        answerAll(quiz, true);

        ResultActivity result = results(quiz);
        assertEquals("10", ((TextView) result.findViewById(R.id.correct_answers)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.wrong_answers)).getText().toString());
        // Ten right answers in a medium exercise count as one completed, one in a row, and one
        // quiz in total.
        assertEquals(1, prefs("achievementExercise").getInt("mediumCompleted", 0));
        assertEquals(1, prefs("achievementExercise").getInt("mediumInRow", 0));
        assertEquals(1, prefs("appUsing").getInt("quizCount", 0));
        assertTrue(shadowOf(SoundPlayer.getInstance(quiz).soundPool).wasResourcePlayed(R.raw.app_tone_success));
    }

    @Test
    public void everyOtherExerciseKindPlaysTenQuestionsAndCountsThem() {
        int[] kinds = {R.id.button_input, R.id.button_true_false, R.id.button_four_equations, R.id.button_balance, R.id.button_puzzle};
        Class[] screens = {QuizInputAnswerActivity.class, QuizTrueFalseActivity.class, Quiz4EquationsActivity.class,
                QuizBalanceActivity.class, QuizCorrespondingPartsActivity.class};
        SelectExerciseActivity select = tap(startApp(), R.id.button_exercises, SelectExerciseActivity.class);
        for (int k = 0; k < kinds.length; k++) {
            QuizActivity quiz = (QuizActivity) tap(select, kinds[k], screens[k]);
            // The last pair of the matching quiz has no wrong partner left, so the last answer is right.
            for (int i = 0; i < 10; i++) {
                // Answers are right at i equal to 0, 2, 4, 6, 8 and 9 and wrong at 1, 3, 5 and 7,
                // which gives the 6 right and 4 wrong checked below.
                answer(quiz, i % 2 == 0 || i == 9);
                idle(1100);
            }
            ResultActivity result = results(quiz);
            assertEquals(screens[k].getSimpleName(), 6, result.rightAnswers);
            assertEquals(screens[k].getSimpleName(), 4, result.wrongAnswers);
            assertEquals(10, result.userAnswers.size());
        }
        // All five quizzes count as basic completions, but each had wrong answers, so the in-a-row
        // count stays 0. Some vibration has also been used over the run.
        assertEquals(5, prefs("achievementExercise").getInt("basicCompleted", 0));
        assertEquals(0, prefs("achievementExercise").getInt("basicInRow", 0));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).getMilliseconds() > 0);
    }

    @Test
    public void resultsOpenTheDetailsOfEveryAnswerAndOkGoesHome() {
        SelectExerciseActivity select = tap(startApp(), R.id.button_exercises, SelectExerciseActivity.class);
        Quiz4ButtonsActivity quiz = tap(select, R.id.button_four_buttons, Quiz4ButtonsActivity.class);
        answer(quiz, false);
        idle(1100);
        // The first answer, which is wrong, is kept so it can be found again on the details
        // screen.
        String wrongAnswer = ((Answer) quiz.answers.get(0)).userAnswer;
        for (int i = 1; i < 10; i++) {
            answer(quiz, true);
            idle(1100);
        }
        ResultActivity result = results(quiz);
        assertEquals("9", ((TextView) result.findViewById(R.id.correct_answers)).getText().toString());

        DetailsActivity details = tap(result, R.id.button_wrong_answers, DetailsActivity.class);
        GridLayout grid = details.findViewById(R.id.grid_layout);
        // Three cells head the grid, then three cells follow per answer. Answer 0 fills cells 3 to
        // 5, with the user's answer at 4 and the right one at 5, each padded with a space on
        // either side.
        assertEquals(3 + 3 * 10, grid.getChildCount());
        assertEquals(" " + wrongAnswer + " ", ((TextView) grid.getChildAt(4)).getText().toString());
        assertEquals(" " + ((Answer) quiz.answers.get(0)).rightAnswer + " ", ((TextView) grid.getChildAt(5)).getText().toString());
        details.findViewById(R.id.button_ok).performClick();
        assertTrue(details.isFinishing());

        tap(result, R.id.button_ok, MainActivity.class);
    }

    @Test
    public void learningShowsTheTableAndPractisesIt() {
        SelectLearnActivity learn = tap(startApp(), R.id.button_learn, SelectLearnActivity.class);
        RecyclerView cards = learn.findViewById(R.id.rv_basic);
        // There are ten basic cards, and More makes the advanced list visible.
        assertEquals(10, cards.getAdapter().getItemCount());
        learn.findViewById(R.id.button_more).performClick();
        assertEquals(View.VISIBLE, learn.findViewById(R.id.rv_advanced).getVisibility());
        learn.findViewById(R.id.button_action_divide).performClick();
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition. Position 6 is the seventh card, which reads ÷ 7 after
        // divide is chosen.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        TextView seven = cards.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.textview_title);
        assertEquals("÷ 7", seven.getText().toString());
        seven.performClick();

        LearningActivity table = follow(learn, LearningActivity.class);
        GridLayout grid = table.findViewById(R.id.grid_layout);
        assertEquals(50, grid.getChildCount());
        StringBuilder line4 = new StringBuilder();
        for (int cell = 15; cell < 20; cell++) {
            line4.append(((TextView) grid.getChildAt(cell)).getText()).append(' ');
        }
        assertEquals("28 ÷ 7 = 4 ", line4.toString());

        // The three practice buttons open three quiz kinds on the chosen table. The first hides
        // the answer with ? and keeps 7 as the second number.
        Quiz4ButtonsActivity practice = tap(table, R.id.button_practice_1, Quiz4ButtonsActivity.class);
        assertEquals("?", practice.answerView.getText().toString());
        assertEquals("7", practice.var2View.getText().toString());
        tap(table, R.id.button_practice_2, QuizInputAnswerActivity.class);
        tap(table, R.id.button_practice_3, QuizCorrespondingPartsActivity.class);
    }

    @Test
    public void theTestScreenOpensTheSixTimedKinds() {
        int[] kinds = {R.id.button_four_buttons, R.id.button_input, R.id.button_true_false, R.id.button_four_equations,
                R.id.button_balance, R.id.button_puzzle};
        Class[] screens = {Test4ButtonsActivity.class, TestInputAnswerActivity.class, TestTrueFalseActivity.class,
                Test4EquationActivity.class, TestBalanceActivity.class, TestCorrespondingPartsActivity.class};
        SelectTestActivity select = tap(startApp(), R.id.button_test, SelectTestActivity.class);
        for (int k = 0; k < kinds.length; k++) {
            QuizActivity test = (QuizActivity) tap(select, kinds[k], screens[k]);
            assertEquals("test", test.quizCase);
        }
    }

    @Test
    public void aTimedTestRunsOnTheCountdownAndCountsWhenFinished() {
        SelectTestActivity select = tap(startApp(), R.id.button_test, SelectTestActivity.class);
        TestTrueFalseActivity test = tap(select, R.id.button_true_false, TestTrueFalseActivity.class);
        // Waiting 4100 ms without answering lets the question time out. It is stored with - as the
        // user's answer, and the quiz moves on to question 1.
        idle(4100);
        assertEquals("-", ((Answer) test.answers.get(0)).userAnswer);
        assertEquals(1, test.questionIndex);
        for (int i = 1; i < 10; i++) {
            // The nine remaining questions are answered right with only 10 ms between them, so
            // nine right answers and one finished basic test are counted.
            answer(test, true);
            idle(10);
        }
        ResultActivity result = results(test);
        assertEquals(9, result.rightAnswers);
        assertEquals(1, prefs("achievementExercise").getInt("basicTestCompleted", 0));
    }

    @Test
    public void aTrophyOpensAfterTheThirdExerciseAndItsOkShowsTheResults() {
        // Two basic completions stored beforehand make this exercise the third, and the third
        // opens the trophy.
        prefs("achievementExercise").edit().putInt("basicCompleted", 2).apply();
        SelectExerciseActivity select = tap(startApp(), R.id.button_exercises, SelectExerciseActivity.class);
        Quiz4ButtonsActivity quiz = tap(select, R.id.button_four_buttons, Quiz4ButtonsActivity.class);
        answerAll(quiz, true);
        Dialog trophy = ShadowDialog.getLatestDialog();
        assertTrue(trophy instanceof TrophyDialog);
        // While the trophy shows, no activity has been started; the results only follow once its
        // OK is tapped.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        trophy.findViewById(R.id.button_ok).performClick();
        results(quiz);

        AchievementsActivity achievements = tap(select, R.id.button_achievements, AchievementsActivity.class);
        RecyclerView exercise = achievements.findViewById(R.id.rv_achievements_exercise);
        // The list is measured and laid out by hand for the view holders. The first exercise
        // achievement is unlocked with its lock hidden, and the second is still locked. The Test
        // tab then shows the test list and hides the exercise list.
        exercise.measure(0, 0);
        exercise.layout(0, 0, 1000, 3000);
        assertEquals(View.INVISIBLE, exercise.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.locked).getVisibility());
        assertEquals(View.VISIBLE, exercise.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.locked).getVisibility());
        achievements.findViewById(R.id.button_test).performClick();
        assertEquals(View.VISIBLE, achievements.findViewById(R.id.rv_achievements_test).getVisibility());
        assertEquals(View.GONE, exercise.getVisibility());
    }

    /**
     * Delegates to JUnit so that assertNull reads like the static imports above.
     */
    static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }
}
