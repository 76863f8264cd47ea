/* Stand-in for Google Mobile Ads (not served here): the mediation adapter creator. */
package t5;

public class kx {
}
