/*
 * Abstract binding for a screen made of a container, an included header binding, a loading overlay
 * and a list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.ui.views.LoadingLayout;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public final FrameLayout root;
    public final TitledButtonBaseBinding header;
    public final LoadingLayout loadingLayout;
    public final RecyclerView recyclerView;

    /**
     * root1 is the container stored in the field root, which is separate from the root view handed
     * to the superclass; the 1 reserves one observable field slot.
     */
    public BaseRecyclerBinding(Object bindingComponent, View root, FrameLayout root1, TitledButtonBaseBinding header, LoadingLayout loadingLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.root = root1;
        this.header = header;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }
}
