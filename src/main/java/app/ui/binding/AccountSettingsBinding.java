/*
 * Binds the account settings layout to typed view references and fills the included header's title
 * and subtitle from string resources. The public constructor has mapBindings find the views, and
 * the private one hands them to SubSettingsBindingBase, registers the header as a contained
 * binding and calls invalidateAll. invalidateAll marks bit 0x2 dirty and asks for a rebind.
 * executeBindings then takes and clears the flags under the object's lock, writes the header text
 * only when that bit was set, and runs the header's own pending bindings. Invalidation, pending
 * checks and the lifecycle owner are passed on to the header, so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSubSetting;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class AccountSettingsBinding extends SubSettingsBindingBase {

    /**
     * Tells mapBindings that the view at slot 1 includes layout_setting_header, and that the
     * include's binding goes into slot 2 of the 22-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Maps each view id to its slot in the bindings array, slots 3 to 21; slots 0 to 2 are filled
     * from layout tags and the include instead.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Only bit 0x2 is used, and it means the header text must be written; the all-bits start value
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        final String[] includes = new String[1];
        includes[0] = "layout_setting_header";
        // 22 is the size of the bindings array and must match the count passed to mapBindings
        // below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(22);
        INCLUDED_LAYOUTS.setIncludes(1, includes, new int[]{2}, new int[]{
                R.layout.layout_setting_header
        });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.buttonEmail, 3);
        VIEWS_WITH_IDS.put(R.id.buttonChangePassword, 4);
        VIEWS_WITH_IDS.put(R.id.buttonDeleteAccount, 5);
        VIEWS_WITH_IDS.put(R.id.imageBlur, 6);
        VIEWS_WITH_IDS.put(R.id.imageCloseBottomSheet, 7);
        VIEWS_WITH_IDS.put(R.id.layoutChangePassword, 8);
        VIEWS_WITH_IDS.put(R.id.textTitleSetup, 9);
        VIEWS_WITH_IDS.put(R.id.textDescriptionSetup, 10);
        VIEWS_WITH_IDS.put(R.id.inputLayoutCurrentPassword, 11);
        VIEWS_WITH_IDS.put(R.id.editCurrentPassword, 12);
        VIEWS_WITH_IDS.put(R.id.editNewPassword, 13);
        VIEWS_WITH_IDS.put(R.id.editRetypeNewPassword, 14);
        VIEWS_WITH_IDS.put(R.id.buttonSave, 15);
        VIEWS_WITH_IDS.put(R.id.layoutDeleteAccount, 16);
        VIEWS_WITH_IDS.put(R.id.textTitleDeleteAccount, 17);
        VIEWS_WITH_IDS.put(R.id.textDeleteAccountNote, 18);
        VIEWS_WITH_IDS.put(R.id.textDeleteAccountDescription, 19);
        VIEWS_WITH_IDS.put(R.id.buttonConfirmDeleteAccount, 20);
        VIEWS_WITH_IDS.put(R.id.loadingLayout, 21);
    }

    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // A view the layout lacks comes back as a null slot; casting null does not throw, so the
        // matching field is simply null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEWS_WITH_IDS
    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow VIEWS_WITH_IDS and INCLUDED_LAYOUTS, because a slot holding
        // another view type makes its cast throw ClassCastException.
        super(bindingComponent, root, (ButtonSubSetting) bindings[4], (AppCompatTextView) bindings[20],
                (AppCompatButton) bindings[5], (ButtonSubSetting) bindings[3], (AppCompatTextView) bindings[15],
                (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[14],
                (TitledButtonBaseBinding) bindings[2], (ImageView) bindings[6], (ImageView) bindings[7],
                (TextInputLayout) bindings[11], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[16],
                (FrameLayout) bindings[1], (LoadingLayout) bindings[21], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[9]);
        final AppCompatTextView bindingAppCompatTextView3 = (AppCompatTextView) bindings[19];
        final AppCompatTextView bindingAppCompatTextView4 = (AppCompatTextView) bindings[18];
        final AppCompatTextView textTitleDeleteAccount = (AppCompatTextView) bindings[17];

        if (this.header != null) {
            setContainedBinding(this.header);
        }
        // The container and root were found by their layout tags, and those plain tags are cleared
        // once mapping is done; the keyed tag set below is separate and unaffected.
        this.frameContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it has to be invalidated too or a full
        // invalidation would leave its values as they were.
        header.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller flushing bindings does not
        // skip it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means an invalidateAll from another
        // thread during this pass is kept for the next pass, not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x2 is nonzero, so both
        // strings are set; a later pass with the flags at 0 skips this and leaves the header text
        // alone.
        if ((dirtyFlags & 0x2L) != 0) {
            header.setTitle(
                    getRoot().getResources().getString(R.string.title_account));
            header.setSubtitle(
                    getRoot().getResources().getString(R.string.title_information));
        }
        // Runs the header binding's pending work in this same pass, after its title and subtitle
        // have been set.
        executeBindingsOn(header);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so lifecycle-aware values inside it follow this layout's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never requests a rebind.
        return false;
    }
}
