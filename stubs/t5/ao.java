/* Stand-in for Google Mobile Ads (not served here): one flag. */
package t5;

public class ao {
}
