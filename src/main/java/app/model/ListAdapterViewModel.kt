package app.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.client.android.R

/** The split-tunnel screen's list of installed apps (item_apps rows); a tap moves an app in or out of the tunnel. */
class ListAdapterViewModel : ListAdapter<AppItem, ListAdapterViewModel.AppHolder>(SAME_APP) {

    class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.imageIcon)
        val name: TextView = view.findViewById(R.id.textAppName)
        val radio: ImageView = view.findViewById(R.id.imageRadio)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_apps, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageDrawable(item.iconDrawable)
        holder.name.text = item.name
        holder.radio.isSelected = item.exclude
        holder.itemView.setOnClickListener {
            item.exclude = !item.exclude
            holder.radio.isSelected = item.exclude
        }
    }

    private companion object {
        val SAME_APP = object : DiffUtil.ItemCallback<AppItem>() {
            override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem.packageName == newItem.packageName
            override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem == newItem
        }
    }
}
