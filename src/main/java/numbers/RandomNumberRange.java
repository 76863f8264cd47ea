package numbers;

import java.util.Random;

/**
 * Draws whole numbers from min to max, both included.
 */
public class RandomNumberRange {
    public final int min;
    public final int max;
    public final Random random = new Random();

    public RandomNumberRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int nextNumber() {
        return min + random.nextInt(max - min + 1);
    }
}
