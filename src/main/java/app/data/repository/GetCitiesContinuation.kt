/*
 * Returns mapDao.getAllSubscriptionPlans as an ArrayList in Success, or an ApiError with no errors
 * and null data if the query fails.
 */
package app.data.repository

import app.util.CoroutineUtils
import app.model.ApiResult
import kotlinx.coroutines.CancellationException

class GetCitiesContinuation(
    private val repository: MapRepository
) {
    suspend fun invokeSuspend(): ApiResult<*> {
        return try {
            ApiResult.Success(CoroutineUtils.toArrayList(repository.mapDao.getAllSubscriptionPlans()))
        } catch (cause: Exception) {
            // Cancellation is rethrown so the calling coroutine stops instead of getting a failure
            // result.
            if (cause is CancellationException) {
                throw cause
            }
            ApiResult.Failure.ApiError(emptyList(), null)
        }
    }
}
