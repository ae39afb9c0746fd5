package utils

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import util.LazyUtils

// The view helpers of the multi-hop tab, on the app's LazyUtils.

fun View.colorOf(colorRes: Int): Int = LazyUtils.getColor(this, colorRes)

inline fun <reified T : Fragment> Fragment.getAllFragment(): List<T> = childFragmentManager.fragments.filterIsInstance<T>()

fun loadCircleFlag(image: ImageView, url: String?) = LazyUtils.loadFlag(image, url)

fun Snackbar.setActionListener(textRes: Int, action: (View) -> Unit) = LazyUtils.setAction(this, textRes, action)

fun View.show() {
    visibility = View.VISIBLE
}

fun List<View>.show() = forEach { it.show() }

/** Shows the screen behind [target] blurred in the image (the multi-hop introduction's background). */
fun ImageView.twinkle(target: View, fullScreen: Boolean) = LazyUtils.setBlurredImage(this, target, fullScreen)
