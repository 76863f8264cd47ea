/* Stand-in for Google Play Billing (not served here): the billing client. It connects at once, owns only the purchases a test adds to ownedPurchases, answers the app's product ids from its own catalogue and ends every purchase flow unpaid. */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billing.BillingConnectionListener;
import billing.BillingOutcome;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.ConnectionListener;
import billing.PurchaseUpdateListener;
import billing.PurchasesListener;
import billing.PurchasesUpdateHandler;

public class b_2 {
    /**
     * Empty unless a test adds a purchase.
     */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    public String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public boolean h, j = true, k = true, m, n, o, p;
    public boolean ready;
    public PurchaseUpdateListener updateListener;
    public PurchasesUpdateHandler updateHandler;

    public b_2(boolean pendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.e = context;
        this.updateListener = listener;
    }

    public b_2(boolean pendingPurchases, Context context, PurchasesUpdateHandler handler) {
        this.e = context;
        this.updateHandler = handler;
    }

    public boolean a() {
        return ready;
    }

    public void c(final BillingConnectionListener listener) {
        ready = true;
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished(BillingResponses.OK);
            }
        });
    }

    public void startConnection(final ConnectionListener listener) {
        ready = true;
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished(BillingOutcome.of(BillingResponses.OK));
            }
        });
    }

    public void b(final PurchasesListener listener) {
        final List<Purchase> owned = new ArrayList<>(ownedPurchases);
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesLoaded(owned);
            }
        });
    }

    public void queryPurchases(PurchasesListener listener) {
        b(listener);
    }

    public Handler d() {
        return c;
    }

    /**
     * Reports the end of a purchase flow; it never carries a purchase.
     */
    public void e(final BillingResponse response) {
        c.post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onPurchasesUpdated(response, null);
                }
                if (updateHandler != null) {
                    updateHandler.onPurchasesUpdated(BillingOutcome.of(response), null);
                }
            }
        });
    }

    public BillingResponse f() {
        return ready ? BillingResponses.OK : BillingResponses.SERVICE_DISCONNECTED;
    }

    /**
     * Runs the call at once; the returned future holds its result.
     */
    public Future g(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(call);
        task.run();
        return task;
    }
}
