/*
 * Holds the location search screen's views as public final fields that the constructor sets once:
 * two connect buttons, the search field with its search and clear icons, the empty-state layout
 * and the results RecyclerView. The concrete binding supplies them from its mapped views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class LocationSearchBindingBase extends ViewDataBinding {
  public final MaterialButton connectToFastestButton;

  public final MaterialButton connectToNearestButton;

  public final AppCompatEditText searchEdit;

  public final AppCompatImageView clearTextImage;

  public final AppCompatImageView searchImage;

  public final LinearLayoutCompat emptyLayout;

  public final RecyclerView contentRecycler;

  public LocationSearchBindingBase(Object _bindingComponent, View _root,
      MaterialButton connectToFastestButton, MaterialButton connectToNearestButton,
      AppCompatEditText searchEdit, AppCompatImageView clearTextImage,
      AppCompatImageView searchImage, LinearLayoutCompat emptyLayout, RecyclerView contentRecycler) {
    // Passes a local field count of 0 to ViewDataBinding, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.connectToFastestButton = connectToFastestButton;
    this.connectToNearestButton = connectToNearestButton;
    this.searchEdit = searchEdit;
    this.clearTextImage = clearTextImage;
    this.searchImage = searchImage;
    this.emptyLayout = emptyLayout;
    this.contentRecycler = contentRecycler;
  }
}
