/*
 * Resolves the views of one inflated layout into ConnectingBinding's fields and tracks a
 * pending-rebind flag. The public constructor has mapBindings fill a seven-slot array through
 * VIEW_IDS, and the private one casts the slots into the superclass, registers itself on the root
 * and calls invalidateAll. With no variables or observed fields, executeBindings only clears the
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConnectingBindingImpl extends ConnectingBinding {
  /**
   * Any nonzero value means a rebind is pending; the initial -1 never survives construction,
   * because invalidateAll sets it to 1 at the end of the constructor.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(com.zalmenex.client.android.R.id.layoutTitle, 1);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageClose, 2);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textVpnConnected, 3);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textTitle, 4);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.progressBar, 5);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.webView, 6);
  }

  public ConnectingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private ConnectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; slot 0 is the layout's top
    // view, and buttonAction takes slot 3, the id mapped third.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.webkit.WebView) bindings[6]
        );
    // type check on a view this binding does not keep
    android.widget.FrameLayout layoutTitle = (android.widget.FrameLayout) bindings[1];
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
