package account

/** A time in milliseconds written with [pattern] in the device's locale. */
internal fun Long.formatDate(pattern: String): String = app.util.formatDate(this, pattern).orEmpty()
