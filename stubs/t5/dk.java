/* Stand-in for Google Mobile Ads (not served here): the app-open load listener. */
package t5;

public class dk {
    public final m4.a_2.a_3 callback;
    public final String adUnitId;

    public dk(m4.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
