/*
 * Watches this process's logcat output and drives the logger's retry flags from WireGuard backend
 * lines. streamingActive is set for the whole run. The log buffer is cleared first, then logcat is
 * started on the main buffer for this pid, and lines are read until the stream ends. A "retrying"
 * line emits once to retryChannel and starts a 30-second job that clears retryPending. A
 * handshake-response line cancels that job and clears the flag early. On exit, both flags are
 * cleared and the process is destroyed.
 */
package app.vpn.wireguard

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StreamingLogCoroutine(
    private val logger: WireguardLogManager,
    private val context: CoroutineContext,
) {
    suspend operator fun invoke() {
        logger.streamingActive = true
        try {
            // Clearing the buffer first keeps older lines from being read again as new retries. A
            // failure here is ignored.
            val clearPb = ProcessBuilder(*arrayOf<String>())
            clearPb.command("logcat", "-c").redirectErrorStream(true)
            clearPb.start()
        } catch (e: Exception) {
        }
        val pb = ProcessBuilder(*arrayOf<String>())
        pb.command(
            "logcat",
            "-b",
            "main",
            "--pid=${android.os.Process.myPid()}",
            "-v",
            "tag",
            "*:D"
        )
        val env = pb.environment()
        env.put("LC_ALL", "C")
        // If logcat cannot start, both flags are reset so the logger does not report a stream that
        // is not running.
        val process: Process = try {
            pb.start()
        } catch (e: Exception) {
            logger.streamingActive = false
            logger.retryPending = false
            return
        }
        val pattern = Pattern.compile("Received.*handshake.*response")
        try {
            val reader = BufferedReader(InputStreamReader(process.inputStream, StandardCharsets.UTF_8))
            while (true) {
                val line = reader.readLine() ?: break
                if (line.contains("D/WireGuard/GoBackend")) {
                    if (line.contains("retrying", ignoreCase = true)) {
                        // Signals a retry at most once until the 30 s timer clears the pending flag
                        withContext(context) {
                            if (logger.retryPending) return@withContext
                            logger.retryChannel.emit(Unit)
                            logger.retryPending = true

                            logger.retryJob?.cancel()
                            logger.retryJob = CoroutineScope(context).launch {
                                delay(30_000L)
                                logger.retryPending = false
                            }
                        }
                    } else if (pattern.matcher(line).find()) {
                        // A completed handshake ends the retry window early, so the next
                        // "retrying" line can signal again.
                        logger.retryJob?.cancel()
                        logger.retryPending = false
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            // Runs on any exit, including cancellation, so retryPending is never left stuck true.
            logger.retryPending = false
            logger.streamingActive = false
            process.destroy()
        }
    }
}
