package app.boardlist

import app.data.repository.BoardListDataContinuation
import app.model.ApiResult
import app.model.TypedItem
import app.ui.binding.LocationSearchBindingBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

// The board list's binding fields under the names of the layout's view ids, which the screen uses.
val LocationSearchBindingBase.editSearch get() = searchEdit
val LocationSearchBindingBase.imageClearText get() = clearTextImage
val LocationSearchBindingBase.buttonConnectToFastest get() = connectToFastestButton
val LocationSearchBindingBase.buttonConnectToNearest get() = connectToNearestButton
val LocationSearchBindingBase.layoutEmpty get() = emptyLayout
val LocationSearchBindingBase.recyclerContent get() = contentRecycler

/** The list the screen shows each time the countries have loaded: recent locations, recommended countries, all countries. */
val BoardListViewModel.countries: Flow<List<TypedItem>>
    get() = connectionState.filter { (it as List<*>).isNotEmpty() }.map {
        (BoardListDataContinuation(mapRepository).invokeSuspend() as? ApiResult.Success)?.data ?: emptyList()
    }
