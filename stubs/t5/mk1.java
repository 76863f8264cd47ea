/* Stand-in for Google Mobile Ads (not served here): a flag loader. */
package t5;

public interface mk1 {
    Object zza_5();
}
