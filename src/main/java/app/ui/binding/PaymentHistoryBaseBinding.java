/*
 * Holds typed references to the payment history screen's views, plus the binding of its included
 * header, for a subclass that maps them from an inflated layout. It passes one as the local-field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmenex.client.android.ui.views.LoadingLayout;

public abstract class PaymentHistoryBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageEmpty;
    public final ConstraintLayout rootLayout;
    /**
     * A child binding rather than a view; PaymentHistoryBinding invalidates it, forwards the
     * lifecycle owner to it and runs its bindings alongside its own.
     */
    public final TitledButtonBaseBinding header;
    public final LoadingLayout loadingLayout;
    public final RecyclerView recyclerPayment;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView textEmpty;

    /**
     * The two AppCompat views and the other parameters are passed by position, so the subclass's
     * slot indexes must follow this order.
     */
    public PaymentHistoryBaseBinding(Object bindingComponent, View view, AppCompatImageView imageEmpty, ConstraintLayout rootLayout, TitledButtonBaseBinding header, LoadingLayout loadingLayout, RecyclerView recyclerPayment, SwipeRefreshLayout refreshLayout, AppCompatTextView textEmpty) {
        super(bindingComponent, view, 1);
        this.imageEmpty = imageEmpty;
        this.rootLayout = rootLayout;

        this.header = header;

        this.loadingLayout = loadingLayout;
        this.recyclerPayment = recyclerPayment;
        this.refreshLayout = refreshLayout;
        this.textEmpty = textEmpty;
    }
}
