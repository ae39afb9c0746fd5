package extensions

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.LazyUtils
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
fun View.OnClickListener.setClickListeners(vararg views: View) = views.forEach { it.setOnClickListener(this) }

/** Hands the clicks of [views] to [listener]. */
@JvmName("setClickListenersOf")
fun setClickListeners(listener: View.OnClickListener, vararg views: View) = views.forEach { it.setOnClickListener(listener) }


fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun List<View>.showAll() = forEach { it.show() }

fun List<View>.hideAll() = forEach { it.hide() }


fun View.getColorCompat(colorRes: Int): Int = LazyUtils.getColor(this, colorRes)

/** Gives the snackbar an action named [textRes] that runs [action] on the clicked view. */
fun Snackbar.addAction(textRes: Int, action: (View) -> Unit) = LazyUtils.setAction(this, textRes, action)

/** Shows a blurred snapshot of [backgroundView] in this image (stretched over the screen when [isAlpha]). */
fun ImageView.applyBlur(backgroundView: View, isAlpha: Boolean) = LazyUtils.setBlurredImage(this, backgroundView, isAlpha)

/** Runs [block] each time [owner] reaches [state], cancelling it when the owner drops below. */
fun collectWhenStarted(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(state, block) }
