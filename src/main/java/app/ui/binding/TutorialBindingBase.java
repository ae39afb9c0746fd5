/*
 * Holds the tutorial screen's open-settings button, page pager, dot tab layout and nested header
 * binding as final fields, each set once by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TutorialBindingBase extends ViewDataBinding {

    public final AppCompatButton buttonOpenSetting;
    public final TitledButtonBaseBinding header;
    public final ViewPager2 pagerTutorial;
    public final TabLayout tabLayoutDot;

    public TutorialBindingBase(Object _bindingComponent, View _root, AppCompatButton buttonOpenSetting, TitledButtonBaseBinding header, ViewPager2 pagerTutorial, TabLayout tabLayoutDot) {
        // The 1 is the third ViewDataBinding constructor argument.
        super(_bindingComponent, _root, 1);
        this.buttonOpenSetting = buttonOpenSetting;
        this.header = header;
        this.pagerTutorial = pagerTutorial;
        this.tabLayoutDot = tabLayoutDot;
    }

}
