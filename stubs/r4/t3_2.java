/* Stand-in for Google Mobile Ads (not served here): the ad size. */
package r4;

public class t3_2 {
    public static t3_2 x() {
        return new t3_2();
    }
}
