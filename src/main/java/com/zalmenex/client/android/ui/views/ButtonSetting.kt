/*
 * Builds a settings row out of a single text view: a bold title with an optional smaller, tinted
 * summary under it, an optional icon at the start and an arrow at the end. The constructor reads
 * the custom attributes and fixes sizes, padding and background. It then picks the arrow by locale
 * direction, installs the compound drawables and calls updateText to render the text. setTitle and
 * setSummary each change one field and rebuild the whole text, while updateArrowIcon and
 * setSettingIcon replace drawables after construction.
 */
package com.zalmenex.client.android.ui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zalmenex.client.android.R
import androidx.core.text.TextUtilsCompat
import java.util.Locale
import util.LazyUtils

class ButtonSetting : AppCompatTextView {
    private var title: String = ""

    private var summary: String = ""

    var tintSettingIcon: Boolean = true

    //icon
    private var settingIcon: Drawable? = null

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // Attribute indexes: 3 is the title, 2 the summary, 1 the icon and 0 the tint flag.
        // Missing strings become empty and the tint flag defaults to true.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BUTTON_SETTING, 0, 0
        ).apply {
            try {
                title = getString(3) ?: ""
                summary = getString(2) ?: ""
                settingIcon = getDrawable(1)

                tintSettingIcon =
                    getBoolean(0, true)
            } finally {
                // The styled attribute array must be recycled, so recycle() sits in finally and
                // runs even if a read throws.
                recycle()
            }
        }

        //workout ic size
        val sz = resources.getDimensionPixelSize(R.dimen.dp_20)
        val szButton = resources.getDimensionPixelSize(R.dimen.dp_32)
        val pdc = resources.getDimensionPixelSize(R.dimen.dp_16)
        val pd = resources.getDimensionPixelSize(R.dimen.dp_6)
        val padding = resources.getDimensionPixelSize(R.dimen.dp_8)
        val titleSize = resources.getDimensionPixelSize(R.dimen.sp_13)

        isAllCaps = false
        includeFontPadding = false
        textAlignment = TEXT_ALIGNMENT_TEXT_START

        compoundDrawablePadding = pdc
        gravity = Gravity.CENTER
        // Raw pixel units are used because the dimension is already resolved to pixels. The
        // summary later gets its own smaller size through a span.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        LazyUtils.setTextColorRes(this, R.color.text_color)

        setLineSpacing(pd.toFloat(), 1f)
        setPadding(pdc, padding, pdc, padding)
        setBackgroundResource(R.drawable.ripple_setting)

        val button = context.theme.getDrawable(R.drawable.background_ic_button_settings)

        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        //arrow direction follows the default locale (1 = right-to-left)
        val isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
        val icDrawer: Drawable = if (isRTL) {
            context.theme.getDrawable(R.drawable.ic_arrow_back)!!
        } else {
            context.theme.getDrawable(R.drawable.ic_arrow_setting)!!
        }
        // Compound drawables are drawn at their own bounds, so each one must be sized before it is
        // installed.
        icDrawer.setBounds(0, 0, sz, sz)
        icDrawer.setTint(LazyUtils.getColor(this, R.color.text_color))

        // Tinting happens before the icon is layered, so the layer drawable shows the tinted icon.
        if (tintSettingIcon) settingIcon?.setTint(LazyUtils.getColor(this, R.color.text_color))

        //preset
        if (settingIcon != null) {
            // The button background is the bottom layer and the setting icon sits on top of it.
            // Bounds set on the layer drawable size both layers to the same 32dp square.
            val icSetting = LayerDrawable(arrayOf(button, settingIcon))
            icSetting.setBounds(0, 0, szButton, szButton)
            // In the relative slots the start gets the layered icon and the end gets the arrow, so
            // the pair swaps sides under a right-to-left layout.
            setCompoundDrawablesRelative(
                icSetting,
                null,
                icDrawer,
                null
            )
        } else {
            setCompoundDrawablesRelative(
                null,
                null,
                icDrawer,
                null
            )
        }
        //append tag icon & draw text
        updateText()
    }

    /**
     * Unlike the constructor, this places drawables by absolute side. In right-to-left the arrow
     * goes on the left and settingIcon on the right, otherwise the reverse. settingIcon is used
     * alone, without the button background layer and without new bounds.
     */
    fun updateArrowIcon() {
        //workout ic size
        val sz = resources.getDimensionPixelSize(R.dimen.dp_20)

        //arrow direction follows the default locale (1 = right-to-left)
        val isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
        val icDrawer: Drawable = if (isRTL) {
            context.theme.getDrawable(R.drawable.ic_arrow_back)!!
        } else {
            context.theme.getDrawable(R.drawable.ic_arrow_setting)!!
        }
        icDrawer.setBounds(0, 0, sz, sz)

        if (isRTL)
            setCompoundDrawables(icDrawer, null, settingIcon, null)
        else
            setCompoundDrawables(settingIcon, null, icDrawer, null)
    }

    /**
     * Puts the given icon at the start, sized to 32dp, and carries over the existing arrow.
     * compoundDrawables holds absolute slots (left, top, right, bottom), so the arrow is read from
     * index 0 in right-to-left and from index 2 otherwise.
     */
    fun setSettingIcon(ic: Drawable?) {
        val szButton = resources.getDimensionPixelSize(R.dimen.dp_32)
        ic?.setBounds(0, 0, szButton, szButton)
        val isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
        val cpd = compoundDrawables
        setCompoundDrawablesRelative(
            ic,
            null,
            cpd.getOrNull(if (isRTL) 0 else 2),
            null
        )
    }

    fun updateText() {
        val summarySize: Int = resources.getDimensionPixelSize(R.dimen.sp_12)
        //define span for text
        val iS = SpannableStringBuilder()

        // Arguments are evaluated left to right, so the start is the length before the title is
        // appended and the end is the length after. Example: the title "Network" on an empty
        // builder gives a bold span from 0 to 7.
        iS.setSpan(
            StyleSpan(Typeface.BOLD),
            iS.length,
            iS.append(title).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // A blank summary, including a whitespace-only one, adds no newline, so the text is the
        // title alone.
        if (!summary.isBlank()) {
            iS.append("\n")
            // The same start/end trick applies here. With a 7-character title the newline sits at
            // 7, so the color span runs from 8 to 8 plus the summary length. The size span is
            // attached by append over the same range.
            iS.setSpan(
                ForegroundColorSpan(
                    LazyUtils.getColor(this, R.color.text_description_color)
                ),
                iS.length,
                iS.append(
                    summary,
                    AbsoluteSizeSpan(summarySize),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Replaces the whole text, dropping any spans from an earlier call.
        text = iS
    }

    fun setSummary(summary: String) {
        this.summary = summary
        updateText()
    }

    fun setTitle(title: String) {
        this.title = title
        updateText()
    }
}
