/* Stand-in for Google Mobile Ads (not served here): the client factory. */
package r4;

public class l_2 {
}
