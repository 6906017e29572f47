/*
 * Drives a real activity under Robolectric for tests. The constructor creates and resumes the
 * activity. show sets Compose content and runs the main looper's pending tasks, and waitUntil
 * keeps advancing that looper so that callbacks posted later, such as ad loads, are delivered.
 * view and all look views up in the activity's window, and close tears the activity down and runs
 * what it leaves queued.
 */
package com.dradenor.composenativeadmob

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts an activity under Robolectric and shows Compose content in it. */
class Host<A : Activity>(type: Class<A>) {
    private val controller = Robolectric.buildActivity(type).setup()
    val activity: A get() = controller.get()

    fun show(content: @Composable () -> Unit) = apply {
        (activity as ComponentActivity).setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until [condition] holds or [millis] pass; tells whether it holds. */
    fun waitUntil(millis: Long = 5_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Each step advances the paused looper's clock by 10 ms. The real sleep also lets work
            // on other threads progress.
            Thread.sleep(10)
        }
        // The condition is checked once more, so one that became true on the last step still
        // counts.
        return condition()
    }

    /**
     * The !! makes a missing id fail the calling test at once.
     */
    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** Every view of [type] in the activity's window. */
    fun <T : View> all(type: Class<T>, view: View = activity.window.decorView): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(type, g.getChildAt(it)) } } ?: emptyList())

    fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}

fun compose() = Host(ComponentActivity::class.java)
