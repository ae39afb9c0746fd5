package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalmenex.client.android.R

/** A notification builder on [channelId], whose channel is made first where channels exist. */
fun createNotificationBuilder(context: Context, channelId: String): NotificationCompat.Builder {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
    }
    return NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_stop_circle)
}
