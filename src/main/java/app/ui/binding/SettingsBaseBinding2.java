/*
 * Abstract binding for a settings layout with three setting entries, a container and an included
 * header binding, kept in final fields set once by the constructor. The middle entry is an
 * AppCompatTextView, while the first and third are ButtonSubSetting views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.ui.views.ButtonSubSetting;

public abstract class SettingsBaseBinding2 extends ViewDataBinding {

    public final ButtonSubSetting buttonSettingFirst;

    public final AppCompatTextView buttonSettingSecond;

    public final ButtonSubSetting buttonSettingThird;

    public final ConstraintLayout containerLayout;

    public final TitledButtonBaseBinding header;

    public SettingsBaseBinding2(Object bindingComponent, View root, ButtonSubSetting buttonSettingFirst, AppCompatTextView buttonSettingSecond, ButtonSubSetting buttonSettingThird, ConstraintLayout containerLayout, TitledButtonBaseBinding header) {
        // One local field slot is reserved, as in the other bases here that carry a header
        // binding.
        super(bindingComponent, root, 1);
        this.buttonSettingFirst = buttonSettingFirst;
        this.buttonSettingSecond = buttonSettingSecond;
        this.buttonSettingThird = buttonSettingThird;
        this.containerLayout = containerLayout;
        this.header = header;
    }
}
