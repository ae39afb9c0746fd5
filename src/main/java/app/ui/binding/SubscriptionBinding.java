/*
 * Binds the subscription item layout. mapBindings fills a four-slot array from the root and three
 * tagged texts, and the name and status texts go to the base class. No data is bound, so
 * executeBindings simply clears the dirty bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class SubscriptionBinding extends SubscriptionBindingBase {
  /**
   * The three ids take slots 1 to 3 after the root at slot 0, hence the count of 4.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.textName, 1);
    viewIdMap.put(R.id.textStatus, 2);
    viewIdMap.put(R.id.textCancelSubscription, 3);
  }

  public long dirtyFlags = -1;

  public SubscriptionBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIdMap));
  }

  // Receives the mapped views so they can be handed to the base constructor.
  private SubscriptionBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The cancel text at slot 3 is mapped but not passed on; the root at slot 0 is a
    // LinearLayoutCompat.
    super(_bindingComponent, _root, (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2]
    );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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
