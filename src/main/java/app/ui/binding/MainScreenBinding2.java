/*
 * Binds the main screen's scrollable layout. mapBindings collects the root and eighteen tagged
 * views into a nineteen-slot array, and eleven of them go to the base class as typed fields. The
 * binding has no variables or observed fields, so its whole cycle is one dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.R;

public final class MainScreenBinding2 extends BaseMainBinding {
  /**
   * Ids take slots 1 to 18 after the root at slot 0. A new id needs the next slot and a matching
   * increase in the count passed to mapBindings.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imageQuestion, 1);
    viewIdMap.put(R.id.textWhatIsMultihop, 2);
    viewIdMap.put(R.id.textRecentConnections, 3);
    viewIdMap.put(R.id.recyclerRecentConnect, 4);
    viewIdMap.put(R.id.viewLine, 5);
    viewIdMap.put(R.id.textTitleEntryLocation, 6);
    viewIdMap.put(R.id.layoutEntryLocation, 7);
    viewIdMap.put(R.id.imageFlagEntry, 8);
    viewIdMap.put(R.id.textCountryEntry, 9);
    viewIdMap.put(R.id.imageArrowEntry, 10);
    viewIdMap.put(R.id.textTitleExitLocation, 11);
    viewIdMap.put(R.id.layoutExitLocation, 12);
    viewIdMap.put(R.id.imageFlagExit, 13);
    viewIdMap.put(R.id.textCountryExit, 14);
    viewIdMap.put(R.id.imageArrowExit, 15);
    viewIdMap.put(R.id.buttonConnect, 16);
    viewIdMap.put(R.id.imageInfo, 17);
    viewIdMap.put(R.id.textInfoExitLocation, 18);
  }

  public long dirtyFlags = -1;

  public MainScreenBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 19, null, viewIdMap));
  }

  // Receives the mapped views so they can be handed to the base constructor.
  private MainScreenBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The connect button at slot 16 is typed as an AppCompatTextView. The entry side uses slots 7,
    // 8 and 9 and the exit side uses slots 12, 13 and 14, while the title texts, arrows, line and
    // info views are only mapped.
    super(_bindingComponent, _root, (AppCompatTextView) bindings[16],
        (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[13],
        (AppCompatImageView) bindings[1], (RelativeLayout) bindings[7], (RelativeLayout) bindings[12], (RecyclerView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]
    );
    ((NestedScrollView) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // A pass has nothing to apply, so it only clears the flags.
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
