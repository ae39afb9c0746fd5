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

    abstract fun getLayoutRes(): Int

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), group, false, null)
        binding.lifecycleOwner = y()
        p0 = false
        u0_2?.setCancelable(false)

        onBindingCreated()
        setupViews()
        return binding.o0
    }

    open fun onBindingCreated() {}
    open fun setupViews() {}

    final override fun R() {
        super.R()
        u0_2?.window?.setLayout(-1, -2)
        u0_2?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
