package app.util

import android.view.View

/** The screens' small view helpers. */
object LazyUtils {
    /** Hands the clicks of [views] to [listener] (a BaseFragment, which drops too-quick clicks). */
    @JvmStatic
    fun setSafeClickListeners(listener: View.OnClickListener, views: Array<View>) {
        views.forEach { it.setOnClickListener(listener) }
    }
}
