/*
 * Shared engine of the quiz screens. It reads the quiz settings from the launching intent and
 * builds ten operands with one question each. It shuffles the questions and shows them one at a
 * time. Each response is stored as an Answer, counted and given sound or vibration feedback. A
 * one-second progress animation follows, and its end shows the next question. After the last
 * question, finishQuiz updates usage and achievement counters in SharedPreferences. It then opens
 * the result screen directly or through an achievement handler chosen by quizCase.
 */
package com.veltario.timestable.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;
import com.veltario.timestable.result.ResultActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.achievement.AchievementHandler;
import app.achievement.ExerciseAchievementHandler;
import app.achievement.QuizCallback;
import app.achievement.TestAchievementHandler;

import numbers.RandomNumberRange;

import operations.AdditionLesson;
import operations.DivisionLesson;
import operations.MultiplicationLesson;
import operations.Operand;
import operations.SubtractionLesson;

import questions.FifthBlankQuestion;
import questions.FirstBlankQuestion;
import questions.FourthBlankQuestion;
import questions.Question2;
import questions.SecondBlankQuestion;
import questions.ThreeBlankQuestion;

import model.Answer;

import timestable.ui.AdsFlagsInitializer;
import timestable.ui.AnalyticsLogger;
import timestable.ui.ProgressAnimation;
import timestable.ui.SoundPlayer;

import util.Haptics;

