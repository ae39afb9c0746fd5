package extensions

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Locale

/** The view's top-left corner on the screen. */
fun View.getScreenLocation(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/** Makes [language] the locale of this context's resources (and the default locale). */
@Suppress("DEPRECATION")
fun Context.updateLocale(language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/** Hands the clicks of [views] to this listener (a BaseFragment, which drops too-quick clicks). */
fun View.OnClickListener.setClickListeners(vararg views: View) {
    views.forEach { it.setOnClickListener(this) }
}
