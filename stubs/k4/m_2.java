/* Stand-in for Google Mobile Ads (not served here): the listener of an earned reward. */
package k4;

public interface m_2 {
    void e();
}
