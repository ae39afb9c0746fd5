/*
 * Abstract binding that keeps final references to the views of a screen that has a top and a
 * bottom layout, a list and several icons and texts. A concrete subclass locates these views and
 * passes them in here, and none of them is reassigned afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseMainBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final RelativeLayout layoutTop;
    public final RelativeLayout layoutBottom;
    public final RecyclerView recyclerList;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;

    /**
     * Stores each argument as given, in field order. The zero tells the superclass to track no
     * observable fields, so no field change callback updates these views from here.
     */
    public BaseMainBinding(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatImageView backIcon, AppCompatImageView iconOne, AppCompatImageView iconTwo, RelativeLayout layoutTop, RelativeLayout layoutBottom, RecyclerView recyclerList, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
