/*
 * Binds the welcome screen, a ConstraintLayout root with five id-bearing views, and exposes only
 * buttonStarted through WelcomeBindingBase. The public constructor has mapBindings build a
 * six-slot array. The private one casts the slots, clears the root's tag, saves this binding under
 * R.id.dataBinding and invalidates everything. mDirtyFlags, accessed under synchronized(this), is
 * the only state: invalidateAll sets it and requests a rebind, and executeBindings clears it since
 * there are no expressions to evaluate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class WelcomeBinding extends WelcomeBindingBase {

  // Index in the bindings array of each view with an id.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.layout_logo, 1);
    sViewsWithIds.put(R.id.buttonStarted, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.textWelcome, 4);
    sViewsWithIds.put(R.id.textDescription, 5);
  }

  public WelcomeBinding(DataBindingComponent _bindingComponent, View _root) {
    // Six slots: the root at 0 plus the five ids above at 1 through 5.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
  }

  private WelcomeBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Only slot 2, R.id.buttonStarted, reaches the base, as an AppCompatButton; a view of another
    // type would fail this cast.
    super(_bindingComponent, _root, (AppCompatButton) _bindings[2]);
    AppCompatImageView _oldimageView = (AppCompatImageView) _bindings[3];
    View _oldlayout_logo = (View) _bindings[1];
    AppCompatTextView _oldtextDescription = (AppCompatTextView) _bindings[5];
    AppCompatTextView _oldtextWelcome = (AppCompatTextView) _bindings[4];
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
