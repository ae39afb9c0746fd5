/*
 * Binds the appearance screen: a container, the included header, a radio group and three radio
 * options, mapped into six slots. The title and subtitle string resources are pushed to the header
 * when dirty bit 2 is set, which invalidateAll does before it schedules a rebind. The header is a
 * contained binding, so its pending state and its own bindings are folded into this binding's
 * checks and passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmenex.client.android.ui.views.RadioButtonSetting;

public final class ThemeBinding extends BaseThemeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root is 0, the header binding from the include on the root is 1, and
        // slots 2 to 5 hold the radio group and options listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] includedLayoutsArray = { "layout_setting_header" };
        sIncludes.setIncludes(0, includedLayoutsArray, new int[]{1}, new int[]{com.zalmenex.client.android.R.layout.layout_setting_header});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmenex.client.android.R.id.radioGroupTheme, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.radioAuto, 3);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.radioLightMode, 4);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.radioDarkMode, 5);
    }

    public long mDirtyFlags = -1;

    public ThemeBinding(DataBindingComponent bindingComponent, View root) {
        // Views of the layout, indexed by binding position
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // BaseThemeBinding takes auto, dark, group and light in that order, so the slots go 3, 5,
        // 2, 4 rather than in numeric order.
        super(bindingComponent, root
                , (FrameLayout) bindings[0]
                , (TitledButtonBaseBinding) bindings[1]
                , (RadioButtonSetting) bindings[3]
                , (RadioButtonSetting) bindings[5]
                , (RadioGroup) bindings[2]
                , (RadioButtonSetting) bindings[4]);
        // Clears the layout tag on the container field, not on the root parameter, which is tagged
        // with this binding next.
        this.root.setTag(null);
        ViewDataBinding binding = this.header;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 2) != 0) {
            header.setTitle(getRoot().getResources().getString(com.zalmenex.client.android.R.string.title_settings));
            header.setSubtitle(getRoot().getResources().getString(com.zalmenex.client.android.R.string.title_appearance));
        }

        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Own flags are checked first under the lock; only when they are zero does the result
        // depend on the header.
        return header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long) 2;
        }

        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts any variable without storing it and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
