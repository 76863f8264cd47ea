/* Stand-in for Google Mobile Ads (not served here): the holder of the SDK flags. */
package r4;

public class o_2 {
    public static final o_2 d = new o_2();

    public final t5.jo c = new t5.jo();
    public final t5.ho b = new t5.ho();
}
