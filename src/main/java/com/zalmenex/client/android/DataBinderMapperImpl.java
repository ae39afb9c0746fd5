/*
 * Resolves Android data binding objects for this app's layouts. A static SparseIntArray turns each
 * R.layout id into a number from 1 to 56, and getDataBinder uses that number to pick a switch
 * case. The case checks the root view's tag and constructs one binding class. getLayoutId runs the
 * other way, from tag string to R.layout id, through a map in a nested holder class. The
 * multi-view overload never builds a binding, and collectDependencies returns the library's
 * base-adapters mapper as its single dependency.
 */
package com.zalmenex.client.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.z0_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AccountBinding;
import app.ui.binding.AccountBinding2;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.AppLogoBinding;
import app.ui.binding.AutoConnectSettingsBinding;
import app.ui.binding.BackBinding;
import app.ui.binding.CityBinding;
import app.ui.binding.CityItemBinding;
import app.ui.binding.ConnectingBindingImpl;
import app.ui.binding.ConnectionSettingsBinding;
import app.ui.binding.ContactUsSheetBinding;
import app.ui.binding.CountryCityBinding;
import app.ui.binding.CountryItemBinding;
import app.ui.binding.CountryItemBinding2;
import app.ui.binding.DevicesFragmentBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DnsSettingBinding;
import app.ui.binding.EmailDialogBinding;
import app.ui.binding.FaqBinding;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.IntroItemBinding;
import app.ui.binding.LanguageSettingsBinding;
import app.ui.binding.LocationSearchBinding;
import app.ui.binding.LocationSummaryBinding;
import app.ui.binding.LoginAgainBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding.NavHostBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.PaymentHistoryBinding;
import app.ui.binding.PlanBinding;
import app.ui.binding.PlanItemBinding;
import app.ui.binding.ProtocolSettingsBinding;
import app.ui.binding.ResetPasswordBinding;
import app.ui.binding.SearchBindingImpl;
import app.ui.binding.SecuritySettingsBinding;
import app.ui.binding.ServerItemBinding;
import app.ui.binding.ServerSearchBinding;
import app.ui.binding.SettingButtonBinding;
import app.ui.binding.SettingHeaderBinding;
import app.ui.binding.SettingsMainBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.SplitTunnelBinding;
import app.ui.binding.SubscriptionBinding;
import app.ui.binding.SubscriptionBinding2;
import app.ui.binding.TipsItemBinding;
import app.ui.binding.ThemeBinding;
import app.ui.binding.TitleBindingImpl;
import app.ui.binding.TrialBinding;
import app.ui.binding.TutorialBinding;
import app.ui.binding.UpdateDialogBinding;
import app.ui.binding.UpdateRequiredBinding;
import app.ui.binding.WelcomeBinding;
import app.ui.binding.WelcomeBinding2;

