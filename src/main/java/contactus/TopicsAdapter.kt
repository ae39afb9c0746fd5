package contactus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Topic
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.views.ButtonSetting

/** The contact-us topics; a click on one hands it to [onClick]. */
class TopicsAdapter(private val onClick: (Topic) -> Any?) : ListAdapter<Topic, TopicsAdapter.TopicViewHolder>(TopicDiff) {

    class TopicViewHolder(val button: ButtonSetting, onClick: (Topic) -> Any?) : RecyclerView.ViewHolder(button) {
        @JvmField
        var topic: Topic? = null

        init {
            button.setOnClickListener { topic?.let { onClick(it) } }
        }

        companion object {
            /** The item's view type. */
            @JvmField
            var STATIC_INIT = 0
        }
    }

    private object TopicDiff : DiffUtil.ItemCallback<Topic>() {
        override fun areItemsTheSame(oldItem: Topic, newItem: Topic) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Topic, newItem: Topic) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false) as ButtonSetting
        return TopicViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = getItem(position)
        holder.topic = topic
        holder.button.setTitle(topic.title)
    }
}
