/*
 * Inflates a data-binding layout into a dialog the user cannot cancel, then on start stretches its
 * window to full width with a transparent background. Subclasses supply the layout and may
 * override onBindingCreated and setupViews, which run in that order once the binding exists.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {
    lateinit var binding: B

    abstract val layoutRes: Int

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, group, false, null)
        binding.lifecycleOwner = viewLifecycleOwner
        isCancelable = false
        dialog?.setCancelable(false)

        onBindingCreated()
        setupViews()
        return binding.root
    }

    open fun onBindingCreated() {}
    open fun setupViews() {}

    final override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
