package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryItem
import app.ui.binding.CountryItemBindingBase
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.Country

/**
 * The country list of the server pickers (item_country rows), filtered by the search text; a tap hands the
 * country to [clickListener], at most once in 500 ms.
 */
class BoardListAdapter(val clickListener: (CountryItem) -> Any?) :
    RecyclerView.Adapter<BoardListAdapter.CountryHolder>(), Filterable {

    val items = mutableListOf<CountryItem>()
    val backupItems = mutableListOf<CountryItem>()
    var lastClickTime = 0L

    class CountryHolder(val binding: CountryItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    /** Shows [countries] (the map repository's list), all of them until a search filters them. */
    fun updateList(countries: List<Country>) {
        val list = countries.map { CountryItem(it.flag, it.countryId, it.name, it.numOfCity, 4) }
        backupItems.clear()
        backupItems.addAll(list)
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder =
        CountryHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_country, parent, false))

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            textCountry.text = item.name
            textNumberCity.text = item.numOfCity.toString()
            textNumberCity.isVisible = item.numOfCity != 0
            imageArrow.isVisible = item.numOfCity != 0
            root.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= 500) {
                    lastClickTime = now
                    clickListener(item)
                }
            }
        }
    }

    override fun getFilter(): Filter = SearchFilter()

    /** Keeps the countries whose name contains the search text (all of them for an empty text). */
    inner class SearchFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim().orEmpty()
            val found = if (text.isEmpty()) backupItems.toList() else backupItems.filter { it.name.contains(text, ignoreCase = true) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items.clear()
            items.addAll(results?.values as? List<CountryItem> ?: backupItems)
            notifyDataSetChanged()
        }
    }
}
