/*
 * Holds final references to the twenty-five views that a subclass resolves from one inflated
 * layout: buttons, text views and images, three constraint layouts, a tab layout, a
 * MapGestureFrameLayout and two plain views. Every field is assigned once in the constructor and
 * never reassigned, so callers reach each view through this object rather than by id lookups. A
 * view absent from the layout arrives as null and stays null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalmenex.client.android.ui.views.MapGestureFrameLayout;

public abstract class HomeBinding2 extends ViewDataBinding {
  public final AppCompatButton buttonConnect;

  public final AppCompatTextView buttonCreateNewAccount;

  public final AppCompatTextView buttonSignIn;

  public final ImageView buttonUser;

  /**
   * frameMap has the project's MapGestureFrameLayout type, so a layout that gives this id to
   * another view class fails at the subclass's cast.
   */
  public final MapGestureFrameLayout frameMap;

  public final ImageView imageArrow;

  public final ImageView imageCountry;

  public final ImageView imageFlag;

  public final ImageView imageSetting;

  public final ImageView imageThreeDot;

  public final ConstraintLayout layoutConnected;

  public final ConstraintLayout layoutHome;

  public final ConstraintLayout layoutLogin;

  public final TabLayout tabLayoutServers;

  public final TextView textCountry;

  public final TextView textIpAddress;

  public final TextView textLabelIpAddress;

  public final TextView textProtected;

  public final TextView textSpeed;

  public final TextView textStatus;

  public final TextView textTime;

  public final TextView textTimeConnected;

  public final TextView textTitle;

  /**
   * The last two fields are typed only as View, so callers get no widget-specific methods on them
   * without a cast.
   */
  public final View layoutStatusDivider;

  public final View viewStatusGradient;

  public HomeBinding2(Object _bindingComponent, View _root,
      AppCompatButton buttonConnect, AppCompatTextView buttonCreateNewAccount,
      AppCompatTextView buttonSignIn, ImageView buttonUser, MapGestureFrameLayout frameMap,
      ImageView imageArrow, ImageView imageCountry, ImageView imageFlag,
      ImageView imageSetting, ImageView imageThreeDot, ConstraintLayout layoutConnected,
      ConstraintLayout layoutHome, ConstraintLayout layoutLogin, TabLayout tabLayoutServers,
      TextView textCountry, TextView textIpAddress, TextView textLabelIpAddress,
      TextView textProtected, TextView textSpeed, TextView textStatus, TextView textTime,
      TextView textTimeConnected, TextView textTitle, View layoutStatusDivider,
      View viewStatusGradient) {
    // The third argument is the count of observable fields the binding watches; zero means no
    // field change ever triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.buttonConnect = buttonConnect;
    this.buttonCreateNewAccount = buttonCreateNewAccount;
    this.buttonSignIn = buttonSignIn;
    this.buttonUser = buttonUser;
    this.frameMap = frameMap;
    this.imageArrow = imageArrow;
    this.imageCountry = imageCountry;
    this.imageFlag = imageFlag;
    this.imageSetting = imageSetting;
    this.imageThreeDot = imageThreeDot;
    this.layoutConnected = layoutConnected;
    this.layoutHome = layoutHome;
    this.layoutLogin = layoutLogin;
    this.tabLayoutServers = tabLayoutServers;
    this.textCountry = textCountry;
    this.textIpAddress = textIpAddress;
    this.textLabelIpAddress = textLabelIpAddress;
    this.textProtected = textProtected;
    this.textSpeed = textSpeed;
    this.textStatus = textStatus;
    this.textTime = textTime;
    this.textTimeConnected = textTimeConnected;
    this.textTitle = textTitle;
    this.layoutStatusDivider = layoutStatusDivider;
    this.viewStatusGradient = viewStatusGradient;
  }
}
