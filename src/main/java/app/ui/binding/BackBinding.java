/*
 * Binds a layout whose root is a LinearLayout with one id-bearing view, button_back, and gives
 * that root to BackBindingBase as layoutRoot. The public constructor maps the view tree into an
 * array and passes it to the private one, which casts the entries and tags the root with this
 * binding. mDirtyFlags, guarded by synchronized(this), holds the dirty state: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class BackBinding extends BackBindingBase {

  // Index in the bindings array of each view with an id.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Index 0 is the root, so the single id takes index 1 and mapBindings needs an array of two
    // slots.
    sViewsWithIds.put(R.id.button_back, 1);
  }

  public BackBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
  }

  private BackBinding(View _root, DataBindingComponent _bindingComponent, Object[] _bindings) {
    super(_root, (LinearLayout) _bindings[0], _bindingComponent);
    AppCompatTextView _oldbuttonBack = (AppCompatTextView) _bindings[1];
    this.layoutRoot.setTag(null);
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
