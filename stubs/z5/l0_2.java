/* Stand-in for Google Mobile Ads (not served here): the full-screen content callback: clicked (o), dismissed (p), failed to show (r), impression (s), shown (v). */
package z5;

public class l0_2 {
    public void o() {
    }

    public void p() {
    }

    public void r() {
    }

    public void s() {
    }

    public void v() {
    }

    /**
     * What showing a full-screen ad reports, with the reward, if any, before the dismissal.
     */
    public static void show(l0_2 callback, k4.m_2 reward) {
        l0_2 events = callback != null ? callback : new l0_2();
        events.v();
        events.s();
        if (reward != null) {
            reward.e();
        }
        events.p();
    }
}
