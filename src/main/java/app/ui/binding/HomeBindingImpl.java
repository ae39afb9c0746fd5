/*
 * Resolves the views of one inflated layout into HomeBinding2's fields and keeps a single
 * pending-rebind state. The public constructor asks mapBindings for a 29-slot array filled through
 * VIEW_IDS. The private constructor casts 25 slots into the superclass and three more it does not
 * keep, clears the slot-0 view's tag, registers itself on the root and calls invalidateAll. That
 * sets the flag and requests a rebind, and executeBindings only clears the flag, since there are
 * no variables or observed fields to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HomeBindingImpl extends HomeBinding2 {
  /**
   * Any nonzero value means a rebind is pending; the initial -1 never survives construction
   * because invalidateAll sets 1.
   */
  public long dirtyFlags = -1L;

  /**
   * Maps each view id to its slot in the bindings array; ids take slots 1 to 28 and slot 0 holds
   * the layout's top view, hence the array size of 29 below.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(com.zalmenex.client.android.R.id.frameMap, 1);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.viewStatusGradient, 2);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.layoutHome, 3);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageSetting, 4);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.buttonUser, 5);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textTitle, 6);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.view, 7);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageFlag, 8);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textLabelIpAddress, 9);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textIpAddress, 10);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textProtected, 11);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textStatus, 12);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.tabLayoutServers, 13);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.buttonConnect, 14);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.layoutLogin, 15);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textTitleWelcome, 16);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textMessageWelcome, 17);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.buttonCreateNewAccount, 18);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.buttonSignIn, 19);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.layoutConnected, 20);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageArrowConnected, 21);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textCountry, 22);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageCountry, 23);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageArrow, 24);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textSpeed, 25);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textTimeConnected, 26);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.textTime, 27);
    VIEW_IDS.put(com.zalmenex.client.android.R.id.imageThreeDot, 28);
  }

  public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, VIEW_IDS));
  }

  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: buttonConnect is slot 14
    // and frameMap slot 1, while layoutStatusDivider takes slot 7, the slot mapped to the id named
    // view.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.widget.ImageView) bindings[5]
        , (com.zalmenex.client.android.ui.views.MapGestureFrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.google.android.material.tabs.TabLayout) bindings[13]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[2]
        );
    // type checks on views this binding does not keep
    android.widget.ImageView imageArrowConnected = (android.widget.ImageView) bindings[21];
    androidx.appcompat.widget.AppCompatTextView textMessageWelcome = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
    androidx.appcompat.widget.AppCompatTextView textTitleWelcome = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Storing this under the dataBinding tag lets the library's lookup of a binding from its root
    // view return this instance.
    root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
    // Comes last, after every field is set, since it can schedule executeBindings.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, the pass only marks the binding clean, and
        // hasPendingBindings then reports false until the next invalidateAll.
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
    // Runs after the lock is released, with the flag already 1, so the pass it triggers sees
    // pending work.
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing the value, so any variable a caller sets is
    // reported as accepted, yet no view changes.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never requests a rebind, in line with the zero observed fields passed to the superclass.
    return false;
  }
}
