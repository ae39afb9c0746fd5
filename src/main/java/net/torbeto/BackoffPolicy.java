package net.torbeto;

import network.NetworkClient;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import time.WallClock;

public final class BackoffPolicy {
    public static final long longDelay = TimeUnit.HOURS.toMillis(24);
    public static final long maxBackoff = TimeUnit.MINUTES.toMillis(30);
    public final NetworkClient config;
    public int failureCount = 0;
    public long nextAttemptTime = 0L;
    public BackoffPolicy() {
        if (WallClock.instance == null) {
            // Reading the field makes sure NetworkClient is initialized first.
            Pattern pattern = NetworkClient.pattern;
            WallClock.instance = new WallClock();
        }
        WallClock clock = WallClock.instance;
        if (NetworkClient.instance == null) {
            NetworkClient.instance = new NetworkClient(clock);
        }
        this.config = NetworkClient.instance;
    }

    public final void onResponseCode(int responseCode) {
        boolean retry;
        synchronized (this) {
            long delay;
            if ((200 <= responseCode && responseCode < 300) || responseCode == 401 || responseCode == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            }
            this.failureCount++;
            synchronized (this) {
                retry = (responseCode == 429 || (500 <= responseCode && responseCode < 600));
                if (!retry) {
                    delay = longDelay;
                } else {
                    double pow = Math.pow(2.0d, this.failureCount);
                    NetworkClient config = this.config;
                    // Fails fast if the client is missing.
                    config.getClass();
                    delay = (long) Math.min(pow + ((long) (Math.random() * 1000)), maxBackoff);
                }
            }
            WallClock clock = this.config.clock;
            clock.getClass();
            this.nextAttemptTime = System.currentTimeMillis() + delay;
        }
    }
}
