/*
 * Declares the views of a settings sub-screen as final fields: two sub-setting buttons, three text
 * inputs with a TextInputLayout, left and right images, two linear sections, labels, a loading
 * overlay, a save button and the nested header binding. A subclass constructor supplies each view
 * once, and nothing here rebinds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmenex.client.android.ui.views.ButtonSubSetting;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public abstract class SubSettingsBindingBase extends ViewDataBinding {

    public final ButtonSubSetting buttonSetting;
    public final AppCompatButton buttonSave;
    public final ButtonSubSetting buttonSettingSecond;
    public final FrameLayout frameContainer;
    /**
     * Nested binding for the included header, typed as TitledButtonBaseBinding rather than as a
     * view.
     */
    public final TitledButtonBaseBinding header;
    public final AppCompatEditText editText1;
    public final AppCompatEditText editText2;
    public final AppCompatEditText editText3;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextInputLayout inputLayout;
    public final LinearLayoutCompat layoutFirst;
    public final LinearLayoutCompat layoutSecond;
    public final LoadingLayout loadingLayout;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textSubtitle;
    public final AppCompatTextView textTitle;

    /**
     * Parameter order differs from field order (textLabel1 is second, header ninth, frameContainer
     * fifteenth), so a subclass must pass views by parameter position.
     */
    public SubSettingsBindingBase(Object _bindingComponent, View _root, ButtonSubSetting buttonSetting, AppCompatTextView textLabel1, AppCompatButton buttonSave, ButtonSubSetting buttonSettingSecond, AppCompatTextView textLabel2, AppCompatEditText editText1, AppCompatEditText editText2, AppCompatEditText editText3, TitledButtonBaseBinding header, ImageView imageLeft, ImageView imageRight, TextInputLayout inputLayout, LinearLayoutCompat layoutFirst, LinearLayoutCompat layoutSecond, FrameLayout frameContainer, LoadingLayout loadingLayout, AppCompatTextView textSubtitle, AppCompatTextView textTitle) {
        // Passes 1 as the third ViewDataBinding argument, as the DNS and tutorial bases do.
        super(_bindingComponent, _root, 1);
        this.buttonSetting = buttonSetting;
        this.buttonSave = buttonSave;
        this.buttonSettingSecond = buttonSettingSecond;
        this.frameContainer = frameContainer;
        this.header = header;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.inputLayout = inputLayout;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.loadingLayout = loadingLayout;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

}
