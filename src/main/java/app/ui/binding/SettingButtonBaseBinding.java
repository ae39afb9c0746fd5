/*
 * Holds the single ButtonSetting view of a setting-button layout for a subclass to supply. It
 * observes no fields, so it passes a local-field count of zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.ui.views.ButtonSetting;

public abstract class SettingButtonBaseBinding extends ViewDataBinding {

    public final ButtonSetting setting;

    public SettingButtonBaseBinding(Object bindingComponent, View view, ButtonSetting setting) {
        super(bindingComponent, view, 0);
        this.setting = setting;
    }

    @SuppressWarnings("unused")
    public static final int includeIndex = 0;

}
