/*
 * Binds the settings header. setTitle and setSubtitle each store a string and set a flag bit, and
 * executeBindings writes only the texts whose bits are set. setSubtitle sets bit 1 and setTitle
 * sets bit 2, while bit 4 from invalidateAll forces both texts to be rewritten.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SettingHeaderBinding extends TitledButtonBaseBinding {

    public static final SparseIntArray viewIds;

    public SettingHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                5,
                (ViewDataBinding.IncludedLayouts) null,
                viewIds));
    }

    private SettingHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root FrameLayout and slots 1–2 are the title and label texts; only slots 3
        // and 4 come from the id table.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (FrameLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (MaterialButton) bindings[4]);
        this.headerLayout.setTag(null);
        this.textTitle.setTag(null);
        this.textLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void setTitle(String title) {
        // The value goes into the subtitle field, which executeBindings writes to textTitle, so
        // setTitle's string ends up in textTitle.
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        synchronized (this) {
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The value goes into the title field, which executeBindings writes to textLabel.
        this.title = subtitle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        synchronized (this) {
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String textTitleText = title;
        String textLabelText = subtitle;
        // Example: flags 6 (setTitle's bit plus invalidateAll's bit) pass mask 6, and through bit
        // 4 also mask 5, so both texts are written. Flags 2 alone update only textTitle, and flags
        // 1 alone update only textLabel.
        boolean dirtyFlagSet5 = (dirtyFlags & 5L) != 0L;
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, textLabelText);
        }
        if (dirtyFlagSet5) {
            TextViewBindingAdapter.setText(this.textLabel, textTitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone, which both masks in executeBindings include.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.imageBack, 3);
        viewIds.put(R.id.textVpnConnected, 4);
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
