package intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IntroItemBinding
import com.zalmenex.client.android.R

/** The first-run intro pages: an image, a title and a text each. */
class IntroPagerAdapter : RecyclerView.Adapter<IntroPagerAdapter.PageHolder>() {
    private val pages = listOf(
        Triple(R.drawable.ic_intro, R.string.intro_title_1, R.string.intro_text_1),
        Triple(R.drawable.ic_intro, R.string.intro_title_2, R.string.intro_text_2),
        Triple(R.drawable.ic_intro, R.string.intro_title_3, R.string.intro_text_3),
    )

    class PageHolder(val binding: IntroItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_intro, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val (image, title, text) = pages[position]
        holder.binding.imageIcon.setImageResource(image)
        holder.binding.textTitle.setText(title)
        holder.binding.textSubtitle.setText(text)
    }

    override fun getItemCount(): Int = pages.size
}
