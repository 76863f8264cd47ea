/* Stand-in for Google Mobile Ads (not served here): the initialisation listener of the manager. */
package r4;

public class k2_2 {
    public k2_2(l2_2 manager) {
    }
}
