/*
 * Base for VPN behaviours: it owns a coroutine scope on the dispatcher's io() context under a
 * supervisor job, exposes connection state and traffic as read-only state flows, and publishes
 * uncaught coroutine failures on errors. Subclasses implement connect and reconnect and write the
 * protected mutable flows. By default, disconnect cancels running child jobs, but only while the
 * state is CONNECTING or CONNECTED.
 */
package app.vpn.behavior

import config.ConfigRepository as DispatcherProvider
import db.ConnectionState
import db.TunnelTraffic
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class VpnBehavior(dispatcher: DispatcherProvider) {

    protected val _errors = MutableSharedFlow<Throwable>()
    val errors: SharedFlow<Throwable> = _errors.asSharedFlow()
    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings or the scope;
     * cancelJobs reaches this same job through context[Job].
     */
    private val context: CoroutineContext = dispatcher.io() + SupervisorJob()
    protected val scope: CoroutineScope
    protected val _connectionState: MutableStateFlow<ConnectionState>
    protected val _trafficStats: MutableStateFlow<TunnelTraffic>

    init {
        // Failures of coroutines in the scope are published on errors.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CoroutineScope(context).launch { _errors.emit(throwable) }
        }
        scope = CoroutineScope(context + exceptionHandler)

        // State starts as NOT_CONNECTED and traffic as TunnelTraffic(0) until a subclass sets
        // them.
        _connectionState = MutableStateFlow(ConnectionState.NOT_CONNECTED)
        _trafficStats = MutableStateFlow(TunnelTraffic(0))
    }

    abstract fun connect()

    open fun disconnect() = disconnectIfActive()

    abstract fun reconnect()

    open fun cancelJobs() {
        val job = context[Job]
        // Only the children are cancelled, never the SupervisorJob itself, so the scope stays
        // usable for a later connect; a null cause gives each child the default
        // CancellationException.
        job?.children?.forEach { it.cancel(null) }
    }

    fun disconnectIfActive() {
        // For example, NOT_CONNECTED leaves everything running, while CONNECTING cancels the jobs.
        if (getConnectionState().value == ConnectionState.CONNECTING ||
            getConnectionState().value == ConnectionState.CONNECTED) {
            cancelJobs()
        }
    }

    fun getConnectionState(): StateFlow<ConnectionState> = _connectionState.asStateFlow()

    fun getTrafficStats(): StateFlow<TunnelTraffic> = _trafficStats.asStateFlow()
}
