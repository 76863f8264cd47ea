package text;

public final class TextJoiner {
    public static String join(StringBuilder builder, String text, String end) {
        return builder.append(text).append(end).toString();
    }
}
