/*
 * Resolves six views of one inflated layout into SearchBinding's fields through a seven-slot array
 * from mapBindings, with slot 0 holding the top ConstraintLayout. After the casts the constructor
 * clears that view's tag, registers itself under the dataBinding tag and calls invalidateAll. The
 * flag this sets is cleared only by executeBindings, since there are no variables or observed
 * fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchBindingImpl extends SearchBinding {
  /**
   * Nonzero means a rebind is pending; the constructor resets the value to 1 and executeBindings
   * resets it to 0.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageBack, 1);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textTitle, 2);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.editSearch, 3);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageSearch, 4);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageClearText, 5);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.recyclerContent, 6);
  }

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in superclass order, so slots are taken out of sequence: editSearch is slot 3,
    // imageBack slot 1 and imageClearText slot 5.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without keeping the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
