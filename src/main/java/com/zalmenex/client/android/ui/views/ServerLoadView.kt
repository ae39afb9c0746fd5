package com.zalmenex.client.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.views.ServerLoadGradient

// a server's load (percent) as a bar filled with the load gradient
class ServerLoadView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @Suppress("UNCHECKED_CAST")
    private val paint: Paint by lazy(ServerLoadGradient(this) as () -> Paint)
    private var currentLoad: Float = 0f

    fun setCurrentLoad(load: Float) {
        currentLoad = load.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * currentLoad / 100f, height.toFloat(), paint)
    }
}
