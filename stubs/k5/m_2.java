/* Stand-in for Google Mobile Ads (not served here): argument and thread checks. */
package k5;

public final class m_2 {
    public static Object i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void d(String message) {
    }
}
