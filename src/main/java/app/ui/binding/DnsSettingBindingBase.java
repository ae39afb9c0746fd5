/*
 * Declares the DNS screen's fields as final, each set once by the subclass constructor: two
 * address inputs, a save control, a default-DNS switch with its label, the root FrameLayout and
 * the nested header binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DnsSettingBindingBase extends ViewDataBinding {

    public final AppCompatTextView buttonSaveDns;
    public final AppCompatEditText editDns1;
    public final AppCompatEditText editDns2;
    public final FrameLayout settingDefaultDns;
    /**
     * Nested binding for the included header layout rather than a view; its texts are set through
     * setTitle and setSubtitle.
     */
    public final TitledButtonBaseBinding header;
    public final SwitchCompat switchDefaultDns;
    public final TextView textLabelCustomDns;

    public DnsSettingBindingBase(Object _bindingComponent, View _root, AppCompatTextView buttonSaveDns, AppCompatEditText editDns1, AppCompatEditText editDns2, FrameLayout settingDefaultDns, TitledButtonBaseBinding header, SwitchCompat switchDefaultDns, TextView textLabelCustomDns) {
        // The 1 is the third ViewDataBinding constructor argument, where the city and country item
        // bases pass 0.
        super(_bindingComponent, _root, 1);
        this.buttonSaveDns = buttonSaveDns;
        this.editDns1 = editDns1;
        this.editDns2 = editDns2;
        this.settingDefaultDns = settingDefaultDns;
        this.header = header;
        this.switchDefaultDns = switchDefaultDns;
        this.textLabelCustomDns = textLabelCustomDns;
    }

}
