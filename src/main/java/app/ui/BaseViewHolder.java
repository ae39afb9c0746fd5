/*
 * ViewHolder built from a data binding, using its root view as the item view and keeping the
 * binding for bind.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<B extends ViewDataBinding, T> extends RecyclerView.ViewHolder {
    public final B binding;

    public BaseViewHolder(B b) {
        super(b.getRoot());
        this.binding = b;
    }

    public abstract void bind(T item);
}
