/*
 * Abstract base for an intro screen binding that keeps final references to its close image, two
 * buttons, tab strip and pager; a subclass maps these from its layout and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class IntroBaseBinding extends ViewDataBinding {

    public final AppCompatImageView closeImage;

    public final AppCompatButton createAccountButton;

    public final AppCompatButton signInButton;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public IntroBaseBinding(Object bindingComponent, View root,
                            AppCompatImageView closeImage, AppCompatButton createAccountButton,
                            AppCompatButton signInButton, TabLayout tabLayout,
                            ViewPager2 viewPager) {
        // Zero observable local fields, so the library watches no data objects for this binding.
        super(bindingComponent, root, 0);
        this.closeImage = closeImage;
        this.createAccountButton = createAccountButton;
        this.signInButton = signInButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
