/* Stand-in for Google Mobile Ads (not served here): the flag provider. */
package t5;

public class io {
    public final jo flags;

    public io(jo flags) {
        this.flags = flags;
    }
}
