/*
 * Looks up one work spec by id. When the spec exists and b() holds, it records the spec in the
 * foreground processor's map v and collection w, then passes the whole of w to x.b.
 */
package workmanager.foreground;

import androidx.work.impl.WorkDatabase;

import t1.p;
import t1.r_2;

public final class ForegroundUpdateRunnable implements Runnable {
    public final androidx.work.impl.foreground.a_2 foregroundProcessor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundUpdateRunnable(androidx.work.impl.foreground.a_2 foregroundProcessor, WorkDatabase workDatabase, String workSpecId) {
        this.foregroundProcessor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        p workSpec = ((r_2) this.workDatabase.p()).i(this.workSpecId);
        if (workSpec != null && workSpec.b()) {
            // Holding s makes the map update, the collection update and the x.b call one step for
            // other code that also locks s.
            synchronized (this.foregroundProcessor.s) {
                this.foregroundProcessor.v.put(this.workSpecId, workSpec);
                this.foregroundProcessor.w.add(workSpec);
                androidx.work.impl.foreground.a_2 processor = this.foregroundProcessor;
                processor.x.b(processor.w);
            }
        }
    }
}
