package country

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.City
import app.ui.binding.CountryBaseBinding
import com.zalmenex.client.android.R

/** The cities of a country; a tap hands the city to [listener]. */
class CountryDetailAdapter(val listener: (City) -> Unit) : RecyclerView.Adapter<CountryDetailAdapter.ViewHolder>() {
    val items = mutableListOf<City>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<City>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_city, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = items[position]
        holder.binding.textCity.text = city.name
        holder.binding.textCountryOf.text = city.countryName
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener(items[pos])
        }
    }

    class ViewHolder(val binding: CountryBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
