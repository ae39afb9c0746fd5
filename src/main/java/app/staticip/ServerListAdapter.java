/*
 * Shows static servers in a filterable RecyclerView list and reports row taps to a
 * LocationClickHandler. Each row is inflated from item_static_server through data binding, and
 * ServerViewHolder fills in the country name with a colored server number suffix, the flag, the
 * city and the load. ServerFilter leaves filtering to ListFilterClass, and taps read the filtered
 * list through ServerClickListener.
 */
package app.staticip;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ServerLoadBaseBinding;
import app.model.StaticServer;
import app.ui.BaseViewHolder;
import app.ui.FilterableListAdapter;
import util.LazyUtils;

import com.zalmenex.client.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServerListAdapter extends FilterableListAdapter<ServerLoadBaseBinding, StaticServer, ServerListAdapter.ServerViewHolder> {
    /**
     * ServerClickListener calls this with the tapped server.
     */
    public final Function1<StaticServer, Unit> onItemClick;

    public ServerListAdapter(LocationClickHandler onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public Filter getFilter() {

        // Creates a new filter object on every call.
        return new ServerFilter();
    }

    @Override
    public ServerListAdapter.ServerViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ServerLoadBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_static_server, parent, false, null);
        return new ServerListAdapter.ServerViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ServerListAdapter.ServerViewHolder holder, int position) {
        // super binds the item, and then the listener is replaced on each bind with kind 0, so the
        // holder's current position is read only at tap time.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new ServerClickListener(this, holder, 0));
    }

    /** Binds the shown servers again. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        // Rebinds every row, which also gives each row a fresh click listener.
        notifyDataSetChanged();
    }

    public final class ServerViewHolder extends BaseViewHolder<ServerLoadBaseBinding, StaticServer> {
        @Override
        public final void bind(StaticServer item) {
            ServerLoadBaseBinding binding = this.itemBinding;
            // countryView and textCountry are the same textLoadLabel view; the second one only
            // supplies the context for the color lookup.
            TextView countryView = binding.textLoadLabel;
            SpannableStringBuilder builder = new SpannableStringBuilder(item.countryName);
            AppCompatTextView textCountry = this.itemBinding.textLoadLabel;
            ForegroundColorSpan span = new ForegroundColorSpan(LazyUtils.getColor(textCountry, R.color.text_description_color));
            // start is the length of the country name, so the span colors only the appended suffix
            // and not the name.
            int start = builder.length();
            // server number is shown as " #" plus the number padded to three characters, in the description color
            builder.append(" #").append((CharSequence) kotlin.text.StringsKt.padStart(String.valueOf(item.serverNumber), 3, '0'));
            // Example: serverNumber 7 gives " #007" after the name, while 1234 keeps all four
            // digits because padStart never shortens a string.
            builder.setSpan(span, start, builder.length(), 17);
            countryView.setText((CharSequence) builder);
            AppCompatImageView imageCountry = this.itemBinding.imageServerLoad;
            LazyUtils.loadFlag(imageCountry, item.flag);
            // The city name goes into the view named textLoadPercent, and currentLoad feeds the
            // load indicator.
            this.itemBinding.textLoadPercent.setText(item.cityName);
            this.itemBinding.serverLoad.setCurrentLoad(item.currentLoad);
        }

        public ServerViewHolder(ServerLoadBaseBinding binding) {
            super(binding);
            this.itemBinding = binding;
        }

        public final ServerLoadBaseBinding itemBinding;
    }

    /**
     * Adds nothing to ListFilterClass, so all the filtering is inherited.
     */
    public final class ServerFilter extends ListFilterClass {
        public ServerFilter() {
        }
    }
}
