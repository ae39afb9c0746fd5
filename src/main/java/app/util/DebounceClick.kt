package app.util

import android.view.View

/** Makes the screen the click listener of [views]; the screen's onClick drops clicks within 300 ms of the last. */
fun View.OnClickListener.debounceClick(vararg views: View) = views.forEach { it.setOnClickListener(this) }
