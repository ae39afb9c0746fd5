/*
 * Base activity that inflates a data-binding layout supplied by the subclass and lays content edge
 * to edge behind transparent status and navigation bars. It then calls two empty hooks that
 * subclasses may override.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class BaseActivity<B extends ViewDataBinding, V extends RefreshTokenViewModel> extends AppCompatActivity {
    public B binding;

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutResId();
        // The binding is stored before the hooks run, so setupViews and onBindingReady can use it;
        // setting the lifecycle owner lets LiveData bindings update with the activity.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, layoutId);
        this.binding = (B) dataBinding;
        dataBinding.setLifecycleOwner(this);
        Window window = getWindow();
        // Both branches disable decor fitting, so content draws behind the system bars on every
        // API level.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        Window window2 = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            new WindowInsetsControllerCompat(window2, window2.getDecorView());
        }
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        setupViews();
        onBindingReady();
    }

    public void setupViews() {
    }

    public void onBindingReady() {
    }
}
