/*
 * Abstract binding that keeps the included header binding, three setting buttons and two switches
 * of a settings screen as final fields, which subclasses supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.ui.views.ButtonSubSetting;

public abstract class BaseSettingsBinding extends ViewDataBinding {

    public final TitledButtonBaseBinding header;
    public final ButtonSubSetting buttonA;
    public final ButtonSubSetting buttonB;
    public final ButtonSubSetting buttonC;
    public final SwitchCompat switchA;
    public final SwitchCompat switchB;

    /**
     * Stores each argument as given and tells the superclass to reserve one observable field slot.
     */
    public BaseSettingsBinding(Object bindingComponent, View root, TitledButtonBaseBinding header, ButtonSubSetting buttonA, ButtonSubSetting buttonB, ButtonSubSetting buttonC, SwitchCompat switchA, SwitchCompat switchB) {
        super(bindingComponent, root, 1);
        this.header = header;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.switchA = switchA;
        this.switchB = switchB;
    }
}
