package account

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds written with [pattern] in the device's locale. */
internal fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
