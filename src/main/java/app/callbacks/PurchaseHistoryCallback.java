/*
 * Shared callback whose single wrapped object has a different type for each role: a splash
 * activity for loaded purchases, an event forwarder for events, and a mapped value for mapping.
 * Each method casts wrapped to the type it needs, so only the role matching the wrapped object
 * works.
 */
package app.callbacks;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.veltario.timestable.SplashActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

final public class PurchaseHistoryCallback implements billing.PurchasesListener, events.EventReceiver,functions.Mapper {
    final public Object wrapped;

    @Override
    public final Object apply(Object o) {
        values.MappedValue primaryArgument= (values.MappedValue) wrapped;
        Boolean secondaryArgument=(Boolean) o;
        // Returns the wrapped value unchanged; the argument only has to be a Boolean, or the cast
        // above fails.
        return primaryArgument;
    }

    @Override
    public final void onPurchasesLoaded(List list) {
        SplashActivity activity = (SplashActivity) this.wrapped;
        int defaultCode = SplashActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                activity.handlePurchase(purchase);
            }
        } else {
            // An empty purchase list records the special offer state as 0 instead of handling any
            // purchase.
            activity.saveOfferState("special_offer", 0);
        }
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((connectors.EventForwarder) wrapped).receiver.onEvent(bundle);
    }

    public PurchaseHistoryCallback(Object wrapped) {
        this.wrapped = wrapped;
    }
}
