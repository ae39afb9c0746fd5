/*
 * Shared radio-group listener for three settings screens, chosen by type: 0 switches the app
 * language, 1 saves the auto-connect mode after any needed VPN consent, and any other value
 * switches the connection protocol. Each branch casts the stored fragment to its own screen class,
 * so pairing a type with the wrong fragment throws ClassCastException on the first selection. The
 * language branch persists the choice, reapplies the locale, sets the window's layout direction
 * and asks refreshable child screens to reload.
 */
package app.ui.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.BaseFragment;
import app.ui.Refreshable;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.language.LanguageFragment;
import com.zalmenex.client.android.ui.main.MainActivity;
import com.zalmenex.client.android.ui.setting.autoconnect.SettingsAutoConnectFragment;
import com.zalmenex.client.android.ui.setting.protocol.SettingsProtocolFragment;

import androidx.core.text.TextUtilsCompat;

import java.util.List;
import java.util.Locale;

import app.settings.ConnectionType;

import kotlin.collections.CollectionsKt;

import app.protocol.settings.ProtocolSwitchTask;
import app.protocol.settings.ProtocolSettingsViewModel;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. Any value other than 0 or 1 means the protocol
     * screen.
     */
    public final int type;
    public final BaseFragment fragment;

    public SettingsRadioListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0: {
                LanguageFragment languageFragment = (LanguageFragment) this.fragment;
                String language;
                // Maps the checked button to an ISO 639 language code; for example, radioKorean
                // gives Locale.KOREA.getLanguage(), which is "ko". Arabic, Spanish and Vietnamese
                // use literals because Locale has no constants for them.
                switch (i) {
                    case R.id.radioArabic:
                        language = "ar";
                        break;
                    case R.id.radioChinese:
                        language = Locale.CHINESE.getLanguage();
                        break;
                    case R.id.radioEnglish:
                        language = Locale.ENGLISH.getLanguage();
                        break;
                    case R.id.radioJapanese:
                        language = Locale.JAPAN.getLanguage();
                        break;
                    case R.id.radioKorean:
                        language = Locale.KOREA.getLanguage();
                        break;
                    case R.id.radioSpanish:
                        language = "es";
                        break;
                    case R.id.radioVietnamese:
                        language = "vi";
                        break;
                    default:
                        // RadioGroup passes -1 when the selection is cleared. That and any
                        // unlisted id leave the stored language unchanged.
                        language = null;
                        break;
                }
                if (language != null) {
                    AppSettingsViewModel viewModel = languageFragment.getViewModel();
                    // The field is set before the preference because apply() saves asynchronously
                    // and the locale update below reads the field.
                    viewModel.language = language;
                    SharedPreferences.Editor editor = viewModel.appPreference.getPreferences().edit();
                    editor.putString("KEY_LANGUAGE", language);
                    editor.apply();
                }
                // Runs even when no language was picked, reapplying the current one.
                extensions.ViewExtensionsKt.updateLocale(languageFragment.requireContext(), languageFragment.getViewModel().language);
                FragmentActivity host = languageFragment.getActivity();
                // Without a MainActivity host, for example once detached and getActivity() returns
                // null, the direction and refresh steps are skipped.
                MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
                if (activity != null) {
                    View decorView = activity.getWindow().getDecorView();
                    // 1 is right-to-left, 0 left-to-right
                    decorView.setLayoutDirection(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1 ? 1 : 0);
                    List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                    // Takes the first top-level fragment and reloads its children. first() throws
                    // NoSuchElementException if the activity has no fragments.
                    List<Fragment> childFragments = CollectionsKt.first(fragments).getChildFragmentManager().getFragments();
                    for (Fragment child : childFragments) {
                        if (child instanceof Refreshable) {
                            ((Refreshable) child).onRetry();
                        }
                    }
                }
                return;
            }
            case 1:
                SettingsAutoConnectFragment settingsAutoConnectFragment = (SettingsAutoConnectFragment) this.fragment;
                // prepare returns null when this app already holds VPN consent, so the mode can be
                // saved at once. Choosing Off never needs consent.
                Intent prepare = VpnService.prepare(settingsAutoConnectFragment.getContext());
                if (prepare == null || i == R.id.radioOff) {
                    settingsAutoConnectFragment.saveAutoConnectMode();
                    return;
                } else {
                    // Otherwise the system consent screen is launched, and nothing is saved here.
                    settingsAutoConnectFragment.getVpnPermissionLauncher().launch(prepare);
                    return;
                }
            default:
                SettingsProtocolFragment settingsProtocolFragment = (SettingsProtocolFragment) this.fragment;
                ConnectionType connectionType;
                switch (i) {
                    case R.id.radioAuto:
                        connectionType = ConnectionType.RECOMMEND;
                        break;
                    case R.id.radioOpenVpnTCP:
                        connectionType = ConnectionType.OPENVPN_TCP;
                        break;
                    case R.id.radioOpenVpnUDP:
                        connectionType = ConnectionType.OPENVPN_UDP;
                        break;
                    case R.id.radioWireguard:
                        connectionType = ConnectionType.WIREGUARD;
                        break;
                    // An unlisted id returns without starting a protocol switch.
                    default:
                        return;
                }
                ProtocolSettingsViewModel viewModel = settingsProtocolFragment.getViewModel();
                // The switch runs as a ProtocolSwitchTask handed to the view model's launch,
                // carrying the chosen type; for example, radioWireguard gives WIREGUARD.
                viewModel.launch(false, new ProtocolSwitchTask(viewModel, connectionType, null));
                return;
        }
    }
}
