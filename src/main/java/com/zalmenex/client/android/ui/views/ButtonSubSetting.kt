/*
 * Builds a grouped settings sub-row from a text view. It shows a bold title lifted by a baseline
 * shift, an optional summary line whose color follows an enabled flag, a background chosen by
 * rounding style and an optional locale-aware arrow at the end. The constructor reads attributes,
 * applies sizes and padding, sets the background through setRounded and installs the arrow before
 * rendering the text. setEnable, setTitle and setSummary all rebuild the text through updateText,
 * which reads the current title, summary and enabled state.
 */
package com.zalmenex.client.android.ui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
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

class ButtonSubSetting : AppCompatTextView {
    private var title: String = ""

    private var summary: String = ""

    /**
     * Holds the raw attribute value; the constructor maps it to a Rounding by ordinal.
     */
    var roundedStyle: Int = 0

    var showArrow: Boolean = false

    /**
     * updateText reads this to choose the summary color; setEnable sets it.
     */
    private var enabled: Boolean = true

    /**
     * The ordinals matter because the integer attribute is matched against them: 0 is NONE, 1 TOP,
     * 2 BOTTOM and 3 ALL.
     */
    enum class Rounding {
        NONE, TOP, BOTTOM, ALL
    }

    //spacing between title & summary
    class BaselineShiftSpan(
        private val shift: Int
    ) : StyleSpan(Typeface.BOLD) {

        /**
         * Sets the paint's baseline shift, in pixels, during measurement, then lets the bold style
         * span apply its style.
         */
        override fun updateMeasureState(textPaint: TextPaint) {
            textPaint.baselineShift = shift
            super.updateMeasureState(textPaint)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val defaultRounding = Rounding.NONE

        // Attribute indexes: 4 is the title, 3 the summary, 1 the rounding style (default 0) and 2
        // the arrow flag (default false). The array is recycled in finally.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BUTTON_SUB_SETTING, 0, 0,
        ).apply {
            try {
                title = getString(4) ?: ""
                summary = getString(3) ?: ""
                roundedStyle = getInt(1, 0)
                showArrow = getBoolean(2, false)
            } finally {
                recycle()
            }
        }

        //workout ic size
        val sz = resources.getDimensionPixelSize(R.dimen.dp_20)
        val pdc =
            resources.getDimensionPixelSize(R.dimen.dp_16) //main padding + compound drawable padding the same!
        val pdbt = resources.getDimensionPixelSize(R.dimen.dp_14)
        val summarySize: Int = resources.getDimensionPixelSize(R.dimen.sp_13)

        isAllCaps = false
        includeFontPadding = false
        textAlignment = TEXT_ALIGNMENT_TEXT_START
        gravity = Gravity.CENTER
        // Sets the base size, which the title uses. The summary gets a smaller size through its
        // own span.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, summarySize.toFloat())
        LazyUtils.setTextColorRes(this, R.color.text_color)

        // The end padding keeps an existing right padding when it is larger than 16dp; top and
        // bottom both get 14dp.
        setPaddingRelative(pdc, pdbt, maxOf(paddingRight, pdc), pdbt)

        //set rounding ability background
        val rounded: Int? = roundedStyle
        // Any value without a matching ordinal falls back to NONE. For example, a value of 7 gives
        // the plain background.
        setRounded(rounded.let { r ->
            Rounding.values().find { it.ordinal == r } ?: defaultRounding
        })
        //layout and text direction follow the locale
        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        textDirection = View.TEXT_DIRECTION_LOCALE
        //final icon
        if (showArrow) {
            //arrow direction follows the default locale (1 = right-to-left)
            val isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1

            // The drawable padding is set only when the arrow is shown.
            compoundDrawablePadding = pdc
            //define drawer here
            val icDrawer: Drawable = if (isRTL) {
                context.theme.getDrawable(R.drawable.ic_arrow_back)!!
            } else {
                context.theme.getDrawable(R.drawable.ic_arrow_setting)!!
            }
            icDrawer.setBounds(0, 0, sz, sz)
            // The arrow goes in the relative end slot with its bounds already set, so it lands on
            // the left under a right-to-left layout.
            setCompoundDrawablesRelative(
                null, null, icDrawer, null
            )
        }
        //only replace the text when there is a title or a summary
        if (!title.isBlank() || !summary.isBlank()) updateText()
    }

    fun updateText() {
        val summarySize: Int = resources.getDimensionPixelSize(R.dimen.sp_12)
        val baseLine = resources.getDimensionPixelSize(R.dimen.dp_6)
        val iS = SpannableStringBuilder()
        // The title and its baseline-shift span are added in one append, so the span covers
        // exactly the title text.
        iS.append(
            title,
            BaselineShiftSpan(baseLine),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (!summary.isBlank()) {
            iS.append("\n")
            // The color is chosen when the text is built, so it reflects the enabled state at that
            // moment. For example, after setEnable(false) the summary uses the off color.
            iS.setSpan(
                ForegroundColorSpan(
                    LazyUtils.getColor(
                        this,
                        if (enabled) R.color.text_color_sub_button_settings_on
                        else R.color.text_color_sub_button_settings_off
                    )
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
        text = iS
    }

    //enable
    fun setEnable(b: Boolean) {
        // The field is set before updateText runs, so the rebuilt summary picks the matching
        // color. The base text color, which the title uses, is switched here.
        enabled = b
        LazyUtils.setTextColorRes(
            this,
            if (b) R.color.text_color_button_settings_on
            else R.color.text_color_button_settings_off
        )
        updateText()
    }

    //support method for rounding choice during initialize
    fun setRounded(rounding: Rounding) {
        // NONE, and any other value, uses the plain background.
        val ls: Int = when (rounding) {
            Rounding.TOP -> R.drawable.ripple_sub_setting_top
            Rounding.BOTTOM -> R.drawable.ripple_sub_setting_bottom
            Rounding.ALL -> R.drawable.ripple_sub_setting_rounded

            else -> R.drawable.ripple_sub_setting
        }
        setBackgroundResource(ls)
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
