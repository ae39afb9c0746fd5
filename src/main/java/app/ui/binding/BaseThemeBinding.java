/*
 * Abstract binding for the appearance screen: a container, the header binding, a radio group and
 * three radio options, all supplied by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.ui.views.RadioButtonSetting;

public abstract class BaseThemeBinding extends ViewDataBinding {

    public final FrameLayout root;
    public final TitledButtonBaseBinding header;
    public final RadioButtonSetting radioAuto;
    public final RadioButtonSetting radioDarkMode;
    public final RadioGroup radioGroupTheme;
    public final RadioButtonSetting radioLightMode;

    /**
     * The radio parameters come in alphabetical order, not in layout order, so subclasses must
     * match them by name; root1 fills the field root, not the superclass root.
     */
    public BaseThemeBinding(Object bindingComponent, View root, FrameLayout root1, TitledButtonBaseBinding header, RadioButtonSetting radioAuto, RadioButtonSetting radioDarkMode, RadioGroup radioGroupTheme, RadioButtonSetting radioLightMode) {
        super(bindingComponent, root, 1);
        this.root = root1;
        this.header = header;
        this.radioAuto = radioAuto;
        this.radioDarkMode = radioDarkMode;
        this.radioGroupTheme = radioGroupTheme;
        this.radioLightMode = radioLightMode;
    }
}
