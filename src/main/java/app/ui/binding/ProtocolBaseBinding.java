/*
 * Abstract binding for the protocol settings layout, holding its container, the included header
 * binding and the auto-connect radio group in final fields set by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ProtocolBaseBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final TitledButtonBaseBinding header;

    public final RadioGroup radioGroupAutoConnect;

    public ProtocolBaseBinding(Object bindingComponent, View root, FrameLayout containerLayout, TitledButtonBaseBinding header, RadioGroup radioGroupAutoConnect) {
        // One local field slot is reserved here.
        super(bindingComponent, root, 1);
        this.containerLayout = containerLayout;
        this.header = header;
        this.radioGroupAutoConnect = radioGroupAutoConnect;
    }
}
