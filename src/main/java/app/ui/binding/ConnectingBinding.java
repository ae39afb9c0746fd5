/*
 * Holds final references to five views of one inflated layout: a button, an image, a progress bar,
 * a text view and a web view. A subclass resolves them and passes them to the constructor once, so
 * callers reach each view through these fields instead of looking it up by id.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConnectingBinding extends ViewDataBinding {
  public final MaterialButton buttonAction;

  public final ImageView imageClose;

  public final ProgressBar progressBar;

  public final TextView textTitle;

  public final WebView webView;

  public ConnectingBinding(Object _bindingComponent, View _root,
      ImageView imageClose, ProgressBar progressBar, TextView textTitle,
      MaterialButton buttonAction, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.buttonAction = buttonAction;
    this.imageClose = imageClose;
    this.progressBar = progressBar;
    this.textTitle = textTitle;
    this.webView = webView;
  }
}
