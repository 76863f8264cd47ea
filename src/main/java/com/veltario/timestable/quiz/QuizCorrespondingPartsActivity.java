package com.veltario.timestable.quiz;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Collections;

import com.veltario.timestable.R;

import questions.Question2;

import quizhelpers.CorrespondingClickListener;

import timestable.ui.ProgressAnimation;

/**
 * The {@link Activity} representing a quiz in which calculations are matched to their results.
 */
public class QuizCorrespondingPartsActivity extends QuizActivity {

    /**
     * firstChoice and secondChoice hold this round's pair. wrongChoice is kept so its colours can
     * be restored after the animation.
     */
    public ArrayList<Button> choiceButtons;
    public Button firstChoice;
    public Button secondChoice;
    public Button wrongChoice;

    /**
     * Creates the activity with an empty list of choice buttons.
     */
    public QuizCorrespondingPartsActivity() {
        choiceButtons = new ArrayList<>();
    }

    /**
     * Prepares the quiz to show the next {@code question}.
     *
     * @param question the next question
     */
    @Override
    public final void showQuestion(Question2 question) {
        // The shared question list is reshuffled on every call, so the calculations land in a
        // different order each time.
        Collections.shuffle(questions);
        ArrayList<String> answersA = new ArrayList<>();
        ArrayList<String> answersB = new ArrayList<>();

        // generate answers for binary text-text matches
        for (Question2 q : questions) {
            String operationA = "";
            operationA += q.getFirstOperand();
            operationA += q.getOperator();
            operationA += q.getSecondOperand();
            answersA.add(operationA);
            String operationB = "";
            operationB += q.getResult();
            answersB.add(operationB);
        }

        // Shuffling the buttons scatters the calculations across the grid. The first
        // answersA.size() buttons in the new order get calculations.
        Collections.shuffle(choiceButtons);

        // Requires no more questions than buttons, and at least twice as many buttons as questions
        // for every result to be placed. With 20 buttons that is at most 10 pairs.
        for (int i = 0; i < answersA.size(); i++) {
            // show the calculation on from the left side of the pairs
            choiceButtons.get(i).setText(answersA.get(i));
            // hidden answer, set as a description of the button
            choiceButtons.get(i).setContentDescription(answersB.get(i));
        }

        // Results are shuffled independently so they do not line up with their calculations.
        Collections.shuffle(answersB);

        int iAnswer = 0;
        for (Button button : choiceButtons) {
            if (iAnswer < answersB.size()) {
                // A null description marks a button not yet used by a calculation. Both halves of
                // a pair end up with the same description, the result.
                if (button.getContentDescription() == null) {
                    // show the possible answers on the right side of the pairs
                    button.setText(answersB.get(iAnswer));
                    button.setContentDescription(answersB.get(iAnswer));
                    iAnswer++;
                }
            }
        }
    }

