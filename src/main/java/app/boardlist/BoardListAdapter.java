package app.boardlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CountryItem;
import app.model.TitleItem;
import app.model.TypedItem;
import app.ui.binding.CountryItemBindingBase;
import app.ui.binding.TitleBinding;

import com.zalmenex.client.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import util.LazyUtils;

/** The location list: section titles (type 1) and countries (2 recent, 3 recommended, 4 all), searchable by name. */
public final class BoardListAdapter extends RecyclerView.Adapter<BoardListAdapter.ItemViewHolder> {
    public final ArrayList<TypedItem> items = new ArrayList<>();
    public final ArrayList<TypedItem> backupItems = new ArrayList<>();
    public final Function1 clickListener;
    public long lastClickTime;

    public BoardListAdapter(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends TypedItem> list) {
        items.clear();
        items.addAll(list);
        backupItems.clear();
        backupItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof TitleItem ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_title : R.layout.item_country;
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TypedItem item = items.get(position);
        if (holder.binding instanceof TitleBinding) {
            ((TitleBinding) holder.binding).textTitle.setText(((TitleItem) item).titleRes);
            return;
        }
        CountryItem country = (CountryItem) item;
        CountryItemBindingBase binding = (CountryItemBindingBase) holder.binding;
        binding.textCountry.setText(country.name);
        LazyUtils.loadFlag(binding.imageCountry, country.flag);
        binding.textNumberCity.setVisibility(country.numOfCity > 0 ? View.VISIBLE : View.GONE);
        binding.textNumberCity.setText(binding.getRoot().getResources().getString(R.string.text_number_of_cities, country.numOfCity));
        binding.imageArrow.setVisibility(country.numOfCity > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ClickHandler(0, this, country));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Empty query: the whole list back; else the countries (once each) whose name holds the query. */
    public final class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String query = String.valueOf(constraint).trim();
            ArrayList<TypedItem> found = new ArrayList<>();
            if (query.isEmpty()) {
                found.addAll(backupItems);
            } else {
                for (TypedItem item : backupItems) {
                    if (item.getType() == 4 && StringsKt.contains(((CountryItem) item).name, query, true)) {
                        found.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items.clear();
            items.addAll((List<TypedItem>) results.values);
            notifyDataSetChanged();
        }
    }
}
