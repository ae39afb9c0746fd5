/*
 * Callable that, when enabled, wraps the session and report collector in a SessionCall and hands
 * it to the session's own executor, returning null either way.
 */
package app.analytics;

import androidx.emoji2.text.g_2;

import core.ExecutorUtils;
import core.Session;
import core.SessionCall;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import reports.ReportCollector;

import tasks.ResultHolder;

public final class ConditionalDispatchTask implements Callable {
    public final boolean enabled;
    public final Session session;
    public final ReportCollector collector;

    public ConditionalDispatchTask(boolean enabled, Session session, ReportCollector collector) {
        this.enabled = enabled;
        this.session = session;
        this.collector = collector;
    }

    @Override
    public final Object call() {
        // When disabled nothing is scheduled, and call still returns null, so callers cannot tell
        // the two cases apart from the result.
        if (this.enabled) {
            Session session = this.session;
            ReportCollector collector = this.collector;
            Executor executor = session.executor;
            SessionCall sessionCall = new SessionCall(session, collector);
            ExecutorService sharedExecutor = ExecutorUtils.sharedExecutor;
            ResultHolder resultHolder = new ResultHolder<>();
            // The call, the executor and a fresh ResultHolder go into one runnable that runs on
            // that same executor.
            executor.execute(new g_2(sessionCall, executor, resultHolder, 2));
        }
        return null;
    }
}
