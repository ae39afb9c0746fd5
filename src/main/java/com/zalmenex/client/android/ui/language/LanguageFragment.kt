/*
 * Shows the app-language settings screen. It checks the radio button that matches the view model's
 * current language, then passes later selections to a SettingsRadioListener. CollectDataCoroutine
 * starts once the fragment reaches STARTED, and onRetry re-applies localized text to the view tree
 * and the header titles.
 */
package com.zalmenex.client.android.ui.language

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import app.ui.Refreshable
import com.zalmenex.client.android.R
import app.ui.binding.LanguageBaseBinding
import extensions.setClickListeners
import app.ui.language.AppSettingsViewModel
import app.ui.language.CollectDataCoroutine
import app.ui.language.SettingsRadioListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.effects.launchOnLifecycle
import app.ui.RefreshTokenViewModel
import app.ui.binding.*
import java.util.Locale

class LanguageFragment : BaseFragment<LanguageBaseBinding, AppSettingsViewModel>(), Refreshable {
    private val settingsViewModel: AppSettingsViewModel by viewModel()

    override val layoutRes: Int
        get() = R.layout.fragment_language

    override val viewModel: AppSettingsViewModel
        get() = settingsViewModel

    override fun observeState(viewModel: RefreshTokenViewModel) {
        launchOnLifecycle(Lifecycle.State.STARTED, CollectDataCoroutine(this@LanguageFragment))
    }

    override fun setupViews() {
        with(viewModel) {
            // Matches two-letter codes such as "ja" (from Locale.JAPAN) or "ar"; a code not listed
            // here leaves every button unchecked.
            when (language) {
                Locale.CHINESE.language -> binding.radioGroup.check(R.id.radioChinese)
                Locale.ENGLISH.language -> binding.radioGroup.check(R.id.radioEnglish)
                Locale.JAPAN.language -> binding.radioGroup.check(R.id.radioJapanese)
                Locale.KOREA.language -> binding.radioGroup.check(R.id.radioKorean)
                "es" -> binding.radioGroup.check(R.id.radioSpanish)
                "ar" -> binding.radioGroup.check(R.id.radioArabic)
                "vi" -> binding.radioGroup.check(R.id.radioVietnamese)
            }
        }

        val listener = SettingsRadioListener(this, 0)

        // The listener is attached only after the initial check, so selecting the stored language
        // does not reach it as a user change.
        binding.radioGroup.setOnCheckedChangeListener(listener)
    }

    override fun bindViews(binding: LanguageBaseBinding) = with(binding) {
        setClickListeners(header.imageBack)
    }

    override fun onRetry() {
        // The safe cast passes null when the root view is absent or is not a ViewGroup.
        localizeViews(view as? ViewGroup)

        binding.header.titleText.setText(R.string.title_app_language)
        binding.header.settingsTitle.setText(R.string.title_settings)
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            // Every other clicked id is ignored.
            R.id.imageBack -> popBackStack()
        }
    }
}
