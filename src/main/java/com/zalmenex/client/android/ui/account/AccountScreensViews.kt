package com.zalmenex.client.android.ui.account

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.BaseFragment
import app.ui.binding.MainScreenBinding
import app.ui.binding.ServerListBaseBinding
import app.ui.binding.ServerPickerBindingBase
import app.ui.binding.SettingsBaseBinding2
import app.ui.binding.SubSettingsBindingBase
import app.ui.binding.TitledButtonBaseBinding

/*
 * The account and support screens' views under the names their code uses; the binding classes name
 * their fields by kind and place (settingTop, imageLeft, ...). Each maps to the view of that id.
 */

/** The screen's binding, as the decompiled screens ask for it. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> BaseFragment<*, *>.binding(): T = binding as T

fun BaseFragment<*, *>.getBinding(): ViewDataBinding = binding

// fragment_account
val MainScreenBinding.accountStatus get() = settingTop
val MainScreenBinding.buttonConfirm get() = textTop
val MainScreenBinding.buttonCreateNewAccount get() = textBottom
val MainScreenBinding.buttonFrequencyQuestion get() = settingFirst
val MainScreenBinding.buttonHelpCenter get() = settingSecond
val MainScreenBinding.buttonLicense get() = settingThird
val MainScreenBinding.buttonPrivacyPolicy get() = settingFourth
val MainScreenBinding.buttonSignIn get() = textLabelOne
val MainScreenBinding.buttonSignOut get() = textLabelTwo
val MainScreenBinding.buttonTermsAndConditions get() = settingFifth
val MainScreenBinding.groupProfile get() = groupFirst
val MainScreenBinding.groupSignIn get() = groupSecond
val MainScreenBinding.imageBlur get() = imageFirst
val MainScreenBinding.imageClose get() = imageSecond
val MainScreenBinding.imageCloseBottomSheet get() = imageThird
val MainScreenBinding.imageEmailStatus get() = imageFourth
val MainScreenBinding.layoutAccount get() = layoutFirst
val MainScreenBinding.layoutConfirmSignOut get() = layoutSecond
val MainScreenBinding.layoutVerifyEmail get() = layoutThird
val MainScreenBinding.onlineDevices get() = settingSixth
val MainScreenBinding.textEmailStatus get() = textOne
val MainScreenBinding.textEmail get() = textTwo
val MainScreenBinding.textResendEmail get() = textThree
val MainScreenBinding.textVpnConnected get() = actionButton
val MainScreenBinding.viewProfile get() = divider
val MainScreenBinding.viewRoot: View get() = rootLayout

// fragment_account_information (its field buttonSave is the delete-account button, textLabel2 the save button)
val SubSettingsBindingBase.buttonChangePassword get() = buttonSetting
val SubSettingsBindingBase.buttonConfirmDeleteAccount get() = textLabel1
val SubSettingsBindingBase.buttonDeleteAccount get() = buttonSave
val SubSettingsBindingBase.buttonEmail get() = buttonSettingSecond
val SubSettingsBindingBase.editCurrentPassword get() = editText1
val SubSettingsBindingBase.editNewPassword get() = editText2
val SubSettingsBindingBase.editConfirmPassword get() = editText3
val SubSettingsBindingBase.etCurrentPassword get() = editText1
val SubSettingsBindingBase.etNewPassword get() = editText2
val SubSettingsBindingBase.etConfirmPassword get() = editText3
val SubSettingsBindingBase.etEmailUser get() = buttonSettingSecond
val SubSettingsBindingBase.imageBlur get() = imageLeft
val SubSettingsBindingBase.imageCloseBottomSheet get() = imageRight
val SubSettingsBindingBase.inputLayoutCurrentPassword get() = inputLayout
val SubSettingsBindingBase.layoutChangePassword get() = layoutFirst
val SubSettingsBindingBase.layoutDeleteAccount get() = layoutSecond
val SubSettingsBindingBase.layoutInformation get() = frameContainer
val SubSettingsBindingBase.msgFillPassword get() = textSubtitle
val SubSettingsBindingBase.titlePassword get() = textTitle

// fragment_contact_us
val ServerPickerBindingBase.buttonSelectTopic get() = primaryButton
val ServerPickerBindingBase.buttonSend get() = secondaryButton
val ServerPickerBindingBase.editSearch get() = searchEdit
val ServerPickerBindingBase.frameLayout get() = contentFrame
val ServerPickerBindingBase.frameListTopic get() = overlayFrame
val ServerPickerBindingBase.header get() = headerBinding
val ServerPickerBindingBase.imageBlur get() = leadingImage
val ServerPickerBindingBase.imageCloseBottomSheet get() = trailingImage

// fragment_devices (its field imageBlur is the empty-list image, imageFirst the blur)
val ServerListBaseBinding.bgLoading get() = frameBody
val ServerListBaseBinding.buttonConfirm get() = textHeader
val ServerListBaseBinding.frameLayout get() = frameFooter
val ServerListBaseBinding.imageBlurLoading get() = imageSecond
val ServerListBaseBinding.imageCloseBottomSheet get() = imageThird
val ServerListBaseBinding.imageEmpty get() = imageBlur
val ServerListBaseBinding.layoutConfirmDisconnect get() = layoutForm
val ServerListBaseBinding.layoutInformation get() = layoutRoot
val ServerListBaseBinding.layoutTitle get() = headerLayout

// fragment_account_premium
val SettingsBaseBinding2.buttonAccountStatus get() = buttonSettingFirst
val SettingsBaseBinding2.buttonExtendSubscription get() = buttonSettingSecond
val SettingsBaseBinding2.buttonPaymentHistory get() = buttonSettingThird
val SettingsBaseBinding2.layoutTitle get() = header

/** The screen's view model, as the decompiled screens ask for it. */
fun <V : app.ui.RefreshTokenViewModel> BaseFragment<*, V>.getViewModel(): V = viewModel
val SettingsBaseBinding2.titleText get() = buttonSettingSecond
