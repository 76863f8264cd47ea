/* Stand-in for Google Mobile Ads (not served here): the request as the SDK passes it on. */
package r4;

public class d2_2 {
}
