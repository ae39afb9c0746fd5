/*
 * Binds the plan screen, whose root is a FrameLayout, and hands six of its nine id-bearing views
 * to PlanBindingBase. mapBindings fills a ten-slot array from the view tree. The private
 * constructor casts the slots, clears the root's tag, registers this binding under
 * R.id.dataBinding and calls invalidateAll, which schedules a rebind. The binding has no
 * expressions, so executeBindings only clears mDirtyFlags, the synchronized flag that
 * hasPendingBindings checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class PlanBinding extends PlanBindingBase {

  // Index in the bindings array of each view with an id.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.loadingLayout, 1);
    // The id layoutRoot names a NestedScrollView at slot 2, not the FrameLayout root at slot 0.
    sViewsWithIds.put(R.id.layoutRoot, 2);
    sViewsWithIds.put(R.id.buttonBack, 3);
    sViewsWithIds.put(R.id.buttonClose, 4);
    sViewsWithIds.put(R.id.text_view_1, 5);
    sViewsWithIds.put(R.id.text_view_2, 6);
    sViewsWithIds.put(R.id.button_continue_subscription, 7);
    sViewsWithIds.put(R.id.textFrequencyPlan, 8);
    sViewsWithIds.put(R.id.recyclerPlan, 9);
  }

  public PlanBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, sViewsWithIds));
  }

  private PlanBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots go in the base's parameter order: 3 and 4 are the two MaterialButtons, 7 is the
    // continue-subscription text, 1 the LoadingLayout, 9 the RecyclerView and 8 the frequency
    // text.
    super(_bindingComponent, _root, (MaterialButton) _bindings[3], (MaterialButton) _bindings[4], (AppCompatTextView) _bindings[7], (LoadingLayout) _bindings[1], (RecyclerView) _bindings[9], (AppCompatTextView) _bindings[8]);
    NestedScrollView _oldlayoutRoot = (NestedScrollView) _bindings[2];
    AppCompatTextView _oldtext_view_1 = (AppCompatTextView) _bindings[5];
    AppCompatTextView _oldtext_view_2 = (AppCompatTextView) _bindings[6];
    ((FrameLayout) _bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * Never reports a change, since no observable fields are registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
