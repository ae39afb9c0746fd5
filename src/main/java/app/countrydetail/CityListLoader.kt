/*
 * Fetches a country's cities on the repository's IO dispatcher and routes the outcome: a success's
 * data goes into the view model's cities state, and any other result goes to handleResult.
 */
package app.countrydetail

import app.data.repository.getCitiesInCountry
import app.model.ApiResult
import app.model.ApiResult.Success
import app.model.City
import app.model.CountryItem
import kotlinx.coroutines.withContext

suspend fun CityListLoader(viewModel: CountryDetailViewModel, query: CountryItem) {
    val repository = viewModel.repository
    val result = withContext(repository.dispatcher.io()) {
        repository.getCitiesInCountry(query) } as ApiResult<*>
    // Exactly one of the two branches below runs on each call.
    val isSuccess = result is Success
    if (isSuccess) {
        val list = (result as Success).data as List<City>
        viewModel.cities.value = list
    }
    if (!isSuccess) {
        viewModel.handleResult(result)
    }
}
