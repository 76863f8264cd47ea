/* Stand-in for Google Mobile Ads (not served here): the thread switches: all off, so the work runs on the calling thread. */
package t5;

public class vp {
    public static final vp a = new vp(), b = new vp(), d = new vp(), i = new vp();

    public Object e() {
        return Boolean.FALSE;
    }
}
