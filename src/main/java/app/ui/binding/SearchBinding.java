/*
 * Holds final references to six views of one inflated layout: an edit text, three images, a
 * recycler view and a text view. A subclass resolves them and passes them to the constructor once,
 * and a view missing from the layout leaves its field null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
  public final AppCompatEditText editSearch;

  public final ImageView imageBack;

  public final AppCompatImageView imageClearText;

  public final AppCompatImageView imageSearch;

  public final RecyclerView recyclerContent;

  public final TextView textTitle;

  public SearchBinding(Object _bindingComponent, View _root,
      AppCompatEditText editSearch, ImageView imageBack, AppCompatImageView imageClearText,
      AppCompatImageView imageSearch, RecyclerView recyclerContent, TextView textTitle) {
    // Zero observable fields are declared, so no field change can trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.imageClearText = imageClearText;
    this.imageSearch = imageSearch;
    this.recyclerContent = recyclerContent;
    this.textTitle = textTitle;
  }
}
