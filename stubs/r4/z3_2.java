/* Stand-in for Google Mobile Ads (not served here): the ad orientation. */
package r4;

public class z3_2 {
    public final int orientation;

    public z3_2(int orientation) {
        this.orientation = orientation;
    }
}
