package com.zalmenex.client.android.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

// a settings row that is one choice of a RadioGroup
class RadioButtonSetting(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs)