public abstract class QuizActivity extends MyAbstractActivity
        implements QuizCallback{

    public TextView wrongCountView;
    public  TextView rightCountView;
    public TextView var1View, actionView, var2View, answerView, blankView;
    public LinearLayout scoreLayout;
    /**
     * All three names refer to the one ProgressBar found in initData.
     */
    public ProgressBar progressBar, progressView, timerLayout;

    public String quizCase = "learn";
    public int number;
    public char action;
    public int hide;
    public RandomNumberRange numberRange;
    public String difficulty = "difficultyBasic";

    public int rightCount = 0; // numbers of right answers
    public int wrongCount = 0; // numbers of wrong answers
    public Answer currentAnswer = new Answer();
    /**
     * correctAnswer is the text a response must equal exactly; showQuestion sets it for each
     * question.
     */
    public String correctAnswer, expectedAnswer;
    /**
     * Position in questions of the question on screen; onAnswered advances it and nextQuestion
     * reads it.
     */
    public int questionIndex = 0;

    public List<Operand> operands;
    public List<Question2> questions;
    /**
     * onCreate points all three names at one ArrayList, which collects one Answer per response.
     */
    public ArrayList answers, userAnswers, answerLog;

    /**
     * Stays null for learn and for any unknown quizCase, in which case finishQuiz opens the result
     * screen itself.
     */
    public AchievementHandler resultRouter;
    /**
     * Only its context is used here, for sound playback and vibration.
     */
    public AdsFlagsInitializer feedbackSounds;


    @Override
    public final void initViews(){
        // createOperands and createQuestion depend on action, number, numberRange and hide, so
        // these must be read before onCreate builds the questions.
        readIntentExtras(getIntent());
    }

    @Override
    public void initData() {

        scoreLayout = findViewById(R.id.layout_score);
        progressBar = progressView = timerLayout = findViewById(R.id.progress);
        rightCountView = findViewById(R.id.answer_right);
        wrongCountView = findViewById(R.id.answer_wrong);
    }

    public void readIntentExtras(Intent newIntent) {

        // If an extra is absent, the field keeps its default, which the string switches in
        // initResultRouter and finishQuiz need.
        quizCase = newIntent.hasExtra("quizCase") ? newIntent.getStringExtra("quizCase") : quizCase;
        difficulty = newIntent.hasExtra("difficulty") ? newIntent.getStringExtra("difficulty") : difficulty;

        // Missing extras give '?' for a random operation per operand, -1 for a number drawn from
        // numberRange, and -1 for a random blank.
        action = newIntent.getCharExtra("action", '?');

        number = newIntent.getIntExtra("number", -1);

        // Without number_min and number_max the range is RandomNumberRange(1, 10).
        numberRange = new RandomNumberRange(newIntent.getIntExtra("number_min", 1), newIntent.getIntExtra("number_max", 10));

        hide = newIntent.getIntExtra("hide", -1);
    }


    /**
     * The first of var1, action, var2 and result text that equals "?" becomes the blank. If none
     * does, blankView keeps its earlier view, which is null before any question.
     */
    public void selectBlank(Question2 question) {
        if (question.getVar1().equals("?"))
            blankView = var1View;
        else if (question.getAction().equals("?"))
            blankView = actionView;
        else if (question.getVar2().equals("?"))
            blankView = var2View;
        else if (question.getResultText().equals("?"))
            blankView = answerView;
    }

    public List createOperands() {
        List operands = new ArrayList();
        int numberToUse;
        // Always builds exactly ten operands. Any number of 0 or less counts as unset. For
        // example, action 'x' with number 7 gives ten MultiplicationLesson(7). Action '?' with
        // number -1 picks operation and number anew on each pass.
        for (int i = 0; i<10; i++)  {

            int operation = action;

            // define operation
            if (operation == '?') {
                double rand = Math.random();
                // Thresholds on one draw: '+' 10% (below 0.1), '-' 15% (0.1 to 0.25), '÷' 20%
                // (0.25 to 0.45) and 'x' the remaining 55%.
                if (rand < 0.1)
                    operation = '+';
                else if (rand < 0.25)
                    operation = '-';
                else if (rand < 0.45)
                    operation = '÷';
                else
                    operation = 'x';
            }


            // define number
            numberToUse = (number>0) ? number : numberRange.nextNumber();

            // create operation
            Operand operand;
            switch (operation) {
                case '+':
                    operand = new AdditionLesson(numberToUse);
                    break;
                case '-':
                    operand = new SubtractionLesson(numberToUse);
                    break;
                case 'x':
                    operand = new MultiplicationLesson(numberToUse);
                    break;
                case '÷':
                    operand = new DivisionLesson(numberToUse);
                    break;
                // Any action character other than the four known ones falls back to
                // multiplication.
                default:
                   operand = new MultiplicationLesson(numberToUse);
            }

            operands.add(operand);
        }

        return operands;
    }

    /**
     * The parameter shadows the field number and is a 1-based position, so question 1 uses
     * operands.get(0). operands must already be built.
     */
    public Question2 createQuestion(int number) {

        Question2 question = null;


        Operand operand = operands.get(number - 1);

        // The second number always comes from numberRange, even when the field number fixes the
        // operand's number.
        int numberToUse = numberRange.nextNumber();

        int blankNumber = hide;
        // With hide -1, below 0.25 gives blank 1, below 0.5 gives blank 2, and the rest gives
        // blank 3. Blanks 4 and 5 come only from a hide extra asking for them.
        if (blankNumber == -1) {
            double rand = Math.random();
            if (rand < 0.25)
                blankNumber = 1;
            else if (rand < 0.5)
                blankNumber = 2;
            else  {
                blankNumber = 3;
            }
        }

        switch (blankNumber) {
            case 1: question = new FirstBlankQuestion(difficulty, operand, numberToUse); break;
            case 2: question = new SecondBlankQuestion(difficulty, operand,  numberToUse); break;
            case 3: question = new ThreeBlankQuestion(difficulty, operand, numberToUse); break;
            case 4: question = new FourthBlankQuestion(difficulty, operand, numberToUse); break;
            case 5: question = new FifthBlankQuestion(difficulty, operand, numberToUse); break;
            // Any other hide value, such as 0 or 6, gives a ThreeBlankQuestion.
            default: question = new ThreeBlankQuestion(difficulty, operand, numberToUse);
        }

        return question;
    }

    public List createQuestions() {
        List questions = new ArrayList();
        // Counts 1 to 10 to match createQuestion's 1-based position, one question per operand.
        for (int i = 1; i<11; i++)  {
            Question2 question = createQuestion(i);
            questions.add(question);
        }
        return questions;
    }

    public final boolean checkAnswer(String userAnswer) {
        currentAnswer.userAnswer = userAnswer;
        // Exact, case-sensitive comparison. The response is stored on currentAnswer first, so it
        // is recorded whether it is right or wrong.
        return userAnswer.equals(correctAnswer);
    }

    public final void updateCounters(boolean rightAnswer){
        if (rightAnswer) {
            // Pre-increment, so the view includes this answer; for example, the third right answer
            // shows "3".
            rightCountView.setText("" + (++rightCount));
        }
        else {
            wrongCountView.setText("" + (++wrongCount));
        }

    }

    /**
     * Right answers play the success sound, and wrong ones play the other sound and vibrate.
     * feedbackSounds is created in onCreate, so this needs onCreate to have finished.
     */
    public final void playFeedback(boolean rightAnswer) {
        if (rightAnswer) {
            SoundPlayer soundPlayer = SoundPlayer.getInstance(feedbackSounds.context);
            soundPlayer.playSound(soundPlayer.successSoundId);
        }
        else {
            SoundPlayer soundPlayer = SoundPlayer.getInstance(feedbackSounds.context);
            soundPlayer.playSound(soundPlayer.bongoSoundId);
            Haptics.vibrate(feedbackSounds.context);
        }
    }

    /**
     * These four methods only forward to playFeedback, finishQuiz or startActivityWithAd.
     */
    public final void handleAnswerResult(boolean rightAnswer) { playFeedback(rightAnswer); }

    public final void showAnswerFeedback(boolean rightAnswer) { playFeedback(rightAnswer); }

    public final void finishTest() { finishQuiz(); }

    public final void openAppOpenAd(Intent intent) { startActivityWithAd(intent); }

    /**
     * animateProgress reads questionIndex before the increment, so the bar moves from the old
     * position to the next. nextQuestion runs at the animation's end and reads the new index.
     * Example with ten questions: answering at index 2 animates 200 to 300 of 1000, then index 3
     * is shown.
     */
    public void onAnswered(boolean rightAnswer){
        playFeedback(rightAnswer);

        if (rightAnswer) {
            // Only a right answer fills the blank with correctAnswer; after a wrong one the blank
            // keeps its text.
            blankView.setText(correctAnswer);
        }
        currentAnswer.correct = rightAnswer;
        // The stored object is not changed later, because showQuestion creates a new Answer for
        // the next question.
        answers.add(currentAnswer);

        // make progress and move to the new question
        animateProgress();

        // show a new question when the progress animation is finished
        questionIndex += 1;

    }

    public void showQuestion(Question2 question) {
        currentAnswer = new Answer();

        // selectBlank reads only the question's getters, so it can run before the views are
        // filled.
        selectBlank(question);

        var1View.setText(question.getVar1());
        actionView.setText(question.getAction());
        var2View.setText(question.getVar2());
        answerView.setText(question.getResultText());

        correctAnswer = question.getCorrectAnswer();

        // The stored question text keeps the "?" in the blank's position, as shown on screen.
        currentAnswer.question = question.getVar1() + " " + question.getAction() + " " + question.getVar2() + " = " + question.getResultText();
        currentAnswer.rightAnswer = correctAnswer;

    }

    public void animateProgress() {
        // Each question is worth 100 steps, so ten questions give a maximum of 1000, and each
        // answer advances 100 over one second.
        int max = 100 * questions.size();
        int before = 100 * questionIndex;
        int after = before + 100;

        progressBar.setMax(max);
        Animation animation = new ProgressAnimation(progressBar, before, after);
        animation.setDuration(1000);
        progressBar.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The next question, or the end of the quiz, is triggered only from here.
                nextQuestion();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void nextQuestion() {

        // questionIndex equal to the number of questions means the last one has been answered.
        if (questionIndex >= questions.size()) {
            // finish the quiz & got to the result page
            finishQuiz();
        }
        else {
            // show the next question
            Question2 question = questions.get(questionIndex);
            showQuestion(question);
        }
    }

    public final void finishQuiz() {
        SharedPreferences sharedPreferences = getSharedPreferences("appUsing",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        SharedPreferences sharedPreferencesProgress = getSharedPreferences("achievementExercise",
                MODE_PRIVATE);
        SharedPreferences.Editor editorProgress = sharedPreferencesProgress.edit();

        boolean perfectResult = false;
        try    {
            // The right count is read back from rightCountView, not from rightCount. If the text
            // does not parse as an integer, the exception is caught and the result is not perfect.
            // With ten questions only "10" is perfect.
            int right = Integer.parseInt(rightCountView.getText().toString());

            if (right == questions.size())
                perfectResult = true;
        }
        catch (NumberFormatException nfe)
        {
            System.out.println("Could not parse " + nfe);
        }


        // increment the quiz count
        int countQuiz = sharedPreferences.getInt("quizCount", 0);
        // countQuiz is the value before this quiz, so the stored count becomes countQuiz + 1.
        editor.putInt("quizCount", countQuiz + 1);

        // put the quiz to its day
        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. This gives keys quizCount_1 to
        // quizCount_7, which count quizzes per weekday across all weeks.
        int day = now.get(Calendar.DAY_OF_WEEK);

        String quizPerDay = "quizCount_" + day;
        int val = sharedPreferences.getInt(quizPerDay, 0);
        editor.putInt(quizPerDay, val + 1);

        // number of active days
        int countDays = sharedPreferences.getInt("kDays", 0);

        // log every tenth passed quiz
        AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(this);
        // Because countQuiz is the count before this quiz, finishing the 11th quiz logs
        // quiz_passed_10 and the 21st logs quiz_passed_20. kDays is read for the event but not
        // written here.
        if (countQuiz != 0 && countQuiz % 10 == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("day_int", countDays);
            bundle.putString("day_string", "" + countDays);
            analyticsLogger.firebaseAnalytics.logEvent("quiz_passed_" + countQuiz, bundle);
        }

        // The appUsing changes are applied here; the achievement editor is applied only inside the
        // exercise and test branches.
        editor.apply();

        // update the achievement counters
        switch (quizCase) {
            // learn, any unknown quizCase, and any difficulty outside the three known strings
            // change no achievement counter.
            case "learn":
                break;
            case "exercise":
                switch (difficulty) {
                    case "difficultyBasic":
                        int basicCount = sharedPreferencesProgress.getInt("basicCompleted", 0);
                        editorProgress.putInt("basicCompleted", ++basicCount);

                        // inRow
                        String inRow = "basicInRow";
                        // A perfect result extends the streak by one, so basicInRow 2 becomes 3;
                        // any other result resets it to 0. The medium and advanced branches follow
                        // the same rule with their own keys.
                        int coef = sharedPreferencesProgress.getInt(inRow, 0);
                        if (perfectResult)
                            editorProgress.putInt(inRow, ++coef);
                        else
                            editorProgress.putInt(inRow, 0);

                        break;
                    case "difficultyMedium":
                        int mediumCount = sharedPreferencesProgress.getInt("mediumCompleted", 0);
                        editorProgress.putInt("mediumCompleted", ++mediumCount);

                        // inRow
                        inRow = "mediumInRow";
                        coef = sharedPreferencesProgress.getInt(inRow, 0);
                        if (perfectResult)
                            editorProgress.putInt(inRow, ++coef);
                        else
                            editorProgress.putInt(inRow, 0);

                        break;
                    case "difficultyAdvanced":
                        int advancedCount = sharedPreferencesProgress.getInt("advancedCompleted", 0);
                        editorProgress.putInt("advancedCompleted", ++advancedCount);

                        // inRow
                        inRow = "advancedInRow";
                        coef = sharedPreferencesProgress.getInt(inRow, 0);
                        if (perfectResult)
                            editorProgress.putInt(inRow, ++coef);
                        else
                            editorProgress.putInt(inRow, 0);

                        break;
                }
                editorProgress.apply();
                break;
            case "test":
                // Tests only count completions and keep no streak.
                switch (difficulty) {
                    case "difficultyBasic":
                        int basicCount = sharedPreferencesProgress.getInt("basicTestCompleted", 0);
                        editorProgress.putInt("basicTestCompleted", ++basicCount);
                        break;
                    case "difficultyMedium":
                        int mediumCount = sharedPreferencesProgress.getInt("mediumTestCompleted", 0);
                        editorProgress.putInt("mediumTestCompleted", ++mediumCount);
                        break;
                    case "difficultyAdvanced":
                        int advancedCount = sharedPreferencesProgress.getInt("advancedTestCompleted", 0);
                        editorProgress.putInt("advancedTestCompleted", ++advancedCount);
                        break;
                }
                editorProgress.apply();
                break;
        }

        // For exercise and test, the handler receives the result intent instead of it being
        // started here.
        if (resultRouter != null) {
            // continue execution there
            resultRouter.setIntent(createResultIntent(0));
            resultRouter.checkAchievements();
        }
        else {
            // launch result activity straight away
            startActivityWithAd(createResultIntent(0));
        }
    }

    public final Intent createResultIntent(int case_) {
        // save the user's answers and make the result page
        Intent intent = new Intent(this, ResultActivity.class);
        // answers is a raw ArrayList, so it travels as a Serializable extra and every Answer in it
        // must be serializable. The counts come from the fields, not from the views.
        intent.putExtra("userAnswers", answers);
        intent.putExtra("rightAnswers", rightCount);
        intent.putExtra("wrongAnswers", wrongCount);

        return intent;
    }

    /**
     * An unknown quizCase returns early and leaves resultRouter as it was.
     */
    public void initResultRouter() {
        AchievementHandler router;
        switch (quizCase) {
            case "exercise":
                router = new ExerciseAchievementHandler(this, this);
                break;
            case "test":
                router = new TestAchievementHandler(this, this);
                break;
            case "learn":
                router = null;
                break;
            default: return;
        }
        resultRouter = router;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views used below, scoreLayout and those showQuestion fills, must be assigned by the
        // time this returns.
        super.onCreate(savedInstanceState);

        // make score visible
        scoreLayout.setVisibility(View.VISIBLE);

        // create lists: answers, operation list and question
        answers = userAnswers = answerLog = new ArrayList();

        // Operands come before questions because createQuestion reads them by position. The
        // shuffle then changes the order in which the ten questions appear.
        operands = createOperands();
        questions = createQuestions();
        Collections.shuffle(questions);

        // begin with first question
        Question2 question = questions.get(questionIndex);
        // The first question is shown before feedbackSounds and resultRouter are set; both exist
        // before this method returns.
        showQuestion(question);

        this.feedbackSounds = new AdsFlagsInitializer(this);

        initResultRouter();
    }

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_quiz);
    }

}
