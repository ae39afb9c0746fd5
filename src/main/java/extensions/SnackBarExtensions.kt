package extensions

import android.view.View
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import util.LazyUtils

/** A long snackbar with [message] and, when [actionTitle] is given, an action running [lastSnackBarAction]. */
fun View.showSnackBar(message: String, actionTitle: Int?, lastSnackBarAction: (() -> Unit)?) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    if (actionTitle != null) snackbar.setAction(actionTitle) { lastSnackBarAction?.invoke() }
    snackbar.show()
}

/** Loads the image at [url] (a flag) into the view. */
fun ImageView.load(url: String?) = LazyUtils.loadFlag(this, url)
