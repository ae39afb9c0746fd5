/*
 * Abstract binding for the language settings layout, holding its container, the included header
 * binding and the language radio group in final fields set by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageBaseBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final TitledButtonBaseBinding header;

    public final RadioGroup radioGroupLang;

    public LanguageBaseBinding(Object bindingComponent, View root, FrameLayout containerLayout, TitledButtonBaseBinding header, RadioGroup radioGroupLang) {
        // One local field slot is reserved here.
        super(bindingComponent, root, 1);
        this.containerLayout = containerLayout;
        this.header = header;
        this.radioGroupLang = radioGroupLang;
    }

}
