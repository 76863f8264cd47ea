/* Stand-in for Google Mobile Ads (not served here): the flag store. */
package t5;

public class ho {
}
