/*
 * A suspend function object that loads countries from mapRepository. On success it writes the data
 * into connectionState, and every other result goes to handleResult.
 */
package app.boardlist

import app.model.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The completion argument is accepted and then ignored.
 */
class GetLocationsCoroutine(private val viewModel: BoardListViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val result = mapRepository.getCountries()
        if (result is ApiResult.Success) {
            connectionState.value = result.data
        } else {
            handleResult(result)
        }
    }
}
