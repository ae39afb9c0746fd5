package app.views

import android.view.View

/** The click listeners of the app's own views, told apart by [id]. 3: the session-expired dialog's button. */
class ClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (id == 3 && target is SessionExpireDialogFragment) {
            target.dismiss()
            target.onDismissCallback?.invoke()
        }
    }
}
