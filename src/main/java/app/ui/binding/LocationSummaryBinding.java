/*
 * Binds the location summary layout. mapBindings fills a seven-slot array from the root and six
 * tagged views, and the two flag images and two location texts go to the base class. There is no
 * data to bind, so invalidateAll sets one dirty bit and requests a rebind, and executeBindings
 * just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class LocationSummaryBinding extends BaseIntroBinding {
  /**
   * Ids fill slots 1 to 6 after the root at slot 0, which gives the count of 7 used by
   * mapBindings.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imageFlagEntry, 1);
    viewIdMap.put(R.id.textEntryLocation, 2);
    viewIdMap.put(R.id.imageArrow, 3);
    viewIdMap.put(R.id.imageFlagExit, 4);
    viewIdMap.put(R.id.textExitLocation, 5);
    viewIdMap.put(R.id.guideline, 6);
  }

  public long dirtyFlags = -1;

  public LocationSummaryBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, viewIdMap));
  }

  // Receives the mapped views so they can be handed to the base constructor.
  private LocationSummaryBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The entry and exit flags come from slots 1 and 4 and their texts from slots 2 and 5; the
    // arrow and guideline at slots 3 and 6 are only mapped.
    super(_bindingComponent, _root, (AppCompatImageView) bindings[1],
        (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
