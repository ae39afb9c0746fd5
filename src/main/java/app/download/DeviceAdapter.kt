package app.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Device
import com.zalmenex.client.android.R

/** The account's device sessions; the delete button of one hands it to [onDisconnect]. */
class DeviceAdapter(private val onDisconnect: (Device) -> Unit) : ListAdapter<Device, DeviceAdapter.DeviceViewHolder>(DeviceDiff) {

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textName: TextView = view.findViewById(R.id.textName)
        val textIpAddress: TextView = view.findViewById(R.id.textIpAddress)
        val imageActive: View = view.findViewById(R.id.imageActive)
        val imageDelete: View = view.findViewById(R.id.imageDelete)
    }

    private object DeviceDiff : DiffUtil.ItemCallback<Device>() {
        override fun areItemsTheSame(oldItem: Device, newItem: Device) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Device, newItem: Device) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = getItem(position)
        holder.textName.text = listOf(device.deviceManufacture, device.deviceModel).filter { it.isNotBlank() }.joinToString(" ")
        holder.textIpAddress.text = listOf(device.userIp, device.userCity, device.userCountryName).filter { it.isNotBlank() }.joinToString(", ")
        holder.imageActive.visibility = if (device.isActive) View.VISIBLE else View.INVISIBLE
        holder.imageDelete.setOnClickListener { onDisconnect(device) }
    }
}
