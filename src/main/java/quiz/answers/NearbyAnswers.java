package quiz.answers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import questions.Question2;
import util.Logger2;

/**
 * Adds a single answer: with a chance of 45% the result itself, otherwise a value near the result.
 * If the result value is below 20, the value is one below (two above for results below 1) or one above the result.
 * If the result value is under 100, the value is 10 off for multiples of 5, 2 off for even results and 1 off otherwise.
 * In other cases, the value is 10 below or above the result.
 */
public final class NearbyAnswers extends AnswerGenerator {

    public NearbyAnswers(Question2 problem) {
        super(problem);
    }

    @Override
    public final void generate() {
        double rand = Math.random();
        int position = 0;
        // With rand below 0.45 the exact result is used.
        if (rand >= 0.45) {
            if (problem.getResult() < 20) {
                List<Integer> list = new ArrayList<>();
                int min = problem.getResult();
                // Results below 1 use result + 2 in place of result - 1. Example: 0 gives 2 or 1,
                // and -3 gives -1 or -2.
                if (min < 1) min += 2;
                else min -= 1;
                list.add(min);
                list.add(problem.getResult() + 1);
                position = list.get(new Random().nextInt(list.size()));
            } else if (problem.getResult() < 100) {
                List<Integer> list = new ArrayList<>();
                int eingabeAbstand = 1;
                int base = problem.getResult();
                int wahl = 0;
                // Any multiple of 10 is also a multiple of 5. Examples: 35 gives 25 or 45, 24
                // gives 22 or 26, and 23 gives 22 or 24.
                if (base % 10 == 0 || base % 5 == 0) {
                    wahl = base - 10;
                    base += 10;
                } else if (base % 2 == 0) {
                    wahl = base - 2;
                    base += 2;
                } else {
                    wahl = base - 1;
                    base += eingabeAbstand;
                }
                list.add(wahl);
                list.add(base);
                position = list.get(new Random().nextInt(list.size()));
            } else {
                List<Integer> list = new ArrayList<>();
                int base = problem.getResult();
                list.add(base - 10);
                list.add(base + 10);
                position = list.get(new Random().nextInt(list.size()));
            }
        } else {
            position = problem.getResult();
        }

        // This appends one value rather than replacing the list, so each call to generate adds
        // another entry.
        answers.add("" + position);
        Logger2.getInstance().log("answerList: " + answers);
    }

}
