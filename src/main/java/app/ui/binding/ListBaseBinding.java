/*
 * Abstract binding for a layout with a container, an included header binding, a loading layout and
 * a RecyclerView, all held in final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.ui.views.LoadingLayout;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final TitledButtonBaseBinding header;

    public final LoadingLayout loadingLayout;

    public final RecyclerView recyclerView;

    public ListBaseBinding(Object bindingComponent, View root, FrameLayout containerLayout, TitledButtonBaseBinding header, LoadingLayout loadingLayout, RecyclerView recyclerView) {
        // One local field slot is reserved, matching the other bases that carry a header binding.
        super(bindingComponent, root, 1);
        this.containerLayout = containerLayout;
        this.header = header;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }

}
