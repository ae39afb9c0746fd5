/*
 * Runs a persisted JobScheduler job that repeatedly tries to start the VPN on its own.
 * scheduleAutoConnect enqueues the job with the mode in its extras. onStartJob reads the mode back
 * and schedules the next run. When the current network suits the mode and no VPN is up, it also
 * starts VpnManagerService in the foreground. A DISABLE or out-of-range mode returns before
 * re-scheduling and so ends the chain. All jobs share one id, so at most one is pending.
 */
package com.zalmenex.client.vpn.manager

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PersistableBundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.wireguard.WireguardService
import de.blinkt.openvpn.core.VpnStatus
import notification.createNotificationBuilder
import app.data.repository.UserRepository
import util.updateAutoConnectState
import kotlin.time.Duration.Companion.seconds

class InternetService : JobService() {
    companion object AutoConnectScheduler {
        private const val JOB_ID = 98
        const val KEY_AUTO_CONNECT = "KEY_AUTO_CONNECT"


        /**
         * Scheduling reuses JOB_ID, so it replaces any pending auto-connect job instead of adding
         * a second one. The job runs no sooner than 5 seconds later and, being persisted, stays
         * scheduled across reboots.
         */
        fun scheduleAutoConnect(
            context: Context,
            autoConnect: Int,
        ) {
            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

            val component = ComponentName(context, InternetService::class.java)

            val delayInMillis = 5.seconds.inWholeMilliseconds

            // The mode is stored by its ordinal and read back in onStartJob.
            val jobInfo = JobInfo.Builder(JOB_ID, component)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(delayInMillis.toLong())
                .setExtras(PersistableBundle().apply {
                    putInt(
                        KEY_AUTO_CONNECT,
                        autoConnect
                    )
                })
                .setPersisted(true)
                .build()

            // Any exception thrown by schedule is caught and discarded, so a failed scheduling
            // leaves no job and reports nothing to the caller.
            runCatching {
                jobScheduler.schedule(jobInfo)
            }
        }


        fun cancelAutoConnect(context: Context) {
            if (!isAutoConnectScheduled(context)) {
                return
            }
            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(JOB_ID)
        }

        fun isAutoConnectScheduled(context: Context): Boolean {
            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            return jobScheduler.allPendingJobs.any { it.id == JOB_ID }

        }

        /**
         * Matches the current network to the mode: Wi-Fi allows ANY or WIFI, mobile allows ANY or
         * DATA, and any other network type yields false. For example, mode DATA while on Wi-Fi
         * gives false.
         */
        fun canAutoConnect(
            connectivityManager: ConnectivityManager,
            autoConnect: Int,
        ): Boolean {
            val networkType =
                InternetConnect.getNetworkType(connectivityManager)

            return when (networkType) {
                InternetConnect.NetworkType.WIFI -> {
                    when (autoConnect) {
                        InternetConnect.AutoConnect.ANY, InternetConnect.AutoConnect.WIFI -> true
                        else -> false
                    }
                }

                InternetConnect.NetworkType.MOBILE -> {
                    when (autoConnect) {
                        InternetConnect.AutoConnect.ANY, InternetConnect.AutoConnect.DATA -> true
                        else -> false
                    }
                }

                else -> false
            }
        }
    }

    private val connectivityManager: ConnectivityManager by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val notificationBuilder: NotificationCompat.Builder by lazy {
        createNotificationBuilder(this, "vpn_connection_channel_id").apply {
            setLocalOnly(true)
            setOngoing(true)
            setPriority(NotificationCompat.PRIORITY_MIN)
            setContentTitle(getString(R.string.text_title_auto_connect))
            setAutoCancel(true)
        }
    }

    /**
     * Resolved from Koin through PolicyResolver on first access; the synchronized lazy hands
     * concurrent first readers the same instance.
     */
    private val profileStore: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PolicyResolver(this))

    override fun onStartJob(params: JobParameters): Boolean {
        val autoConnect = params.extras.getInt(KEY_AUTO_CONNECT, 0)
        // Unknown stored values fall back to the first mode.
        val mode = autoConnect.takeIf { it in InternetConnect.AutoConnect.ANY..InternetConnect.AutoConnect.DATA }
            ?: InternetConnect.AutoConnect.DISABLE

        if (mode == InternetConnect.AutoConnect.DISABLE) {
            return false
        }

        // Re-scheduling happens on every enabled run, whether or not a connection is attempted
        // now, so the check repeats at intervals of at least 5 seconds.
        AutoConnectScheduler.scheduleAutoConnect(applicationContext, mode)

        if (AutoConnectScheduler.canAutoConnect(connectivityManager, mode)) {

            // Nothing is started if the WireGuard service or the OpenVPN core already reports
            // activity, or if no cached user exists.
            if (WireguardService.running.get()) {
                return false
            }

            if (VpnStatus.isActive()) {
                return false
            }

            profileStore.getCachedUser() ?: return false

            // Uses the same notification id, 222, that VpnManagerService posts its foreground
            // notification under.
            startForeground(222, notificationBuilder.build())

            val serviceIntent = Intent(this, VpnManagerService::class.java)
            serviceIntent.putExtra("EXTRA_ALWAYS_ON", false)
            ContextCompat.startForegroundService(this, serviceIntent)

            updateAutoConnectState(this, false)
        }
        // false tells JobScheduler the work is finished; the next run comes only from the
        // re-scheduling above.
        return false
    }

    /**
     * false means a stopped job is not retried by the system.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }


}
