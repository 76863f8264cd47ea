package android.support.v4.media;

/**
 * StringBuilder factories for the string concatenations of the code.
 */
public final class b_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder c(String start) {
        return new StringBuilder(start);
    }
}
