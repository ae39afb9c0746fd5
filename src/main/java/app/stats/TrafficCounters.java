/*
 * Reports received and transmitted byte totals as long values.
 */
package app.stats;

public interface TrafficCounters {
    public long getRxBytes();

    public long getTxBytes();
}
