package app.asked.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.HelpItem
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.views.ButtonSetting

/** The FAQ list: the categories' titles, each followed by its questions; a click on a question hands it to [onFaqClick]. */
class AskedAdapter(private val onFaqClick: (HelpItem.Faq) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<HelpItem>()

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    fun replaceItems(newItems: List<HelpItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is HelpItem.Title) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_title else R.layout.item_spinner
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is HelpItem.Title -> holder.itemView.findViewById<TextView>(R.id.textTitle).text = item.value
            is HelpItem.Faq -> (holder.itemView as ButtonSetting).apply {
                setTitle(item.title)
                setOnClickListener { onFaqClick(item) }
            }
        }
    }
}
