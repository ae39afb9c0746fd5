/*
 * Holds typed references to the home screen's views as public final fields, set once in the
 * constructor from views the subclass has already found and cast. Callers read these fields to
 * attach listeners and change content. The class adds no behaviour beyond passing the binding
 * component and root to ViewDataBinding with zero observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmenex.client.android.ui.views.ConnectWaves;

/**
 * Base binding holding the views of the layout bound by {@link HomeBinding}.
 */
public abstract class HomeBindingBase extends ViewDataBinding {

  public final AppCompatTextView buttonGotIt;

  public final ConnectWaves connectWaves;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once.
   */
  public final Group groupVpnConnected;

  public final AppCompatImageView imageBack;

  public final AppCompatImageView imageBackground;

  public final AppCompatImageView imageCloseMultihopIntro;

  public final AppCompatImageView imageFlag;

  public final RelativeLayout layoutMultihopIntroduction;

  /**
   * A ConstraintLayout inside the layout, not the RelativeLayout at its root, despite the name.
   */
  public final ConstraintLayout layoutRoot;

  public final TabLayout tabLayoutServers;

  public final TextView textBack;

  public final AppCompatTextView textVpnConnected;

  public final ViewPager2 viewPager;

  public HomeBindingBase(Object _bindingComponent, View _root, AppCompatTextView buttonGotIt,
      ConnectWaves connectWaves, CoordinatorLayout coordinatorLayout, Group groupVpnConnected,
      AppCompatImageView imageBack, AppCompatImageView imageBackground,
      AppCompatImageView imageCloseMultihopIntro, AppCompatImageView imageFlag,
      RelativeLayout layoutMultihopIntroduction, ConstraintLayout layoutRoot,
      TabLayout tabLayoutServers, TextView textBack, AppCompatTextView textVpnConnected,
      ViewPager2 viewPager) {
    // Zero tells ViewDataBinding that no observable fields need listener slots.
    super(_bindingComponent, _root, 0);
    this.buttonGotIt = buttonGotIt;
    this.connectWaves = connectWaves;
    this.coordinatorLayout = coordinatorLayout;
    this.groupVpnConnected = groupVpnConnected;
    this.imageBack = imageBack;
    this.imageBackground = imageBackground;
    this.imageCloseMultihopIntro = imageCloseMultihopIntro;
    this.imageFlag = imageFlag;
    this.layoutMultihopIntroduction = layoutMultihopIntroduction;
    this.layoutRoot = layoutRoot;
    this.tabLayoutServers = tabLayoutServers;
    this.textBack = textBack;
    this.textVpnConnected = textVpnConnected;
    this.viewPager = viewPager;
  }
}
