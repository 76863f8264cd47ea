/* Stand-in for Google Mobile Ads (not served here): a load error. */
package k4;

public class j_2 {
    public final String message;

    public j_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
