package theme

import android.os.Build
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppThemeMode
import app.settings.set
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.setting.theme.SettingThemeFragment

/** Keeps the theme chosen on the theme screen and applies its night mode, as MainActivity does at start. */
class ThemeCheckListener(private val fragment: SettingThemeFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val theme = when (checkedId) {
            R.id.radioDarkMode -> AppThemeMode.DARK
            R.id.radioLightMode -> AppThemeMode.LIGHT
            else -> AppThemeMode.SYSTEM
        }
        fragment.viewModel.preferences.set("KEY_APP_THEME", theme.ordinal)
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                AppThemeMode.SYSTEM ->
                    if (Build.VERSION.SDK_INT >= 29) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_YES
                AppThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                AppThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }
}
