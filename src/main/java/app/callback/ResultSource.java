/*
 * Contract for a source that registers listeners with executors and delivers SourceResult values.
 */
package app.callback;

import results.SourceResult;

import java.util.concurrent.Executor;

public interface ResultSource {
    void addListener(Executor executor, TrafficListener callback);
    void deliverResult(SourceResult result);
}
