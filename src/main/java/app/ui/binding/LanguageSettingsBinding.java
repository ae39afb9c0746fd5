/*
 * Binds the language settings layout. mapBindings fills a ten-slot array, and the container,
 * header binding and radio group go to LanguageBaseBinding before the header is registered as a
 * contained binding. Flag bit 0x2, set by invalidateAll, makes the next executeBindings write the
 * settings title and app-language subtitle into the header. The header then runs its own pending
 * bindings. Invalidation, pending checks and the lifecycle owner are also passed to the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.RadioButtonSetting;

public final class LanguageSettingsBinding extends LanguageBaseBinding {

    /**
     * The view at slot 0 holds the include of layout_setting_header, whose binding goes into slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * The radio group and its seven radio buttons take slots 2 to 9.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Only bit 0x2 is read; the constructor's invalidateAll overwrites the initial all-bits value.
     */
    public long dirtyFlags = -1L;

    static {
        String[] includes = new String[1];
        includes[0] = "layout_setting_header";
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
        INCLUDED_LAYOUTS.setIncludes(0, includes, new int[]{1}, new int[]{
                R.layout.layout_setting_header
        });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.radioGroupLang, 2);
        VIEWS_WITH_IDS.put(R.id.radioEnglish, 3);
        VIEWS_WITH_IDS.put(R.id.radioSpanish, 4);
        VIEWS_WITH_IDS.put(R.id.radioVietnamese, 5);
        VIEWS_WITH_IDS.put(R.id.radioChinese, 6);
        VIEWS_WITH_IDS.put(R.id.radioJapanese, 7);
        VIEWS_WITH_IDS.put(R.id.radioKorean, 8);
        VIEWS_WITH_IDS.put(R.id.radioArabic, 9);
    }

    public LanguageSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 must equal the IncludedLayouts size and cover the highest slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEWS_WITH_IDS
    private LanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included header's binding object rather than a view.
        super(bindingComponent, root, (FrameLayout) bindings[0], (TitledButtonBaseBinding) bindings[1], (RadioGroup) bindings[2]);
        RadioButtonSetting radioArabic = (RadioButtonSetting) bindings[9];
        RadioButtonSetting radioChinese = (RadioButtonSetting) bindings[6];
        RadioButtonSetting radioEnglish = (RadioButtonSetting) bindings[3];
        RadioButtonSetting radioJapanese = (RadioButtonSetting) bindings[7];
        RadioButtonSetting radioKorean = (RadioButtonSetting) bindings[8];
        RadioButtonSetting radioSpanish = (RadioButtonSetting) bindings[4];
        RadioButtonSetting radioVietnamese = (RadioButtonSetting) bindings[5];
        // Clears the layout tag that located the container.
        this.containerLayout.setTag(null);
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        // Lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The header's own flags are reset too, so a full invalidation redoes both bindings.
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
        // Work left over in the header keeps this binding reported as pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so bits set while this pass runs wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so both header strings are set; once the
        // flags are 0, later passes skip this unless invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            header.setTitle(
                    getRoot().getResources().getString(R.string.title_settings));
            header.setSubtitle(
                    getRoot().getResources().getString(R.string.title_app_language));
        }
        // Flushes the header within this pass, after its text is set.
        executeBindingsOn(header);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle as this layout.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
