package app.vpn.wireguard

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/** Watches the WireGuard log for handshake retries and signals them on [retryChannel]. */
class WireguardLogManager {
    var streamingActive = false
    var retryPending = false
    var retryJob: Job? = null
    val retryChannel = MutableSharedFlow<Unit>()

    /** No handshake for too long: signals a retry. */
    suspend fun handleStaleHandshake(context: CoroutineContext) = withContext(context) {
        retryChannel.emit(Unit)
    }

    /** Reads the log on [context] until it ends. */
    suspend fun streamLogs(context: CoroutineContext) = withContext(context) {
        StreamingLogCoroutine(this@WireguardLogManager, context).invoke()
    }
}
