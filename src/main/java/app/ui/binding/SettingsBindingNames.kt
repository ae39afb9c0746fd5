package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zalmenex.client.android.ui.views.ButtonSetting
import com.zalmenex.client.android.ui.views.ButtonSubSetting
import com.zalmenex.client.android.ui.views.LoadingLayout

// The settings screens name their bindings' views by the layouts' ids; the binding classes name them otherwise.

/** The settings header (layout_setting_header). */
val TitledButtonBaseBinding.imageBack: ImageView get() = imageIcon
val TitledButtonBaseBinding.textVpnConnected: MaterialButton get() = actionButton
val TitledButtonBaseBinding.titleText: TextView get() = textTitle
val TitledButtonBaseBinding.settingsTitle: TextView get() = textLabel

/** fragment_setting */
val SettingsBaseBinding.imageClose: ImageView get() = closeImage
val SettingsBaseBinding.settingVpn: ButtonSetting get() = vpnSetting
val SettingsBaseBinding.settingTools: ButtonSetting get() = toolsSetting
val SettingsBaseBinding.language: ButtonSetting get() = languageSetting
val SettingsBaseBinding.theme: ButtonSetting get() = themeSetting
val SettingsBaseBinding.textVpnConnected: MaterialButton get() = vpnStatusButton

/** fragment_setting_vpn */
val ConnectionSettingsBindingBase.header: TitledButtonBaseBinding get() = headerBinding
val ConnectionSettingsBindingBase.settingAutoConnect: ButtonSubSetting get() = autoConnectSetting
val ConnectionSettingsBindingBase.settingProtocol: ButtonSubSetting get() = protocolSetting
val ConnectionSettingsBindingBase.settingSplitTunnel: ButtonSubSetting get() = splitTunnelSetting
val ConnectionSettingsBindingBase.settingDns: ButtonSubSetting get() = dnsSetting

/** fragment_setting_protocol */
val ProtocolBaseBinding.protocolRadio: RadioGroup get() = radioGroupAutoConnect

/** fragment_setting_dns */
val DnsSettingBindingBase.useDns get() = switchDefaultDns

/** fragment_setting_split_tunnel */
val ListBaseBinding.recyclerApps: RecyclerView get() = recyclerView
val ListBaseBinding.viewModelLoading: LoadingLayout get() = loadingLayout

/** fragment_language */
val LanguageBaseBinding.radioGroup: RadioGroup get() = radioGroupLang

/** fragment_setting_tools */
val BaseSettingsBinding.settingCyberSec: ButtonSubSetting get() = buttonA
val BaseSettingsBinding.settingKillSwitch: ButtonSubSetting get() = buttonC
val BaseSettingsBinding.switchCyberSec get() = switchA

/** fragment_setting_auto_connect */
val SettingsBindingBase.header: TitledButtonBaseBinding get() = includedLayout
val SettingsBindingBase.editSearch get() = inputText
val SettingsBindingBase.imageBlur: ImageView get() = imageOne
val SettingsBindingBase.imageClearText get() = imageTwo
val SettingsBindingBase.imageCloseBottomSheet: ImageView get() = imageThree
val SettingsBindingBase.frameLayout get() = containerLayout
val SettingsBindingBase.layoutChooseServer get() = containerLayoutSecond
val SettingsBindingBase.buttonFastestServer: ButtonSetting get() = settingFirst
val SettingsBindingBase.settingFastestServer: ButtonSetting get() = settingSecond
val BaseSettingsBinding.settingAutoConnect: ButtonSubSetting get() = buttonB
val BaseSettingsBinding.switchAutoConnect get() = switchB

/** fragment_kill_switch_tutorial */
val TutorialBindingBase.pagerTutorial: androidx.viewpager2.widget.ViewPager2
    get() = root.findViewById(com.zalmenex.client.android.R.id.pagerTutorial)
