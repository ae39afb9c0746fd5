package selectlocation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;

import app.model.CountryItem;
import app.ui.BaseViewHolder;
import app.ui.FilterableListAdapter;
import app.ui.binding.CountryItemBindingBase;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import util.LazyUtils;

/** The countries of the entry/exit location picker, searchable by name; a tap hands the country to the callback. */
public final class LocationAdapter extends FilterableListAdapter<CountryItemBindingBase, CountryItem, LocationAdapter.LocationViewHolder> {
    public final Function1 onClick;

    public LocationAdapter(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Filter getFilter() {
        return new LocationFilter();
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_country, parent, false));
    }

    public final class LocationViewHolder extends BaseViewHolder<CountryItemBindingBase, CountryItem> {
        public LocationViewHolder(CountryItemBindingBase binding) {
            super(binding);
        }

        @Override
        public void bind(CountryItem item) {
            binding.textCountry.setText(item.name);
            LazyUtils.loadFlag(binding.imageCountry, item.flag);
            itemView.setOnClickListener(v -> onClick.invoke(item));
        }
    }

    /** Keeps the countries whose name holds the query, ignoring case. */
    public final class LocationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String query = String.valueOf(constraint);
            java.util.ArrayList<CountryItem> found = new java.util.ArrayList<>();
            for (Object item : items) {
                if (StringsKt.contains(((CountryItem) item).name, query, true)) found.add((CountryItem) item);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @android.annotation.SuppressLint("NotifyDataSetChanged")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems.clear();
            filteredItems.addAll((java.util.List) results.values);
            notifyDataSetChanged();
        }
    }
}
