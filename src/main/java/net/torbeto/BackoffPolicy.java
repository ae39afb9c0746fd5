/*
 * Tracks consecutive failed server responses and works out the earliest time, in epoch
 * milliseconds, at which another attempt should be made. The constructor first makes sure the
 * shared SystemClock and Utils singletons exist, and it keeps the Utils instance as config.
 * onResponseCode then either clears the failure count or raises it and sets nextAttemptTime. Both
 * updates happen inside one lock on this object.
 */
package net.torbeto;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.google.firebase.installations.time.SystemClock;

public final class BackoffPolicy {
    /**
     * 24 hours is 86,400,000 ms. This delay is used for failures that should not be retried soon.
     */
    public static final long longDelay = TimeUnit.HOURS.toMillis(24);
    /**
     * Caps the retry delay at 1,800,000 ms (30 minutes).
     */
    public static final long maxBackoff = TimeUnit.MINUTES.toMillis(30);
    public final Utils config;
    /**
     * Counts failures since the last accepted response and is reset to 0 by one. It is the
     * exponent in the retry delay.
     */
    public int failureCount = 0;
    /**
     * Stays 0 until the first failing response is seen.
     */
    public long nextAttemptTime = 0L;
    public BackoffPolicy() {
        // The clock must exist before Utils is built, because the Utils constructor receives it.
        if (SystemClock.instance == null) {
            // Reading the field makes sure Utils is initialized first.
            Pattern pattern = Utils.pattern;
            SystemClock.instance = new SystemClock();
        }
        SystemClock clock = SystemClock.instance;
        if (Utils.instance == null) {
            Utils.instance = new Utils(clock);
        }
        this.config = Utils.instance;
    }

    public final void onResponseCode(int responseCode) {
        boolean retry;
        synchronized (this) {
            long delay;
            // These codes count as settled: 2xx, 401 and 404 reset the count but leave
            // nextAttemptTime as it was.
            if ((200 <= responseCode && responseCode < 300) || responseCode == 401 || responseCode == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            }
            // The count rises before the delay is worked out, so the first retryable failure uses
            // 2 to the power of 1.
            this.failureCount++;
            synchronized (this) {
                // Only 429 and 5xx get the growing delay. Any other failing code, such as 400 or
                // 403, waits the full 24 hours.
                retry = (responseCode == 429 || (500 <= responseCode && responseCode < 600));
                if (!retry) {
                    delay = longDelay;
                } else {
                    // For example, a third failure gives 8, plus a random 0 to 999 ms, so the
                    // delay is 8 to 1,007 ms, never above maxBackoff.
                    double pow = Math.pow(2.0d, this.failureCount);
                    Utils config = this.config;
                    // Fails fast if the client is missing.
                    config.getClass();
                    delay = (long) Math.min(pow + ((long) (Math.random() * 1000)), maxBackoff);
                }
            }
            SystemClock clock = this.config.clock;
            clock.getClass();
            // The wall clock is read directly here, and the config clock is only null-checked.
            this.nextAttemptTime = System.currentTimeMillis() + delay;
        }
    }
}
