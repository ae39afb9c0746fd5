package location

import app.data.repository.MapRepository
import app.ui.RefreshTokenViewModel

/** Registered in the app module with the map repository; no screen in the tree reads it yet. */
class LocationViewModel(val mapRepository: MapRepository) : RefreshTokenViewModel()
