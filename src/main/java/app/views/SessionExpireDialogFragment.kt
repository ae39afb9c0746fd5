/*
 * Non-cancelable dialog that inflates the session-expire layout and attaches a click listener to
 * its title. It records in resumed whether it is currently between onResume and onPause.
 */
package app.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.LinearBindingBase
import com.zalmenex.client.android.R

class SessionExpireDialogFragment : DialogFragment() {

    companion object {
        const val INITIAL_ZERO: Int = 0
    }

    var onDismissCallback: (() -> Unit)? = null

    /**
     * This flag is true only after onResume and until the next onPause, so callers can check
     * whether the dialog is in the foreground.
     */
    var resumed = false

    private lateinit var binding: LinearBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_session_expire, container, false
        )
        binding.textTitle.setOnClickListener(ClickListener(3, this))
        // With isCancelable set to false, back presses and touches outside the dialog do not
        // dismiss it.
        isCancelable = false
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Replacing the window background with a transparent drawable removes the default dialog
        // background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
