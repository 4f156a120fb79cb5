/*
 * Receives the outcome of a Google Mobile Ads query-info request on behalf of a CategoryBinding.
 * On success it passes the tag, the query string and the QueryInfo to the owner's bindQuery. On
 * failure it stores the error message in the owner's task handler and counts down the owner's
 * shared PendingCounter, running the completion callback once the count reaches zero. onSuccess
 * does not touch the counter itself. The kind value picks a switch branch, but every branch in
 * both methods does the same work.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import sync.PendingCounter;

import app.db.binding.CategoryBinding;

import app.install.TaskHandler;

public final class QueryInfoCallback
        extends QueryInfoGenerationCallback {

    public final String tag;
    public final CategoryBinding owner;
    /**
     * Only selects a switch branch; the value does not change the outcome.
     */
    public final int kind;

    public QueryInfoCallback(String tag, CategoryBinding owner, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.owner = owner;
    }

    // Records the error, then releases one pending request and runs the callback once none remain.
    @Override
    public final void onFailure(final String s) {
        switch (this.kind) {
            case 0: {
                ((TaskHandler) this.owner.taskHandler).secondary = s;
                PendingCounter counter = (PendingCounter) this.owner.counter;
                synchronized (counter) {
                    // The decrement and check happen under the counter's lock, and the callback
                    // runs while the lock is held. With a count of 2, the first failure leaves 1
                    // and runs nothing, and the second leaves 0 and runs the callback. Because the
                    // test is <= 0, any later failure runs it again.
                    if (--counter.count <= 0) {
                        Runnable onComplete = (Runnable) counter.onComplete;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
            case 1: {
                ((TaskHandler) this.owner.taskHandler).secondary = s;
                PendingCounter counter = (PendingCounter) this.owner.counter;
                synchronized (counter) {
                    if (--counter.count <= 0) {
                        Runnable onComplete = (Runnable) counter.onComplete;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
            default: {
                ((TaskHandler) this.owner.taskHandler).secondary = s;
                PendingCounter counter = (PendingCounter) this.owner.counter;
                synchronized (counter) {
                    if (--counter.count <= 0) {
                        Runnable onComplete = (Runnable) counter.onComplete;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(final QueryInfo queryInfo) {
        // The tag given at construction travels with the result, so the owner can tell which
        // request answered.
        switch (this.kind) {
            case 0:
                this.owner.bindQuery(this.tag, queryInfo.getQuery(), queryInfo);
                return;
            case 1:
                this.owner.bindQuery(this.tag, queryInfo.getQuery(), queryInfo);
                return;
            default:
                this.owner.bindQuery(this.tag, queryInfo.getQuery(), queryInfo);
        }
    }
}
