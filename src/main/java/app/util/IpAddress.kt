package app.util

/** Whether this is a dotted-quad IPv4 address: four decimal parts of 0 to 255, without leading zeros. */
fun String?.isValidIPv4(): Boolean {
    val parts = this?.trim()?.split('.') ?: return false
    return parts.size == 4 && parts.all { part ->
        part.isNotEmpty() && part.length <= 3 && part.all { it in '0'..'9' } &&
            (part.length == 1 || part[0] != '0') && part.toInt() <= 255
    }
}
