/* Stand-in for a Play Billing worker state (not served here). */
package work;

public final class WorkStatus {
    public static int status;
}
