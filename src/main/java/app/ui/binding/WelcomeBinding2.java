/*
 * Binds the welcome layout: the root and six named child views fill a seven-slot array, and the
 * constructor passes five of them to the intro base class. No data is bound. A single dirty bit,
 * set on construction and by invalidateAll and cleared by executeBindings, drives
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmenex.client.android.R;

public final class WelcomeBinding2 extends IntroBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The close control is mapped here and cast to AppCompatImageView in the constructor.
        viewIds.put(R.id.buttonClose, 1);
        viewIds.put(R.id.viewPagerIntro, 2);
        viewIds.put(R.id.tabLayout, 3);
        viewIds.put(R.id.buttonCreateNewAccount, 4);
        viewIds.put(R.id.buttonSignIn, 5);
        viewIds.put(R.id.textDescription, 6);
    }

    public WelcomeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                null, viewIds));
    }

    private WelcomeBinding2(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The base expects close image, create-account button, sign-in button, tab layout and
        // pager, so the slots are taken out of order as 1, 4, 5, 3, 2; the description text in
        // slot 6 is not passed.
        super(bindingComponent, root, (AppCompatImageView) bindings[1],
                (AppCompatButton) bindings[4], (AppCompatButton) bindings[5],
                (TabLayout) bindings[3], (ViewPager2) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Schedules a pass of executeBindings, which only clears the bit.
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
