/* Stand-in for Google Mobile Ads (not served here): the listener of the finished initialisation. */
package p4;

public interface b_2 {
    void a();
}
