/*
 * Supplies the title and text of a new-day reminder notification through hooks called by
 * NotificationReceiverBase. buildCase 0 gives one of two fixed texts, picked at random. Any other
 * value builds a random arithmetic equation with its result filled in. The shown and dismissed
 * hooks do nothing.
 */
package com.veltario.timestable.notifications;

import com.veltario.timestable.R;

import numbers.RandomNumberRange;

import operations.AdditionLesson;
import operations.DivisionLesson;
import operations.MultiplicationLesson;
import operations.Operand;
import operations.SubtractionLesson;

import questions.FirstBlankQuestion;
import questions.FourthBlankQuestion;
import questions.Question2;
import questions.SecondBlankQuestion;
import questions.ThreeBlankQuestion;

import reminders.NotificationHelper;
import reminders.NotificationReceiverBase;

public class NotificationReceiverNewDay extends NotificationReceiverBase {

    @Override
    public final int getNotificationId(){
        return NotificationHelper.getId(null);
    }

    @Override
    public final String getTitle(int buildCase) {
        int intNumber;
        // For buildCase 0 each attention title has probability one half; every other buildCase
        // gets the third title.
        if (buildCase == 0) {

            if (Math.random() < 0.5)
                intNumber = R.string.push_attention_01;
            else
                intNumber = R.string.push_attention_02;

            // context comes from the base class and must be set before these hooks run.
            return context.getResources().getString(intNumber);
        }
        else {
            intNumber = R.string.push_attention_03;
            return context.getResources().getString(intNumber);
        }

    }

    @Override
    public final String buildMessage(int buildCase) {
        String message;
        if (buildCase == 0) {
            if (Math.random() < 0.5)
                message = context.getResources().getString(R.string.its_time_for_new_lesson_01);
            else
                message = context.getResources().getString(R.string.its_time_for_new_lesson_02);
        } else {
            // This is an int so the char literals compare directly in the switch below. On one
            // random draw, '+' gets 10% (below 0.1), '-' 15% (0.1 to 0.25), '÷' 30% (0.25 to 0.55)
            // and 'x' the remaining 45%.
            int operation;
            double rand = Math.random();
            if (rand < 0.1)
                operation = '+';
            else if (rand < 0.25)
                operation = '-';
            else if (rand < 0.55)
                operation = '÷';
            else
                operation = 'x';
            int number = new RandomNumberRange(3, 19).nextNumber();

            Operand operand = null;
            // The case labels must be the same characters as assigned above. 'x' is the Latin
            // letter and '÷' is a non-ASCII character, so the source must be compiled as UTF-8.
            switch (operation) {
                case '+':
                    operand = new AdditionLesson(number);
                    break;
                case '-':
                    operand = new SubtractionLesson(number);
                    break;
                case 'x':
                    operand = new MultiplicationLesson(number);
                    break;
                case '÷':
                    operand = new DivisionLesson(number);
                    break;
                default:
                    operand = new MultiplicationLesson(number);
            }
            Question2 question;
            // This is a second, independent draw from the same range, passed to the question
            // alongside the operand.
            int numberToUse = new RandomNumberRange(3, 19).nextNumber();
            rand = Math.random();
            int blankNumber;
            // rand below 0.25 gives blank 1, 0.25 to 0.5 gives blank 2, and the remaining half
            // gives blank 3.
            if (rand<0.25)
                blankNumber = 1;
            else if (rand<0.5)
                blankNumber = 2;
            else  {
                blankNumber = 3;
            }

            switch (blankNumber) {
                case 1: question = new FirstBlankQuestion(null, operand, numberToUse); break;
                case 2: question = new SecondBlankQuestion(null, operand,  numberToUse); break;
                case 3: question = new ThreeBlankQuestion(null, operand, numberToUse); break;
                case 4: question = new FourthBlankQuestion(null, operand, numberToUse); break;
                default: question = new ThreeBlankQuestion(null, operand, numberToUse);
            }


            // The text joins var1, action, var2 and result straight from the question's fields,
            // with two spaces before the equals sign.
            message = question.var1 + " " + question.action + " " + question.var2 + "  = " + question.result;
        }
        return message;
    }

    /**
     * Neither showing nor dismissing the notification changes any state here.
     */
    @Override
    public final void onNotificationShown() {

    }

    @Override
    public final void onNotificationDismissed() {

    }

}
