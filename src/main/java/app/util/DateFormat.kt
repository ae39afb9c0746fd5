package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds written with [pattern] in the device's locale; null without a time. */
fun formatDate(time: Long?, pattern: String): String? =
    time?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(it)) }
