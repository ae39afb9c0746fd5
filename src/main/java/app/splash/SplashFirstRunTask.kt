/*
 * Decides which screen the splash leads to on first run. It looks up IP info first, then under a
 * 30-second limit runs the map-data and server-stats jobs in parallel, storing the stats only when
 * both succeed. A map failure is passed to the view model and ends the flow. With a stored access
 * token, the user's premium flag chooses Subscribe or Main. Otherwise two stored flags choose
 * Privacy, Intro or Main. Every outcome is posted to the view model's state as an Event.
 */
package app.splash

import app.data.repository.StaticServerStatsJob
import app.data.repository.UpdateMapDataJob
import app.data.repository.UpdateStaticServersStatsJob
import app.model.ApiResult
import app.model.IpInfo
import app.model.StaticServerStats
import app.network.NoInternetException
import app.settings.readUserInfo
import app.ui.Event
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class SplashFirstRunTask(
    private val viewModel: SplashViewModel,
) {
    suspend fun run() {
        var ipInfo: IpInfo? = null

        // A missing connection ends the check; any other lookup failure is ignored
        try {
            // Any exception other than NoInternetException leaves ipInfo null, and the map update
            // then runs without IP info.
            ipInfo = viewModel.mapRepository.getIpInfo().data
        } catch (e: NoInternetException) {
            viewModel.handleResult(ApiResult.Failure.NetworkError)
            return
        } catch (e: Exception) {
            // Continue without IP info
        }

        val innerTask = FirstRunInnerTask(viewModel, ipInfo)
        // On timeout the inner task is cancelled before it can set failed, so the flow goes on as
        // if the map step had passed.
        withTimeoutOrNull(30000L) {
            innerTask.run()
        }
        if (innerTask.failed) {
            return
        }

        if (viewModel.encryptedPreference.readUserInfo()?.accessToken != null) {
            val result = viewModel.userRepository.getUserInfo()
            when (result) {
                is ApiResult.Success -> {
                    // A null isPremium counts the same as false and leads to Subscribe.
                    if (result.data.isPremium != true) {
                        viewModel.state.value = Event(SplashState.Subscribe)
                    } else {
                        viewModel.state.value = Event(SplashState.Main)
                    }
                    return
                }
                is ApiResult.Failure.Empty,
                is ApiResult.Failure.NetworkError,
                is ApiResult.Failure.Unknown -> {
                    viewModel.handleResult(result)
                    return
                }
                else -> {
                    // This branch does not return, so the preference checks below overwrite this
                    // Main state.
                    viewModel.state.value = Event(SplashState.Main)
                }
            }
        }

        // The intro flag is read only once KEY_SKIP_PRIVACY is true, so Privacy always comes
        // before Intro.
        val value = viewModel.appPreference.preferences.getBoolean("KEY_SKIP_PRIVACY", false)
        if (!value) {
            viewModel.state.value = Event(SplashState.Privacy)
        } else {
            val value1 = viewModel.appPreference.preferences.getBoolean("KEY_SKIP_INTRO", false)
            if (!value1) {
                viewModel.state.value = Event(SplashState.Intro)
            } else {
                viewModel.state.value = Event(SplashState.Main)
            }
        }
    }

    class FirstRunInnerTask(
        private val viewModel: SplashViewModel,
        private val ipInfo: IpInfo?,
    ) {
        /**
         * Set only when the map job returns Empty, NetworkError or Unknown; the outer run checks
         * it to stop early.
         */
        var failed = false
            private set

        suspend fun run() {
            coroutineScope {
                // Both jobs start at once, and coroutineScope waits for the stats job even when a
                // failed map result leaves it unused.
                val job2 = async { StatsDeferredTask(viewModel).run() }

                val def1 = async { MapDeferredTask(viewModel, ipInfo).run() }

                val await = def1.await()
                if (await is ApiResult.Success) {
                    val stats = job2.await()
                    if (stats is ApiResult.Success) {
                        val repository = viewModel.mapRepository
                        // The UpdateStaticServersStatsJob is passed as the block and runs on the
                        // repository's io dispatcher with the fetched rows.
                        withContext(
                            repository.dispatcher.io(),
                            UpdateStaticServersStatsJob(repository, stats.data.rows),
                        )
                    }
                }

                when (await) {
                    is ApiResult.Success -> Unit
                    is ApiResult.Failure.Empty,
                    is ApiResult.Failure.NetworkError,
                    is ApiResult.Failure.Unknown -> {
                        failed = true
                        viewModel.handleResult(await)
                    }
                    else -> {
                        // Any result outside the three failure kinds sets Main but leaves failed
                        // false, so the outer run continues.
                        viewModel.state.value = Event(SplashState.Main)
                    }
                }
            }
        }

        /**
         * Runs UpdateMapDataJob through runOnDispatcher with the possibly null IP info and the
         * flag true, and returns its result unchanged.
         */
        class MapDeferredTask(
            private val viewModel: SplashViewModel,
            private val ipInfo: IpInfo?,
        ) {
            suspend fun run(): ApiResult<IpInfo> {
                val def = viewModel.mapRepository.runOnDispatcher(
                    UpdateMapDataJob(
                        ipInfo,
                        viewModel.mapRepository,
                        true,
                    ),
                )
                return def
            }
        }

        class StatsDeferredTask(
            private val viewModel: SplashViewModel,
        ) {
            suspend fun run(): ApiResult<StaticServerStats> {
                return viewModel.mapRepository.runOnDispatcher(
                    StaticServerStatsJob(
                        viewModel.mapRepository,
                    ),
                )
            }
        }
    }
}
