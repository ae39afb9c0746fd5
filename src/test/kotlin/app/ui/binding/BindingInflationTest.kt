package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.views.LoadingLayout
import com.zalmenex.client.android.ui.views.RadioButtonSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BindingInflationTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun loginBindsItsViewsByIdAndTag() {
        val binding: FormBaseBinding = inflate(R.layout.fragment_login)
        assertTrue(binding is LoginBinding)
        val root = binding.root
        assertSame(binding, DataBindingUtil.getBinding<LoginBinding>(root))
        assertNull(root.tag) // the root's "layout/fragment_login_0" tag is consumed
        assertSame(root.findViewById<MaterialButton>(R.id.buttonBack), binding.buttonAction)
        assertSame(root.findViewById<LoadingLayout>(R.id.loadingLayout), binding.loadingLayout)
        assertSame(root.findViewById<View>(R.id.edit_email), binding.editFirstField)
        assertSame(root.findViewById<View>(R.id.text_forgot_password), binding.textDescription)
        // LoadingLayout inflated its own layout_loading
        assertNotNull(binding.loadingLayout.findViewById(R.id.imageBlur))
    }

    @Test
    fun includedHeaderIsBoundAndFilledByTheOuterBinding() {
        val binding: BaseThemeBinding = inflate(R.layout.fragment_setting_theme)
        val header = binding.header as SettingHeaderBinding
        assertSame(binding.root, header.root.parent)
        assertTrue(binding.radioAuto is RadioButtonSetting)
        assertSame(binding.radioGroupTheme, binding.radioDarkMode.parent)
        binding.executePendingBindings()
        assertEquals("Settings", header.textTitle.text.toString())
        assertEquals("Appearance", header.textLabel.text.toString())
    }

    @Test
    fun everyMappedLayoutInflatesWithAllItsViewsBound() {
        // activity_main hosts the nav host fragment, which needs its activity: StartupFlowTest inflates it through MainActivity
        val layouts = R.layout::class.java.fields.filter { it.name != "layout_loading" && it.name != "activity_main" && layoutExists(it.getInt(null)) }
        assertEquals(55, layouts.size)
        for (field in layouts) {
            val binding: ViewDataBinding = inflate(field.getInt(null))
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (f in type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }) {
                    f.isAccessible = true
                    assertNotNull("${field.name}: ${type.simpleName}.${f.name}", f.get(binding))
                }
                type = type.superclass
            }
        }
    }

    private fun layoutExists(id: Int) = com.zalmenex.client.android.DataBinderMapperImpl.layoutIds.get(id) > 0
}
