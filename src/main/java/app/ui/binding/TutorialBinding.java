/*
 * Binds a tutorial screen with a ViewPager2, a TabLayout of dots and an open-settings button, plus
 * the layout_setting_header include as a nested binding in slot 1. invalidateAll marks this
 * binding with bit 2 and invalidates the header. executeBindings then sets the header's title and
 * subtitle from string resources and runs the header's pending bindings. Lifecycle owner and
 * pending state are shared with the header in the same way.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmenex.client.android.R;

public final class TutorialBinding extends TutorialBindingBase {

    public static final ViewDataBinding.IncludedLayouts includeLayouts;
    public static final SparseIntArray tutorialViewIds;

    public TutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                7,
                includeLayouts,
                tutorialViewIds));
    }

    private TutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 5, 1, 3 and 6 go to the button, header, pager and tab dots in the base parameter
        // order; slots 2 and 4 are only cast.
        super(
                bindingComponent,
                root,
                (AppCompatButton) bindings[5],
                (TitledButtonBaseBinding) bindings[1],
                (ViewPager2) bindings[3],
                (TabLayout) bindings[6]);
        // views without a field are only type-checked
        TextView textDescription = (TextView) bindings[4];
        TextView textLabel = (TextView) bindings[2];
        // Registers the header as contained in this binding before the first invalidateAll touches
        // it.
        setContainedBinding(this.header);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean dirtyFlagSet2 = (dirtyFlags & 2L) != 0L;
        // Only invalidateAll sets bit 2, so the header text is written on the first bind and after
        // a full invalidation, not on later passes.
        if (dirtyFlagSet2) {
            // setTitle and setSubtitle each set a bit on the header and request a rebind; the
            // executeBindingsOn call below then applies those bits.
            this.header.setTitle(getRoot().getResources().getString(R.string.title_tools));
            this.header.setSubtitle(getRoot().getResources().getString(R.string.title_setting_kill_switch));
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The header is dirtied too, so it rewrites both texts on the next pass even without bit
        // 2.
        this.header.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // The 7 matches the binding array length; slot 0 is the include's parent and slot 1
        // receives its binding.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        String[] layoutNames = {"layout_setting_header"};
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.layout_setting_header});

        tutorialViewIds = new android.util.SparseIntArray();
        tutorialViewIds.put(R.id.textLabel, 2);
        tutorialViewIds.put(R.id.pagerTutorial, 3);
        tutorialViewIds.put(R.id.textDescription, 4);
        tutorialViewIds.put(R.id.buttonOpenSetting, 5);
        tutorialViewIds.put(R.id.tabLayoutDot, 6);
        includeLayouts = includes;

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
