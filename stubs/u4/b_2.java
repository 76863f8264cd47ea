/* Stand-in for Google Mobile Ads (not served here): the load callback. */
package u4;

public abstract class b_2 {
    public abstract void t(Object ad);

    public abstract void q(k4.j_2 error);
}
