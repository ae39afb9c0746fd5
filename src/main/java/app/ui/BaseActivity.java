package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import compat.CompatActivity;

import content.ContextColors;

import view.WindowDecorApi30;
import view.WindowDecorLegacy;
import view.WindowInsetsHelper;

public abstract class BaseActivity<B extends ViewDataBinding, V extends RefreshTokenViewModel> extends CompatActivity {
    public B binding;

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutResId();
        DataBinderMapperImpl mapper = androidx.databinding.c.a;
        setContentView(layoutId);
        ViewDataBinding dataBinding = androidx.databinding.c.b(null, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        this.binding = (B) dataBinding;
        dataBinding.s1(this);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowDecorApi30.setDecorFitsSystemWindows(window, false);
        } else {
            WindowDecorLegacy.setDecorFitsSystemWindows(window, false);
        }
        Window window2 = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            new WindowInsetsHelper(window2);
        }
        getWindow().setNavigationBarColor(ContextColors.getColor(this, android.R.color.transparent));
        getWindow().setStatusBarColor(ContextColors.getColor(this, android.R.color.transparent));
        setupViews();
        onBindingReady();
    }

    public void setupViews() {
    }

    public void onBindingReady() {
    }
}
