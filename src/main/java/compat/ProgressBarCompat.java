package compat;

import android.widget.ProgressBar;

/** Sets a progress bar's progress with its animation (API 24 and up). */
public final class ProgressBarCompat {
    public static void setProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress, true);
    }
}
