package tool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseTipsBinding
import com.zalmenex.client.android.R

/** The kill-switch tutorial's pages (item_kill_switch_tutorial): the numbered steps to turn on "Always-on VPN". */
class TutorialPagerAdapter : RecyclerView.Adapter<TutorialPagerAdapter.PageHolder>() {
    private val steps = intArrayOf(R.string.text_kill_switch_step_1, R.string.text_kill_switch_step_2, R.string.text_kill_switch_step_3)

    class PageHolder(val binding: BaseTipsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_kill_switch_tutorial, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.textNumber.text = (position + 1).toString()
        holder.binding.textDescription.setText(steps[position])
    }
}
