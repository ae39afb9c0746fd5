/*
 * Holds the server picker screen's views as public final fields that the constructor sets once.
 * They are two buttons, two frame layouts, an included header binding, two images, a search field,
 * a LoadingLayout and the server RecyclerView. The class adds no binding logic of its own; a
 * concrete subclass supplies the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public abstract class ServerPickerBindingBase extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final FrameLayout contentFrame;

  public final FrameLayout overlayFrame;

  public final TitledButtonBaseBinding headerBinding;

  public final ImageView leadingImage;

  public final ImageView trailingImage;

  public final AppCompatEditText searchEdit;

  public final LoadingLayout loadingLayout;

  public final RecyclerView serverRecycler;

  public ServerPickerBindingBase(Object _bindingComponent, View _root,
      MaterialButton primaryButton, AppCompatButton secondaryButton, FrameLayout contentFrame,
      FrameLayout overlayFrame, TitledButtonBaseBinding headerBinding, ImageView leadingImage,
      ImageView trailingImage, AppCompatEditText searchEdit, LoadingLayout loadingLayout,
      RecyclerView serverRecycler) {
    // Passes a local field count of 1 to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    // Fields are assigned exactly as received, so callers must pass views in this parameter order.
    // Several parameters share a type, so swapping two of them would still compile.
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.headerBinding = headerBinding;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.searchEdit = searchEdit;
    this.loadingLayout = loadingLayout;
    this.serverRecycler = serverRecycler;
  }
}
