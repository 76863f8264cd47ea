/* Stand-in for Google Mobile Ads (not served here): the flag configuration. */
package t5;

public class eo {
}
