package app.multihop

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.MultiNode
import app.ui.binding.BaseIntroBinding
import com.zalmenex.client.android.R
import util.LazyUtils

/** The recent multi-hop connections (entry → exit); a tap hands the pair to [listener]. */
class MultiHopAdapter(val listener: (MultiNode) -> Unit) : RecyclerView.Adapter<MultiHopAdapter.ViewHolder>() {
    val items = mutableListOf<MultiNode>()

    /** Puts [node] first, once. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(node: MultiNode) {
        items.removeAll { it.entryCountry == node.entryCountry && it.exitCountry == node.exitCountry }
        items.add(0, node)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<MultiNode>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_multi_hop, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val node = items[position]
        holder.binding.textOne.text = node.entryCountry.name
        holder.binding.textTwo.text = node.exitCountry.name
        LazyUtils.loadFlag(holder.binding.imageOne, node.entryCountry.flag)
        LazyUtils.loadFlag(holder.binding.imageTwo, node.exitCountry.flag)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener(items[pos])
        }
    }

    class ViewHolder(val binding: BaseIntroBinding) : RecyclerView.ViewHolder(binding.root)
}
