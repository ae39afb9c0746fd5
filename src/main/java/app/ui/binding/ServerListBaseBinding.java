/*
 * Holds typed references to a server list layout's views, together with its included header
 * binding, for a subclass that maps them from an inflated layout. Beyond assigning the fields, it
 * passes one as the local-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ServerListBaseBinding extends ViewDataBinding {

    public final FrameLayout frameBody;
    public final AppCompatTextView textHeader;
    public final FrameLayout frameFooter;
    /**
     * Three images named only by position; each takes the argument in the matching position.
     */
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final AppCompatImageView imageBlur;
    public final LinearLayoutCompat layoutForm;
    public final ConstraintLayout layoutRoot;
    /**
     * The included header's binding rather than a view, so it has its own dirty state and pending
     * bindings.
     */
    public final TitledButtonBaseBinding headerLayout;
    public final RecyclerView recyclerList;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView textEmpty;

    /**
     * Parameter order must match the order in which the subclass passes its mapped views. Two
     * FrameLayouts, three ImageViews and two AppCompatTextViews share types, so swapping any pair
     * still compiles and casts but wires the wrong view.
     */
    public ServerListBaseBinding(Object bindingComponent, View view, FrameLayout frameBody, AppCompatTextView textHeader, FrameLayout frameFooter, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, AppCompatImageView imageBlur, LinearLayoutCompat layoutForm, ConstraintLayout layoutRoot, TitledButtonBaseBinding headerLayout, RecyclerView recyclerList, SwipeRefreshLayout refreshLayout, AppCompatTextView textEmpty) {
        super(bindingComponent, view, 1);
        this.frameBody = frameBody;
        this.textHeader = textHeader;
        this.frameFooter = frameFooter;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageBlur = imageBlur;
        this.layoutForm = layoutForm;
        this.layoutRoot = layoutRoot;

        this.headerLayout = headerLayout;

        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.textEmpty = textEmpty;
    }
}
