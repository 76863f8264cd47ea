/* Stand-in for Google Mobile Ads (not served here): the ad request and its builder. */
package k4;

public class e_2 {
    public final r4.d2_2 a = new r4.d2_2();

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
