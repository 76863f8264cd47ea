/*
 * Serves two unrelated callbacks by casting one stored target to what each needs. For a loaded
 * purchase list the target is a PurchaseDialog; for a completed task it is a
 * WorkRunner.PurchaseCallback. Any other target type throws a ClassCastException. Each loaded
 * purchase is logged and passed to the dialog for verification. An empty list instead resets the
 * saved day count of special_offer to zero.
 */
package app.dialog;

import work.WorkRunner;
import work.WorkStatus;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import async.TaskCompleteListener;
import async.TaskResult;
import billing.PurchasesListener;
import util.Logger2;

public final class ExistingPurchasesHandler implements PurchasesListener, TaskCompleteListener {
    /**
     * Typed as Object so one class can back both callbacks.
     */
    public final Object target;

    @Override // billing.PurchasesListener
    public final void onPurchasesLoaded(List list) {
        PurchaseDialog dialog = (PurchaseDialog) this.target;
        Log.d("DialogPurchase", "checkExistProducts(): list.size(): " + list.size());
        Log.d("DialogPurchase", "checkExistProducts():        list: " + list);
        if (list.size() > 0) {
            for (Purchase purchase : (List<Purchase>) list) {
                Log.d("DialogPurchase",
                        "checkExistProducts():     product: " + purchase.c() + ", state: " + purchase.b()
                        + ", order: " + purchase.a());
                Logger2.getInstance()
                        .log("DialogPurchase: checkExistProducts(): product Exist: " + purchase.c());
                Log.d("DialogPurchase", "checkExistProducts():      product Exist: " + purchase.c());
                Log.d("DialogPurchase", "checkExistProducts():   isAcknowledged(): " + purchase.d());
                // Passes true here, whereas PurchasesUpdatedHandler passes false for purchase
                // updates.
                dialog.verifyPurchase2(purchase, true);
            }
        } else {
            // Runs only when no purchases at all come back.
            dialog.saveDayCount("special_offer", 0);
        }
    }

    public ExistingPurchasesHandler(Object obj) {
        this.target = obj;
    }

    @Override // async.TaskCompleteListener
    public final void onTaskComplete(TaskResult taskResult) {
        WorkRunner.PurchaseCallback callback = (WorkRunner.PurchaseCallback) this.target;
        int status = WorkStatus.status;
        // The callback runs whatever the task result holds.
        callback.onComplete();
    }
}
