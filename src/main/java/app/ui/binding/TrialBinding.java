/*
 * Binds the trial screen, a ConstraintLayout root with seven id-bearing views, six of which go to
 * TrialBindingBase. mapBindings fills an eight-slot array, with the root at slot 0 and the ids at
 * the slots listed below. The private constructor casts each slot, clears the root's tag, stores
 * this binding under R.id.dataBinding and calls invalidateAll. Dirty tracking uses mDirtyFlags
 * under synchronized(this): it is set to 1 on invalidation, cleared by executeBindings and tested
 * by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class TrialBinding extends TrialBindingBase {

  // Index in the bindings array of each view with an id.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.buttonBack, 1);
    // layoutRoot here is a NestedScrollView at slot 2, separate from the ConstraintLayout at slot
    // 0.
    sViewsWithIds.put(R.id.layoutRoot, 2);
    sViewsWithIds.put(R.id.textTrialEnd, 3);
    sViewsWithIds.put(R.id.textBilledEvery, 4);
    sViewsWithIds.put(R.id.buttonStartTrial, 5);
    sViewsWithIds.put(R.id.buttonSeeAllPlan, 6);
    sViewsWithIds.put(R.id.loadingLayout, 7);
  }

  public TrialBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, sViewsWithIds));
  }

  private TrialBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The order is buttonBack 1, see-all-plan 6, start-trial 5, loading 7, billed-every 4 and
    // trial-end 3, matching the base constructor's parameters.
    super(_bindingComponent, _root, (MaterialButton) _bindings[1], (AppCompatButton) _bindings[6], (AppCompatButton) _bindings[5], (LoadingLayout) _bindings[7], (TextView) _bindings[4], (TextView) _bindings[3]);
    NestedScrollView _oldlayoutRoot = (NestedScrollView) _bindings[2];
    ((ConstraintLayout) _bindings[0]).setTag(null);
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
