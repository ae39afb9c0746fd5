/*
 * Binds a 37-view account screen layout to the fields of MainScreenBinding, with no data variables
 * or expressions. The public constructor has ViewDataBinding.mapBindings collect the views into a
 * 37-slot array, using accountViewIds to put each id at its slot. The private constructor casts 27
 * of those slots into the base fields and type-checks the other ten. The dirty-flag methods only
 * track whether a rebind is pending, because executeBindings has nothing to write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSetting;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class AccountBinding extends MainScreenBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 holds the root view and
     * is not listed here.
     */
    public static final SparseIntArray accountViewIds;

    public AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 37 is the array length and must be at least one more than the largest slot in
        // accountViewIds (36), or views would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                37,
                (ViewDataBinding.IncludedLayouts) null,
                accountViewIds));
    }

    private AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast takes the slot the static block gives that view: bindings[22] is accountStatus
        // and bindings[0] is the root RelativeLayout. The arguments follow the MainScreenBinding
        // constructor's parameter order, not slot order.
        super(bindingComponent, root,
                (ButtonSetting) bindings[22],
                (AppCompatTextView) bindings[36],
                (AppCompatTextView) bindings[14],
                (ButtonSetting) bindings[25],
                (ButtonSetting) bindings[29],
                (ButtonSetting) bindings[26],
                (ButtonSetting) bindings[28],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[30],
                (ButtonSetting) bindings[27],
                (Group) bindings[16],
                (Group) bindings[17],
                (ImageView) bindings[31],
                (AppCompatImageView) bindings[3],
                (ImageView) bindings[32],
                (ImageView) bindings[7],
                (LinearLayoutCompat) bindings[20],
                (LinearLayoutCompat) bindings[33],
                (LinearLayout) bindings[18],
                (LoadingLayout) bindings[1],
                (ButtonSetting) bindings[23],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[19],
                (MaterialButton) bindings[4],
                (View) bindings[12],
                (RelativeLayout) bindings[0]);
        // views without a field are only type-checked
        Barrier barrier = (Barrier) bindings[11];
        ConstraintLayout layoutTitle = (ConstraintLayout) bindings[2];
        AppCompatImageView imageLogoApp = (AppCompatImageView) bindings[5];
        AppCompatTextView textConfirm = (AppCompatTextView) bindings[35];
        AppCompatTextView textControlProfile = (AppCompatTextView) bindings[10];
        AppCompatTextView textLine = (AppCompatTextView) bindings[9];
        AppCompatTextView textMessageWelcome = (AppCompatTextView) bindings[13];
        AppCompatTextView textTitleMyAccount = (AppCompatTextView) bindings[21];
        AppCompatTextView textTitleSignOut = (AppCompatTextView) bindings[34];
        AppCompatTextView textTitleSupport = (AppCompatTextView) bindings[24];
        // Clears the root layout's plain tag so it holds nothing once mapping is done; the binding
        // itself is kept under a keyed tag on the next line.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where DataBindingUtil looks
        // it up for that view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the field's initial all-ones value (-1) with 1 and schedules a rebind.
        invalidateAll();
    }

    /**
     * Pending-work marker guarded by this object's lock: 0 means nothing to bind and any other
     * value means a rebind is due. It starts at -1 and the constructor's invalidateAll call resets
     * it to 1.
     */
    public long accountDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            accountDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (accountDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            accountDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Slots run from 1 to 36 with no gaps or repeats, so together with the root at 0 they fill
        // all 37 slots given to mapBindings.
        accountViewIds = new android.util.SparseIntArray();
        accountViewIds.put(R.id.loadingLayout, 1);
        accountViewIds.put(R.id.layoutTitle, 2);
        accountViewIds.put(R.id.imageClose, 3);
        accountViewIds.put(R.id.textVpnConnected, 4);
        accountViewIds.put(R.id.imageLogoApp, 5);
        accountViewIds.put(R.id.textGmail, 6);
        accountViewIds.put(R.id.imageEmailVerified, 7);
        accountViewIds.put(R.id.textEmailVerified, 8);
        accountViewIds.put(R.id.textLine, 9);
        accountViewIds.put(R.id.textControlProfile, 10);
        accountViewIds.put(R.id.barrier, 11);
        accountViewIds.put(R.id.viewProfile, 12);
        accountViewIds.put(R.id.textMessageWelcome, 13);
        accountViewIds.put(R.id.buttonCreateNewAccount, 14);
        accountViewIds.put(R.id.buttonSignIn, 15);
        accountViewIds.put(R.id.groupProfile, 16);
        accountViewIds.put(R.id.groupSignIn, 17);
        accountViewIds.put(R.id.layoutVerifyEmail, 18);
        accountViewIds.put(R.id.textResendEmail, 19);
        accountViewIds.put(R.id.layoutAccount, 20);
        accountViewIds.put(R.id.textTitleMyAccount, 21);
        accountViewIds.put(R.id.accountStatus, 22);
        accountViewIds.put(R.id.onlineDevices, 23);
        accountViewIds.put(R.id.textTitleSupport, 24);
        accountViewIds.put(R.id.buttonFrequencyQuestion, 25);
        accountViewIds.put(R.id.buttonLicense, 26);
        accountViewIds.put(R.id.buttonTermsAndConditions, 27);
        accountViewIds.put(R.id.buttonPrivacyPolicy, 28);
        accountViewIds.put(R.id.buttonHelpCenter, 29);
        accountViewIds.put(R.id.buttonSignOut, 30);
        accountViewIds.put(R.id.imageBlur, 31);
        accountViewIds.put(R.id.imageCloseBottomSheet, 32);
        accountViewIds.put(R.id.layoutConfirmSignOut, 33);
        accountViewIds.put(R.id.textTitleSignOut, 34);
        accountViewIds.put(R.id.textConfirm, 35);
        accountViewIds.put(R.id.buttonConfirm, 36);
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
