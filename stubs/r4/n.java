/* Stand-in for Google Mobile Ads (not served here): the holder of the client factory. */
package r4;

public class n {
    public static final n f = new n();

    public final l_2 b = new l_2();
}
