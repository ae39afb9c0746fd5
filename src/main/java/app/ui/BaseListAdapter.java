/*
 * RecyclerView adapter backed by an in-memory list; each row is bound by passing its item to the
 * holder's bind.
 */
package app.ui;

import android.annotation.SuppressLint;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<B extends ViewDataBinding, T, V extends BaseViewHolder<B, T>> extends RecyclerView.Adapter<V> {
    public final ArrayList items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        holder.bind((T) this.items.get(position));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitList(List<? extends T> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
