/*
 * Holds two lists: the full `items` from the base adapter and `filteredItems`, which is what the
 * rows show. `submitList` replaces both with the new data. A `ListFilterClass` subclass matches
 * items against the query in `performFiltering`, and `publishResults` copies the matches into
 * `filteredItems` and redraws.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.ViewDataBinding;

import app.model.StaticServer;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class FilterableListAdapter<B extends ViewDataBinding, T, V extends BaseViewHolder<B, T>> extends BaseListAdapter<B, T, V> implements Filterable {
    /**
     * Positions passed to `onBindViewHolder` and `getItemCount` index this list, not `items`.
     */
    public final ArrayList filteredItems = new ArrayList<>();

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void submitList(List<? extends T> list) {
        this.items.clear();
        this.items.addAll(list);
        // Copying every item clears any earlier filter, so new data shows unfiltered until the
        // filter runs again.
        this.filteredItems.clear();
        this.filteredItems.addAll(this.items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        holder.bind((T) this.filteredItems.get(position));
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    public abstract class ListFilterClass extends Filter {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // A null result, or one whose values are not a `List`, leaves the shown rows
            // unchanged.
            if (!((filterResults != null ? filterResults.values : null) instanceof List)) {
                return;
            }
            filteredItems.clear();
            filteredItems.addAll((List) filterResults.values);
            FilterableListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence constraint) {
            // A null constraint becomes the text "null", so it is matched rather than treated as
            // empty.
            String query = String.valueOf(constraint);
            ArrayList found = new ArrayList<>();
            if (query.length() == 0) {
                found.addAll(items);
            } else {
                // Keeps the items whose country name contains the query, ignoring case.
                for (Object listItemObject : items) {
                    // This cast requires every item to be a `StaticServer`.
                    StaticServer item = (StaticServer) listItemObject;
                    // If the same object appears twice in `items`, it is added only once.
                    if (StringsKt.contains(item.countryName, query, true) && !found.contains(listItemObject)) {
                        found.add(listItemObject);
                    }
                }
            }
            Filter.FilterResults results = new Filter.FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }
    }
}
