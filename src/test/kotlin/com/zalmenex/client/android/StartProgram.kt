package com.zalmenex.client.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zalmenex.client.android.ui.main.MainActivity
import com.zalmenex.stub.api.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the program, not a test: the API stand-in and the launcher activity under Robolectric, then prints
 * the screen it reaches and its visible texts. Run it with the README's start command.
 */
@RunWith(AppTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        ApiServer().use { server ->
            server.start()
            System.setProperty("zalmenex.api.url", server.baseUrl)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val destination = host.navController.currentDestination!!
            println("Screen: " + activity.resources.getResourceEntryName(destination.id))
            (host.childFragmentManager.fragments + activity.supportFragmentManager.fragments)
                .mapNotNull { it.view }.distinct().forEach { printTexts(it) }
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
