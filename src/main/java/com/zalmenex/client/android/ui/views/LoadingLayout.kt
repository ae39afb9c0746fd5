/*
 * Overlays its host with a loading layer. It inflates its own content, keeps the blur image and
 * background views, and reads an optional target id from attributes. setLoading(true) captures the
 * target view, or the root view, into the blur image and shows the layer. setLoading(false) hides
 * the image and the background.
 */
package com.zalmenex.client.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalmenex.client.android.R
import util.LazyUtils

//loading
class LoadingLayout : FrameLayout {
    private lateinit var imageBlur: ImageView
    private lateinit var loadingBackground: FrameLayout
    private var targetId: Int = NO_ID

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.layout_loading, this)
        //inflate necessary images
        imageBlur = findViewById(R.id.imageBlur)
        loadingBackground = findViewById(R.id.bgLoading)

        context.theme.obtainStyledAttributes(attrs, R.styleable.LOADING_LAYOUT, 0, 0).apply {
            try {
                // Index 0 is the target id; without it, the whole root view is captured.
                targetId = getResourceId(0, NO_ID)
            } finally {
                recycle()
            }
        }
        // Raised by 8dp so it draws above siblings with a lower elevation.
        elevation = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
    }

    //shows a blurred image of the target view (the whole root view when no target is set)
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // The search starts from the root view, so the target can be anywhere in the window's
            // hierarchy. An id that is not found leaves everything unchanged.
            val targetView = if (targetId == NO_ID) rootView else rootView.findViewById<View>(targetId)
            if (targetView != null) {
                LazyUtils.setBlurredImage(imageBlur, targetView, targetId == NO_ID)
                imageBlur.visibility = View.VISIBLE
                loadingBackground.visibility = View.VISIBLE
                visibility = View.VISIBLE
            }
        } else {
            imageBlur.visibility = View.GONE
            loadingBackground.visibility = View.GONE
            visibility = View.VISIBLE
        }
    }
}
