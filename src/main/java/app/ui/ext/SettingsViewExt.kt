package app.ui.ext

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/** Hands the clicks of [views] (a header's back button and the like) to this listener. */
fun View.OnClickListener.setBackListener(vararg views: View) = views.forEach { it.setOnClickListener(this) }

/** Gives the snackbar an action named [res] that runs [onClick]. */
fun Snackbar.action(res: Int, onClick: (View) -> Unit): Snackbar = setAction(res, onClick)

fun View.getColorByTheme(id: Int): Int = ContextCompat.getColor(context, id)
