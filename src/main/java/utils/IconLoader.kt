package utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** The image at [url] (a country's flag), round when [circle]; null when there is none or it can't be read. */
suspend fun loadIcon(context: Context, url: String?, circle: Boolean): Drawable? = withContext(Dispatchers.IO) {
    if (url.isNullOrBlank()) return@withContext null
    val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        ?: return@withContext null
    RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply { isCircular = circle }
}
