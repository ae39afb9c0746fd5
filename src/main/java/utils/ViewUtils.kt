package utils

import android.content.Context
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** Screen and dimension helpers of the views (also imported as app.ext.DimensionUtils). */
object ViewUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getDimension(@DimenRes id: Int, fragment: Fragment): Float = fragment.resources.getDimension(id)
}
