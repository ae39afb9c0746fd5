package app.boardlist

import app.model.ApiResult

fun BoardListViewModel.getLocations() {
    launchRequest(true) {
        val result = repository.getCountries()
        if (result is ApiResult.Success) {
            countries.value = result.data
        } else {
            handleFailure(result)
        }
    }
}
