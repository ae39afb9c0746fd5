package app.ui.effects

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Runs the screens' coroutines on their view's lifecycle, and hands them the events of their view models. */
object LifecycleScopeHelper {
    /** Runs [block] each time the fragment's view reaches [state], cancelling it when the view drops below. */
    @JvmStatic
    fun launchOnLifecycle(fragment: Fragment, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.viewLifecycleOwner.repeatOnLifecycle(state, block) }

    /** Hands [action] each event of [flow] once. */
    @JvmStatic
    fun <T> collectEvent(scope: CoroutineScope, flow: Flow<Event<T>>, action: suspend (T) -> Unit): Job = scope.launch {
        flow.collect { event -> if (!event.consumed.getAndSet(true)) action(event.value) }
    }

    /** [launchOnLifecycle] for a block that takes the scope as its parameter. */
    @JvmStatic
    fun launchWhen(fragment: Fragment, state: Lifecycle.State, block: suspend (CoroutineScope) -> Unit): Job =
        launchOnLifecycle(fragment, state) { block(this) }
}

/** [LifecycleScopeHelper.launchOnLifecycle] as the screens' Kotlin code calls it. */
fun Fragment.launchOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    LifecycleScopeHelper.launchOnLifecycle(this, state, block)

fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job = LifecycleScopeHelper.launchOnLifecycle(this, minActiveState, block)

/** Collects [flow] in a coroutine of its own, so that several flows can be collected in one scope. */
fun <T> CoroutineScope.launchAndCollect(flow: Flow<T>, action: suspend (T) -> Unit): Job = launch {
    flow.collect { action(it) }
}

/** [LifecycleScopeHelper.collectEvent] as the screens' Kotlin code calls it. */
fun <T> CoroutineScope.collectEvent(flow: Flow<Event<T>>, action: suspend (T) -> Unit): Job =
    LifecycleScopeHelper.collectEvent(this, flow, action)

/** Hands each value of [flow] to [action] while the fragment's view is at least [state]. */
fun <T> Fragment.collectOnLifecycle(flow: Flow<T>, state: Lifecycle.State = Lifecycle.State.STARTED, action: suspend (T) -> Unit): Job =
    launchOnLifecycle(state) { flow.collect { action(it) } }
