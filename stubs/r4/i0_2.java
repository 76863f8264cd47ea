/* Stand-in for Google Mobile Ads (not served here): the app-open ad manager. Loading delivers an ad a moment later. */
package r4;

public class i0_2 {
    public final String adUnitId;
    public t5.dk listener;

    public i0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void m3(z3_2 orientation) {
    }

    public void q1(t5.dk listener) {
        this.listener = listener;
    }

    public void z2(Object request) {
        final t5.dk loadListener = listener;
        u4.a_2.deliver(new Runnable() {
            @Override
            public void run() {
                loadListener.callback.t(new m4.a_2(loadListener.adUnitId));
            }
        });
    }
}
