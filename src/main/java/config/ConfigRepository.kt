package config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Hands out the dispatcher that repositories and the VPN layer run their blocking work on. */
interface ConfigRepository {
    fun io(): CoroutineDispatcher
}

class ConfigRepositoryImpl : ConfigRepository {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
}
