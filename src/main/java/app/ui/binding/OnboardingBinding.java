/*
 * Binds the onboarding layout: the library maps the root frame and ten named child views into an
 * eleven-slot array. The constructor passes the accept button and five of the text views to the
 * base class. No data is bound. A single dirty bit, set on construction and by invalidateAll and
 * cleared by executeBindings, drives hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zalmenex.client.android.R;

public final class OnboardingBinding extends TextBindingBase {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 10 follow this order; slot 0 is the root, hence 11 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_view, 1);
        viewIds.put(R.id.text_view_1, 2);
        viewIds.put(R.id.text_view_2, 3);
        viewIds.put(R.id.image_view_1, 4);
        viewIds.put(R.id.text_view_3, 5);
        viewIds.put(R.id.image_view_2, 6);
        viewIds.put(R.id.text_view_4, 7);
        viewIds.put(R.id.text_view_5, 8);
        viewIds.put(R.id.text_view_6, 9);
        viewIds.put(R.id.button_accept, 10);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                null, viewIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Passes slot 10, the accept button, typed as a plain TextView, then text views 2 to 6
        // from slots 3, 5, 7, 8 and 9; the image views and the first text view are not passed.
        super(bindingComponent, root, (TextView) bindings[10],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
