package location

import app.data.repository.MapRepository
import app.model.CountryItem
import app.ui.RefreshTokenViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The entry/exit location picker's view model (the sheet calls it SelectLocationViewModel): the countries to choose from. */
class LocationViewModel(val mapRepository: MapRepository) : RefreshTokenViewModel() {
    val locations = MutableStateFlow<List<CountryItem>>(emptyList())
}
