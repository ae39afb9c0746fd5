package db

import android.content.Context
import android.text.format.Formatter

/** Bytes received and sent through the tunnel in one second. */
data class TunnelTraffic(val download: Long = 0, val upload: Long = 0) {
    companion object TrafficFormatter {
        fun format(bytes: Long, context: Context): String = Formatter.formatShortFileSize(context, bytes)
    }
}
