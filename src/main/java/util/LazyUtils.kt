package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.extensions.displayError
import extensions.hideKeyboard
import coil.load
import com.google.android.material.snackbar.Snackbar

// The app's view helpers (also imported as w6.LazyUtils, utils.LazyUtils, app.util.LazyUtils).
object LazyUtils {
    /** Gives the snackbar an action named [textRes] that runs [action] on the clicked view. */
    @JvmStatic
    fun setAction(snackbar: Snackbar, textRes: Int, action: (View) -> Any?) {
        snackbar.setAction(textRes) { action(it) }
    }

    /** Hands the clicks of [views] to [listener] (a BaseFragment, which drops too-quick clicks). */
    @JvmStatic
    fun setSafeClickListeners(listener: View.OnClickListener, views: Array<View>) {
        views.forEach { it.setOnClickListener(listener) }
    }

    @JvmStatic
    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    @JvmStatic
    fun setTextColorRes(textView: TextView, colorRes: Int) {
        textView.setTextColor(getColor(textView, colorRes))
    }

    @JvmStatic
    fun postAction(view: View, action: () -> Unit) {
        view.post(action)
    }

    // a small (so blurred when stretched) snapshot of the target view
    @JvmStatic
    fun setBlurredImage(image: ImageView, target: View, fullScreen: Boolean) {
        if (target.width == 0 || target.height == 0) return
        val bitmap = Bitmap.createBitmap(maxOf(1, target.width / 8), maxOf(1, target.height / 8), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1 / 8f, 1 / 8f)
        target.draw(canvas)
        image.scaleType = if (fullScreen) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP
        image.setImageBitmap(bitmap)
    }

    /** Loads the flag at [url] into [image] (Coil). */
    @JvmStatic
    fun loadFlag(image: ImageView, url: String?) {
        image.load(url)
    }

    /** Stops the animated vector drawable shown by [image], if it runs one. */
    @JvmStatic
    fun stopDrawableAnimation(image: ImageView) {
        (image.drawable as? Animatable)?.stop()
    }

    /** Hides the soft keyboard shown for [view]. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        view.hideKeyboard()
    }

    /** Shows a view model's error state under [view]. */
    @JvmStatic
    fun showError(view: View, error: app.ui.RefreshTokenViewModel.UiState) = view.displayError(error)

    /** Hands the clicks of [views] to [listener] (the vararg form the screens call). */
    @JvmStatic
    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showViews(views: List<View>) = views.forEach { showView(it) }

    @JvmStatic
    fun hideViews(views: List<View>) = views.forEach { hideView(it) }

    /** Focuses [view] and shows the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        manager.showSoftInput(view, 0)
    }
}
