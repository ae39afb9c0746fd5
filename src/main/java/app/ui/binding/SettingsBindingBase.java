/*
 * Exposes a settings layout's views as public final fields: two ButtonSetting rows, a text input,
 * two FrameLayout containers, four images, a radio group, a RecyclerView and the binding of an
 * included layout. Each field is assigned once in the constructor from arguments supplied by a
 * subclass. Unlike the other base bindings in this package, it passes one, not zero, as the
 * observed field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.ui.views.ButtonSetting;

/**
 * Base binding holding a settings layout's views, one of them an included layout.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

  public final ButtonSetting settingFirst;

  public final AppCompatEditText inputText;

  public final FrameLayout containerLayout;

  /**
   * A binding object for the included layout rather than a view.
   */
  public final TitledButtonBaseBinding includedLayout;

  public final ImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final ImageView imageThree;

  public final AppCompatImageView imageFour;

  public final FrameLayout containerLayoutSecond;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final ButtonSetting settingSecond;

  public SettingsBindingBase(Object _bindingComponent, View _root, ButtonSetting settingFirst,
      AppCompatEditText inputText, FrameLayout containerLayout,
      TitledButtonBaseBinding includedLayout, ImageView imageOne, AppCompatImageView imageTwo,
      ImageView imageThree, AppCompatImageView imageFour, FrameLayout containerLayoutSecond,
      RadioGroup radioGroup, RecyclerView recyclerView, ButtonSetting settingSecond) {
    // One field slot is reserved here where the other bases pass zero, so ViewDataBinding
    // allocates room for a single observed field.
    super(_bindingComponent, _root, 1);
    this.settingFirst = settingFirst;
    this.inputText = inputText;
    this.containerLayout = containerLayout;
    this.includedLayout = includedLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.containerLayoutSecond = containerLayoutSecond;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.settingSecond = settingSecond;
  }
}
