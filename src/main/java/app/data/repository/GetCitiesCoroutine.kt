package app.data.repository

import app.mapper.toCityDot
import app.model.ApiResult
import app.model.City
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/** Every city of the map (the dots shown when zoomed in), from the local database. */
suspend fun MapRepository.getCities(): ApiResult<List<City>> = withContext(dispatcher.io()) {
    try {
        ApiResult.Success(mapDao.getAllSubscriptionPlans().flatMap { entry -> entry.cities.map { it.toCityDot(entry.country) } })
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        ApiResult.Failure.ApiError(emptyList(), null)
    }
}
