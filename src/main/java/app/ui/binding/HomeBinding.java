/*
 * Binds the home layout, a RelativeLayout root with fifteen views found by id, and hands fourteen
 * of those views to HomeBindingBase as public fields. The public constructor lets mapBindings walk
 * the view tree into a sixteen-slot array. The private constructor then casts each slot to its
 * view type, clears the root's tag, stores this binding under R.id.dataBinding and marks
 * everything dirty. mDirtyFlags is read and written only inside synchronized(this) and tracks
 * whether a rebind is pending; executeBindings just clears it because the binding evaluates no
 * expressions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ConnectWaves;

public final class HomeBinding extends HomeBindingBase {

  // Index in the bindings array of each view with an id.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings;
   * the constructor's invalidateAll then narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.layoutRoot, 1);
    sViewsWithIds.put(R.id.imageFlag, 2);
    sViewsWithIds.put(R.id.textVPNConnected, 3);
    sViewsWithIds.put(R.id.connectWaves, 4);
    sViewsWithIds.put(R.id.imageBack, 5);
    sViewsWithIds.put(R.id.groupVPNConnected, 6);
    sViewsWithIds.put(R.id.guideline, 7);
    sViewsWithIds.put(R.id.textBack, 8);
    sViewsWithIds.put(R.id.tabLayoutServers, 9);
    sViewsWithIds.put(R.id.viewPager, 10);
    sViewsWithIds.put(R.id.imageBackground, 11);
    sViewsWithIds.put(R.id.imageCloseMultihopIntro, 12);
    sViewsWithIds.put(R.id.layoutMultihopIntroduction, 13);
    sViewsWithIds.put(R.id.buttonGotIt, 14);
    sViewsWithIds.put(R.id.coordinatorLayout, 15);
  }

  public HomeBinding(DataBindingComponent _bindingComponent, View _root) {
    // Size 16 is the root at index 0 plus the fifteen ids mapped above, and null means there are
    // no included layouts.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 16, null, sViewsWithIds));
  }

  private HomeBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: buttonGotIt is
    // mapped to 14, so _bindings[14] goes first. A view of another type under one of these ids
    // would throw ClassCastException here.
    super(_bindingComponent, _root, (AppCompatTextView) _bindings[14], (ConnectWaves) _bindings[4], (CoordinatorLayout) _bindings[15], (Group) _bindings[6], (AppCompatImageView) _bindings[5], (AppCompatImageView) _bindings[11], (AppCompatImageView) _bindings[12], (AppCompatImageView) _bindings[2], (RelativeLayout) _bindings[13], (ConstraintLayout) _bindings[1], (TabLayout) _bindings[9], (TextView) _bindings[8], (AppCompatTextView) _bindings[3], (ViewPager2) _bindings[10]);
    Guideline _oldguideline = (Guideline) _bindings[7];
    ((RelativeLayout) _bindings[0]).setTag(null);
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
