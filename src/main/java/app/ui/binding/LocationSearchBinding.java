/*
 * Binds the location search layout. It maps the root and eleven tagged views into a twelve-slot
 * array and passes seven of them to the base class as typed fields. No data is bound:
 * invalidateAll sets a single dirty bit and requests a rebind, and executeBindings only clears the
 * flags, so hasPendingBindings turns false after one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;

public final class LocationSearchBinding extends LocationSearchBindingBase {
  /**
   * Slot 0 is the root, so the eleven ids use slots 1 to 11, which is why mapBindings is asked for
   * 12 slots.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layoutSearch, 1);
    viewIdMap.put(R.id.imageSearch, 2);
    viewIdMap.put(R.id.imageClearText, 3);
    viewIdMap.put(R.id.editSearch, 4);
    viewIdMap.put(R.id.recyclerContent, 5);
    viewIdMap.put(R.id.layoutEmpty, 6);
    viewIdMap.put(R.id.imageEmpty, 7);
    viewIdMap.put(R.id.textEmpty, 8);
    viewIdMap.put(R.id.textMessageEmpty, 9);
    viewIdMap.put(R.id.buttonConnectToFastest, 10);
    viewIdMap.put(R.id.buttonConnectToNearest, 11);
  }

  public long dirtyFlags = -1;

  public LocationSearchBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, viewIdMap));
  }

  // Receives the mapped views so they can be handed to the base constructor.
  private LocationSearchBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slots 10 and 11 are the two connect buttons, and slots 4, 3 and 2 are the edit field and its
    // two images; slots 1, 7, 8 and 9 are mapped but not passed on.
    super(_bindingComponent, _root, (MaterialButton) bindings[10], (MaterialButton) bindings[11],
        (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[2], (LinearLayoutCompat) bindings[6], (RecyclerView) bindings[5]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding tag so it can be looked up from the
    // view.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound in this layout, so a pass only clears the flags.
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