/**
 * All of its lookups are final methods, so a subclass could add members but not change how
 * layouts, tags or ids are resolved.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers 1 to 56 used in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here.
     * An entry given 0 or a negative number would also be treated as unknown.
     */
    public static final SparseIntArray layoutIds;

    static {
        // 56 is an initial capacity equal to the number of put calls below. SparseIntArray grows
        // on demand, so adding a layout works without changing it.
        SparseIntArray sparseIntArray = new SparseIntArray(56);
        layoutIds = sparseIntArray;
        // Numbers run in alphabetical order of layout name, and each must equal the case label
        // that builds that layout's binding. For example, activity_main is 1, so case 1 checks for
        // layout/activity_main_0 and returns NavHostBinding. Keeping alphabetical order when
        // inserting a layout means shifting every later number in both this table and the switch.
        // Appending the new layout as 57 avoids that.
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.dialog_accept_privacy, 2);
        sparseIntArray.put(R.layout.fragment_account, 3);
        sparseIntArray.put(R.layout.fragment_account_information, 4);
        sparseIntArray.put(R.layout.fragment_account_limit_reached, 5);
        sparseIntArray.put(R.layout.fragment_account_premium, 6);
        sparseIntArray.put(R.layout.fragment_asked_questions, 7);
        sparseIntArray.put(R.layout.fragment_board_list, 8);
        sparseIntArray.put(R.layout.fragment_contact_us, 9);
        sparseIntArray.put(R.layout.fragment_country_detail, 10);
        sparseIntArray.put(R.layout.fragment_devices, 11);
        sparseIntArray.put(R.layout.fragment_forgot_password, 12);
        sparseIntArray.put(R.layout.fragment_home, 13);
        sparseIntArray.put(R.layout.fragment_host_board_list, 14);
        sparseIntArray.put(R.layout.fragment_how_trial_works, 15);
        sparseIntArray.put(R.layout.fragment_intro, 16);
        sparseIntArray.put(R.layout.fragment_kill_switch_tutorial, 17);
        sparseIntArray.put(R.layout.fragment_language, 18);
        sparseIntArray.put(R.layout.fragment_login, 19);
        sparseIntArray.put(R.layout.fragment_message_sent, 20);
        sparseIntArray.put(R.layout.fragment_multi_hop, 21);
        sparseIntArray.put(R.layout.fragment_new_version, 22);
        sparseIntArray.put(R.layout.fragment_payment_history, 23);
        sparseIntArray.put(R.layout.fragment_permission, 24);
        sparseIntArray.put(R.layout.fragment_register, 25);
        sparseIntArray.put(R.layout.fragment_select_location, 26);
        sparseIntArray.put(R.layout.fragment_select_plan, 27);
        sparseIntArray.put(R.layout.fragment_setting, 28);
        sparseIntArray.put(R.layout.fragment_setting_auto_connect, 29);
        sparseIntArray.put(R.layout.fragment_setting_dns, 30);
        sparseIntArray.put(R.layout.fragment_setting_protocol, 31);
        sparseIntArray.put(R.layout.fragment_setting_split_tunnel, 32);
        sparseIntArray.put(R.layout.fragment_setting_theme, 33);
        sparseIntArray.put(R.layout.fragment_setting_tools, 34);
        sparseIntArray.put(R.layout.fragment_setting_vpn, 35);
        sparseIntArray.put(R.layout.fragment_splash, 36);
        sparseIntArray.put(R.layout.fragment_static_server, 37);
        sparseIntArray.put(R.layout.fragment_subscription_introduction, 38);
        sparseIntArray.put(R.layout.fragment_webview, 39);
        sparseIntArray.put(R.layout.fragment_welcome, 40);
        // The item_ layouts take 41 to 52. item_static_server at 50 is the last number the first
        // switch handles, since (50 - 1) / 50 = 0.
        sparseIntArray.put(R.layout.item_apps, 41);
        sparseIntArray.put(R.layout.item_city, 42);
        sparseIntArray.put(R.layout.item_country, 43);
        sparseIntArray.put(R.layout.item_device, 44);
        sparseIntArray.put(R.layout.item_intro, 45);
        sparseIntArray.put(R.layout.item_kill_switch_tutorial, 46);
        sparseIntArray.put(R.layout.item_multi_hop, 47);
        sparseIntArray.put(R.layout.item_payment, 48);
        sparseIntArray.put(R.layout.item_spinner, 49);
        sparseIntArray.put(R.layout.item_static_server, 50);
        sparseIntArray.put(R.layout.item_subscription_plan, 51);
        sparseIntArray.put(R.layout.item_title, 52);
        // The layout_ group takes 53 to 56, all in the second block, since (53 - 1) / 50 = 1 and
        // (56 - 1) / 50 = 1.
        sparseIntArray.put(R.layout.layout_back_button, 53);
        sparseIntArray.put(R.layout.layout_session_expire, 54);
        sparseIntArray.put(R.layout.layout_setting_header, 55);
        sparseIntArray.put(R.layout.layout_tooltip, 56);
    }

    /**
     * Maps layoutId to its case number, checks the root view's tag against the one expected string
     * for that layout, and returns a new binding over the view. The component is handed to the
     * binding's constructor as received. There are three outcomes: null for an unknown layout, an
     * exception for a known layout with a bad tag, or a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId missing from the table reads as 0 and skips straight to the final return
        // null. The view and its tag are never touched for layouts this mapper does not own.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the single root view passed in is checked. Its tag must be the exact string
            // marking the inflated layout, with the _0 suffix.
            Object tag = view.getTag();
            if (tag == null) {
                // A missing tag on a known layout throws RuntimeException. A tag that is present
                // but does not match throws IllegalArgumentException instead, so callers see two
                // different exception types.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in blocks of 50
            int i = (localizedLayoutId - 1) / 50;
            // Worked split: 13 gives (13 - 1) / 50 = 0 and is handled in this first switch, and 50
            // gives 49 / 50 = 0. 51 gives 50 / 50 = 1 and goes to the second switch. Any number
            // above 100 would give 2, match neither branch and reach return null.
            if (i == 0) {
                switch (localizedLayoutId) {
                    // Every case follows the same pattern. It compares the tag with the layout's
                    // expected string, builds that layout's binding on a match, and otherwise
                    // throws with the layout name in the message. The return and the throw both
                    // end the case, so no case falls through into the next.
                    case 1:
                        // Calling equals on the constant string means a tag that is not a String
                        // simply fails to match. It ends in the IllegalArgumentException below
                        // rather than a ClassCastException, and a null tag was already rejected
                        // above.
                        if ("layout/activity_main_0".equals(tag)) {
                            return new NavHostBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for activity_main is invalid. Received: ", tag));
                    // dialog_accept_privacy pairs with OnboardingBinding. The pairing of layout to
                    // binding class exists only in these cases, so changing which class a layout
                    // uses means editing only its case. The table and tag map do not name classes.
                    case 2:
                        if ("layout/dialog_accept_privacy_0".equals(tag)) {
                            return new OnboardingBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for dialog_accept_privacy is invalid. Received: ", tag));
                    case 3:
                        if ("layout/fragment_account_0".equals(tag)) {
                            return new AccountBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_account is invalid. Received: ", tag));
                    // The three account layouts get distinct classes: fragment_account (3) builds
                    // AccountBinding, fragment_account_information (4) builds
                    // AccountSettingsBinding, and fragment_account_premium (6) builds
                    // AccountBinding2.
                    case 4:
                        if ("layout/fragment_account_information_0".equals(tag)) {
                            return new AccountSettingsBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_account_information is invalid. Received: ", tag));
                    case 5:
                        if ("layout/fragment_account_limit_reached_0".equals(tag)) {
                            return new DialogBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_account_limit_reached is invalid. Received: ", tag));
                    case 6:
                        if ("layout/fragment_account_premium_0".equals(tag)) {
                            return new AccountBinding2(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_account_premium is invalid. Received: ", tag));
                    case 7:
                        if ("layout/fragment_asked_questions_0".equals(tag)) {
                            return new FaqBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_asked_questions is invalid. Received: ", tag));
                    // fragment_board_list builds LocationSearchBinding, while
                    // fragment_static_server (case 37) builds ServerSearchBinding. Class names do
                    // not follow layout names, so find a layout by its case number, not by its
                    // class.
                    case 8:
                        if ("layout/fragment_board_list_0".equals(tag)) {
                            return new LocationSearchBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_board_list is invalid. Received: ", tag));
                    case 9:
                        if ("layout/fragment_contact_us_0".equals(tag)) {
                            return new ContactUsSheetBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_contact_us is invalid. Received: ", tag));
                    case 10:
                        if ("layout/fragment_country_detail_0".equals(tag)) {
                            return new CountryCityBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_country_detail is invalid. Received: ", tag));
                    case 11:
                        if ("layout/fragment_devices_0".equals(tag)) {
                            return new DevicesFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_devices is invalid. Received: ", tag));
                    case 12:
                        if ("layout/fragment_forgot_password_0".equals(tag)) {
                            return new ResetPasswordBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_forgot_password is invalid. Received: ", tag));
                    // fragment_home builds HomeBindingImpl, and the next case,
                    // fragment_host_board_list, builds HomeBinding. The two similarly named
                    // classes belong to different layouts and must not be swapped.
                    case 13:
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new HomeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_home is invalid. Received: ", tag));
                    case 14:
                        if ("layout/fragment_host_board_list_0".equals(tag)) {
                            return new HomeBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_host_board_list is invalid. Received: ", tag));
                    case 15:
                        if ("layout/fragment_how_trial_works_0".equals(tag)) {
                            return new TrialBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_how_trial_works is invalid. Received: ", tag));
                    // fragment_intro builds WelcomeBinding2, while fragment_welcome (case 40)
                    // builds WelcomeBinding.
                    case 16:
                        if ("layout/fragment_intro_0".equals(tag)) {
                            return new WelcomeBinding2(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_intro is invalid. Received: ", tag));
                    case 17:
                        if ("layout/fragment_kill_switch_tutorial_0".equals(tag)) {
                            return new TutorialBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_kill_switch_tutorial is invalid. Received: ", tag));
                    case 18:
                        if ("layout/fragment_language_0".equals(tag)) {
                            return new LanguageSettingsBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_language is invalid. Received: ", tag));
                    case 19:
                        if ("layout/fragment_login_0".equals(tag)) {
                            return new LoginBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_login is invalid. Received: ", tag));
                    case 20:
                        if ("layout/fragment_message_sent_0".equals(tag)) {
                            return new EmailDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_message_sent is invalid. Received: ", tag));
                    case 21:
                        if ("layout/fragment_multi_hop_0".equals(tag)) {
                            return new MainScreenBinding2(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_multi_hop is invalid. Received: ", tag));
                    case 22:
                        if ("layout/fragment_new_version_0".equals(tag)) {
                            return new UpdateDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_new_version is invalid. Received: ", tag));
                    case 23:
                        if ("layout/fragment_payment_history_0".equals(tag)) {
                            return new PaymentHistoryBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_payment_history is invalid. Received: ", tag));
                    case 24:
                        if ("layout/fragment_permission_0".equals(tag)) {
                            return new UpdateRequiredBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_permission is invalid. Received: ", tag));
                    case 25:
                        if ("layout/fragment_register_0".equals(tag)) {
                            return new SignUpBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_register is invalid. Received: ", tag));
                    // fragment_select_location builds SearchBindingImpl, one of the few classes
                    // here whose name ends in Impl, along with HomeBindingImpl,
                    // ConnectingBindingImpl and TitleBindingImpl.
                    case 26:
                        if ("layout/fragment_select_location_0".equals(tag)) {
                            return new SearchBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_select_location is invalid. Received: ", tag));
                    case 27:
                        if ("layout/fragment_select_plan_0".equals(tag)) {
                            return new PlanBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_select_plan is invalid. Received: ", tag));
                    case 28:
                        if ("layout/fragment_setting_0".equals(tag)) {
                            return new SettingsMainBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting is invalid. Received: ", tag));
                    case 29:
                        if ("layout/fragment_setting_auto_connect_0".equals(tag)) {
                            return new AutoConnectSettingsBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting_auto_connect is invalid. Received: ", tag));
                    case 30:
                        if ("layout/fragment_setting_dns_0".equals(tag)) {
                            return new DnsSettingBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting_dns is invalid. Received: ", tag));
                    case 31:
                        if ("layout/fragment_setting_protocol_0".equals(tag)) {
                            return new ProtocolSettingsBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting_protocol is invalid. Received: ", tag));
                    case 32:
                        if ("layout/fragment_setting_split_tunnel_0".equals(tag)) {
                            return new SplitTunnelBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting_split_tunnel is invalid. Received: ", tag));
                    case 33:
                        if ("layout/fragment_setting_theme_0".equals(tag)) {
                            return new ThemeBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting_theme is invalid. Received: ", tag));
                    case 34:
                        if ("layout/fragment_setting_tools_0".equals(tag)) {
                            return new SecuritySettingsBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting_tools is invalid. Received: ", tag));
                    case 35:
                        if ("layout/fragment_setting_vpn_0".equals(tag)) {
                            return new ConnectionSettingsBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_setting_vpn is invalid. Received: ", tag));
                    // fragment_splash builds FrameLayoutBinding, and fragment_webview (case 39)
                    // builds ConnectingBindingImpl.
                    case 36:
                        if ("layout/fragment_splash_0".equals(tag)) {
                            return new FrameLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_splash is invalid. Received: ", tag));
                    case 37:
                        if ("layout/fragment_static_server_0".equals(tag)) {
                            return new ServerSearchBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_static_server is invalid. Received: ", tag));
                    case 38:
                        if ("layout/fragment_subscription_introduction_0".equals(tag)) {
                            return new SubscriptionBinding2(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_subscription_introduction is invalid. Received: ", tag));
                    case 39:
                        if ("layout/fragment_webview_0".equals(tag)) {
                            return new ConnectingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_webview is invalid. Received: ", tag));
                    case 40:
                        if ("layout/fragment_welcome_0".equals(tag)) {
                            return new WelcomeBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for fragment_welcome is invalid. Received: ", tag));
                    case 41:
                        if ("layout/item_apps_0".equals(tag)) {
                            return new AppLogoBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_apps is invalid. Received: ", tag));
                    case 42:
                        if ("layout/item_city_0".equals(tag)) {
                            return new CityBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_city is invalid. Received: ", tag));
                    case 43:
                        if ("layout/item_country_0".equals(tag)) {
                            return new CountryItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_country is invalid. Received: ", tag));
                    // item_device builds ServerItemBinding, while fragment_devices (case 11)
                    // builds DevicesFragmentBinding.
                    case 44:
                        if ("layout/item_device_0".equals(tag)) {
                            return new ServerItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_device is invalid. Received: ", tag));
                    case 45:
                        if ("layout/item_intro_0".equals(tag)) {
                            return new IntroItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_intro is invalid. Received: ", tag));
                    case 46:
                        if ("layout/item_kill_switch_tutorial_0".equals(tag)) {
                            return new TipsItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_kill_switch_tutorial is invalid. Received: ", tag));
                    case 47:
                        if ("layout/item_multi_hop_0".equals(tag)) {
                            return new LocationSummaryBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_multi_hop is invalid. Received: ", tag));
                    // The subscription-related layouts each get their own class: item_payment
                    // builds SubscriptionBinding, fragment_subscription_introduction (38) builds
                    // SubscriptionBinding2, and item_subscription_plan (51) builds
                    // PlanItemBinding.
                    case 48:
                        if ("layout/item_payment_0".equals(tag)) {
                            return new SubscriptionBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_payment is invalid. Received: ", tag));
                    case 49:
                        if ("layout/item_spinner_0".equals(tag)) {
                            return new SettingButtonBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_spinner is invalid. Received: ", tag));
                    // Case 50 is the highest number this first block can receive, because (50 - 1)
                    // / 50 = 0 while (51 - 1) / 50 = 1.
                    case 50:
                        if ("layout/item_static_server_0".equals(tag)) {
                            return new CountryItemBinding2(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_static_server is invalid. Received: ", tag));
                }
            } else if (i == 1) {
                switch (localizedLayoutId) {
                    // The second block holds 51 to 56. A 57th layout gives (57 - 1) / 50 = 1, so
                    // its case belongs here too. Only a 101st layout would need a new branch for i
                    // == 2.
                    case 51:
                        if ("layout/item_subscription_plan_0".equals(tag)) {
                            return new PlanItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_subscription_plan is invalid. Received: ", tag));
                    case 52:
                        if ("layout/item_title_0".equals(tag)) {
                            return new TitleBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for item_title is invalid. Received: ", tag));
                    case 53:
                        if ("layout/layout_back_button_0".equals(tag)) {
                            return new BackBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for layout_back_button is invalid. Received: ", tag));
                    case 54:
                        if ("layout/layout_session_expire_0".equals(tag)) {
                            return new LoginAgainBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for layout_session_expire is invalid. Received: ", tag));
                    case 55:
                        if ("layout/layout_setting_header_0".equals(tag)) {
                            return new SettingHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for layout_setting_header is invalid. Received: ", tag));
                    // layout_tooltip, at 56, is the last entry and builds CityItemBinding, while
                    // item_city (case 42) builds CityBinding.
                    case 56:
                        if ("layout/layout_tooltip_0".equals(tag)) {
                            return new CityItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(z0_2.e("The tag for layout_tooltip is invalid. Received: ", tag));
                }
            }
            // Every number from 1 to 56 in the table has a case above, so this is reached only if
            // the table gains a number with no matching case. The caller then gets null with no
            // exception, so a table entry added without its case fails silently.
            return null;
        }
        // An unknown layoutId returns null without inspecting the view.
        return null;
    }

    /**
     * Multi-root overload: it returns null when the array is empty, when the layout is unknown, or
     * when the first view has a tag. It throws when the layout is known but the first view is
     * untagged, and it never constructs a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The short-circuit order matters. The length test keeps views[0] from being read on an
        // empty array, and the table test comes before getTag so an untagged view of an unknown
        // layout returns null instead of throwing. Only views[0] is inspected, and the other views
        // are ignored.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a layout in the table whose first view has a null tag, with the same
        // message as the single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The fully qualified name is required because the simple name DataBinderMapperImpl refers
        // to this class itself. Without it, the list would hold a new instance of this mapper
        // instead of the library's base-adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Converts a tag string such as layout/fragment_home_0 into its R.layout id. Both a null tag
     * and an unrecognized tag yield 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading LAYOUT_IDS initializes the holder class on the first call, so the map is built
        // then and not when this mapper class loads.
        Integer layoutId = InnerLayoutIdLookup.LAYOUT_IDS.get(tag);
        // The null check guards the unboxing, which would throw NullPointerException for a tag
        // absent from the map. Worked example: layout/fragment_home_0 gives
        // R.layout.fragment_home, which layoutIds turns into 13, which builds HomeBindingImpl.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Only id 0 has a name, and any other id, including negatives, returns null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // the app's layouts declare no variables: BR holds only _all
        return localId == 0 ? "_all" : null;
    }

    /**
     * Holds the tag-to-layout map in its own class so that Java's class initialization builds it
     * once, on first use from getLayoutId, with the JVM handling concurrent first calls.
     */
    private static final class InnerLayoutIdLookup {
        /**
         * 56 is only an initial capacity hint matching the number of entries below. HashMap
         * resizes as needed, so adding an entry needs no change here.
         */
        static final java.util.HashMap<String, Integer> LAYOUT_IDS = new java.util.HashMap<>(56);

        static {
            // Keys are the same tag strings that getDataBinder compares, and values are R.layout
            // ids, the reverse direction of layoutIds. A layout added to this mapper needs three
            // matching edits: an entry here, a table entry in layoutIds, and a case in
            // getDataBinder.
            LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
            LAYOUT_IDS.put("layout/dialog_accept_privacy_0", R.layout.dialog_accept_privacy);
            LAYOUT_IDS.put("layout/fragment_account_0", R.layout.fragment_account);
            LAYOUT_IDS.put("layout/fragment_account_information_0", R.layout.fragment_account_information);
            LAYOUT_IDS.put("layout/fragment_account_limit_reached_0", R.layout.fragment_account_limit_reached);
            LAYOUT_IDS.put("layout/fragment_account_premium_0", R.layout.fragment_account_premium);
            LAYOUT_IDS.put("layout/fragment_asked_questions_0", R.layout.fragment_asked_questions);
            LAYOUT_IDS.put("layout/fragment_board_list_0", R.layout.fragment_board_list);
            LAYOUT_IDS.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
            LAYOUT_IDS.put("layout/fragment_country_detail_0", R.layout.fragment_country_detail);
            LAYOUT_IDS.put("layout/fragment_devices_0", R.layout.fragment_devices);
            LAYOUT_IDS.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
            LAYOUT_IDS.put("layout/fragment_home_0", R.layout.fragment_home);
            LAYOUT_IDS.put("layout/fragment_host_board_list_0", R.layout.fragment_host_board_list);
            LAYOUT_IDS.put("layout/fragment_how_trial_works_0", R.layout.fragment_how_trial_works);
            LAYOUT_IDS.put("layout/fragment_intro_0", R.layout.fragment_intro);
            LAYOUT_IDS.put("layout/fragment_kill_switch_tutorial_0", R.layout.fragment_kill_switch_tutorial);
            LAYOUT_IDS.put("layout/fragment_language_0", R.layout.fragment_language);
            LAYOUT_IDS.put("layout/fragment_login_0", R.layout.fragment_login);
            LAYOUT_IDS.put("layout/fragment_message_sent_0", R.layout.fragment_message_sent);
            LAYOUT_IDS.put("layout/fragment_multi_hop_0", R.layout.fragment_multi_hop);
            LAYOUT_IDS.put("layout/fragment_new_version_0", R.layout.fragment_new_version);
            LAYOUT_IDS.put("layout/fragment_payment_history_0", R.layout.fragment_payment_history);
            LAYOUT_IDS.put("layout/fragment_permission_0", R.layout.fragment_permission);
            LAYOUT_IDS.put("layout/fragment_register_0", R.layout.fragment_register);
            LAYOUT_IDS.put("layout/fragment_select_location_0", R.layout.fragment_select_location);
            LAYOUT_IDS.put("layout/fragment_select_plan_0", R.layout.fragment_select_plan);
            LAYOUT_IDS.put("layout/fragment_setting_0", R.layout.fragment_setting);
            LAYOUT_IDS.put("layout/fragment_setting_auto_connect_0", R.layout.fragment_setting_auto_connect);
            LAYOUT_IDS.put("layout/fragment_setting_dns_0", R.layout.fragment_setting_dns);
            LAYOUT_IDS.put("layout/fragment_setting_protocol_0", R.layout.fragment_setting_protocol);
            LAYOUT_IDS.put("layout/fragment_setting_split_tunnel_0", R.layout.fragment_setting_split_tunnel);
            LAYOUT_IDS.put("layout/fragment_setting_theme_0", R.layout.fragment_setting_theme);
            LAYOUT_IDS.put("layout/fragment_setting_tools_0", R.layout.fragment_setting_tools);
            LAYOUT_IDS.put("layout/fragment_setting_vpn_0", R.layout.fragment_setting_vpn);
            LAYOUT_IDS.put("layout/fragment_splash_0", R.layout.fragment_splash);
            LAYOUT_IDS.put("layout/fragment_static_server_0", R.layout.fragment_static_server);
            LAYOUT_IDS.put("layout/fragment_subscription_introduction_0", R.layout.fragment_subscription_introduction);
            LAYOUT_IDS.put("layout/fragment_webview_0", R.layout.fragment_webview);
            LAYOUT_IDS.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
            LAYOUT_IDS.put("layout/item_apps_0", R.layout.item_apps);
            LAYOUT_IDS.put("layout/item_city_0", R.layout.item_city);
            LAYOUT_IDS.put("layout/item_country_0", R.layout.item_country);
            LAYOUT_IDS.put("layout/item_device_0", R.layout.item_device);
            LAYOUT_IDS.put("layout/item_intro_0", R.layout.item_intro);
            LAYOUT_IDS.put("layout/item_kill_switch_tutorial_0", R.layout.item_kill_switch_tutorial);
            LAYOUT_IDS.put("layout/item_multi_hop_0", R.layout.item_multi_hop);
            LAYOUT_IDS.put("layout/item_payment_0", R.layout.item_payment);
            LAYOUT_IDS.put("layout/item_spinner_0", R.layout.item_spinner);
            LAYOUT_IDS.put("layout/item_static_server_0", R.layout.item_static_server);
            LAYOUT_IDS.put("layout/item_subscription_plan_0", R.layout.item_subscription_plan);
            LAYOUT_IDS.put("layout/item_title_0", R.layout.item_title);
            LAYOUT_IDS.put("layout/layout_back_button_0", R.layout.layout_back_button);
            LAYOUT_IDS.put("layout/layout_session_expire_0", R.layout.layout_session_expire);
            LAYOUT_IDS.put("layout/layout_setting_header_0", R.layout.layout_setting_header);
            // Last entry. The map and layoutIds both hold 56 layouts, and each tag here maps to a
            // layout that has a case number.
            LAYOUT_IDS.put("layout/layout_tooltip_0", R.layout.layout_tooltip);
        }
    }
}
