/* Stand-in for Google Play Billing (not served here): the listener of the owned purchases. */
package billing;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesLoaded(List purchases);
}