    @Override
    public void onAnswered(boolean correct) {
        handleAnswerResult(correct);
        if (correct) {
            // mark both chosen buttons as right
            styleButton(firstChoice, getResources().getColor(R.color.button_color_right), getResources().getColor(R.color.text_color_light));
            styleButton(secondChoice, getResources().getColor(R.color.button_color_right), getResources().getColor(R.color.text_color_light));
        } else {
            // mark the wrong choice and reveal the matching answer
            styleButton(secondChoice, getResources().getColor(R.color.button_color_wrong), getResources().getColor(R.color.text_color_light));
            // The mistaken button is remembered so its red colouring can be undone when the
            // animation ends.
            wrongChoice = secondChoice;
            showHiddenAnswer(wrongChoice);
        }
        currentAnswer.correct = correct;
        answerLog.add(currentAnswer);

        // Disables all visible buttons during the animation. nextQuestion enables them again if
        // questions remain.
        setChoicesEnabled(false);

        // do the animation
        animateProgress();
        // move on to the next question
        questionIndex++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set the view listeners
        for (Button b : choiceButtons) {
            b.setOnClickListener(new CorrespondingClickListener(this, b));
        }

        setChoicesEnabled(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_quiz_corresponding_parts;
    }

    @Override
    public final String getTitleText() {
        return "";
    }

    @Override
    public void initData() {
        super.initData();

        choiceButtons.add((Button) findViewById(R.id.button_1));
        choiceButtons.add((Button) findViewById(R.id.button_2));
        choiceButtons.add((Button) findViewById(R.id.button_3));
        choiceButtons.add((Button) findViewById(R.id.button_4));
        choiceButtons.add((Button) findViewById(R.id.button_5));
        choiceButtons.add((Button) findViewById(R.id.button_6));
        choiceButtons.add((Button) findViewById(R.id.button_7));
        choiceButtons.add((Button) findViewById(R.id.button_8));
        choiceButtons.add((Button) findViewById(R.id.button_9));
        choiceButtons.add((Button) findViewById(R.id.button_10));
        choiceButtons.add((Button) findViewById(R.id.button_11));
        choiceButtons.add((Button) findViewById(R.id.button_12));
        choiceButtons.add((Button) findViewById(R.id.button_13));
        choiceButtons.add((Button) findViewById(R.id.button_14));
        choiceButtons.add((Button) findViewById(R.id.button_15));
        choiceButtons.add((Button) findViewById(R.id.button_16));
        choiceButtons.add((Button) findViewById(R.id.button_17));
        choiceButtons.add((Button) findViewById(R.id.button_18));
        choiceButtons.add((Button) findViewById(R.id.button_19));
        choiceButtons.add((Button) findViewById(R.id.button_20));
    }

    @Override
    public void nextQuestion() {
        // The round ends once every question has been matched. Otherwise the remaining visible
        // buttons are re-enabled.
        if (questionIndex >= questions.size()) {
            finishQuiz();
        } else {
            setChoicesEnabled(true);
        }
    }

    /**
     * Animate the progress bar according to question index.
     */
    @Override
    public final void animateProgress() {
        // The max is questions × 100; for example, 10 questions give 1000. Each answer animates
        // one 100-step segment, from index × 100 to (index + 1) × 100.
        int questionCount = questions.size();
        int quizProgress = questionIndex;
        progressBar.setMax(questionCount * 100);

        // go to the next progress bar size
        Animation an = new ProgressAnimation(progressBar, (quizProgress) * 100, (quizProgress + 1) * 100);
        an.setDuration(1000);
        progressBar.startAnimation(an);

        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden buttons are skipped by setChoicesEnabled, so they stay disabled for the
                // rest of the quiz.
                firstChoice.setVisibility(View.INVISIBLE);
                secondChoice.setVisibility(View.INVISIBLE);
                // After a wrong answer secondChoice is the revealed partner, so the mistaken
                // button stays visible and only has its colours reset.
                if (wrongChoice != null) {
                    styleButton(wrongChoice, getResources().getColor(R.color.button_color_2), getResources().getColor(R.color.text_color_dark));
                }
                firstChoice = null;
                secondChoice = null;
                wrongChoice = null;
                nextQuestion();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void showHiddenAnswer(Button selectedButton) {
        for (Button choiceButton : choiceButtons) {
            // Every choice button must have a content description by now. The partner is the first
            // visible button on the other side from firstChoice whose description equals expectedAnswer.
            if ((choiceButton != selectedButton) && (choiceButton.getVisibility() == View.VISIBLE) && (hasOperator(choiceButton) != hasOperator(firstChoice)) && (choiceButton.getContentDescription().toString().equals(expectedAnswer))) {
                styleButton(choiceButton, getResources().getColor(R.color.button_color_right), getResources().getColor(R.color.text_color_light));
                // Replacing secondChoice means the revealed match, not the mistaken button, is
                // hidden when the animation ends.
                secondChoice = choiceButton;
                break;
            }
        }
    }

    /**
     * True for the calculation side of a pair, which contains one of the signs +, -, x or ÷.
     */
    public final boolean hasOperator(Button selectedButton) {
        String buttonText = selectedButton.getText().toString();
        return buttonText.contains("+") || buttonText.contains("-")
                || buttonText.contains("x") || buttonText.contains("÷");
    }

    public final void styleButton(Button selectedButton, int backgroundColor, int textColor) {
        selectedButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        selectedButton.setTextColor(textColor);
    }

    public final void setChoicesEnabled(boolean enabled) {
        for (Button button : choiceButtons) {
            if (button.getVisibility() == View.VISIBLE) {
                button.setEnabled(enabled);
            }
        }
    }
}
