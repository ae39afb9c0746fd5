package viewmodel

import app.home.collect.CheckUpdateDataCoroutine
import app.home.collect.HomeViewModel
import com.zalmenex.client.data.model.domain.Dot
import kotlinx.coroutines.CoroutineScope

// The home screen's jobs, each run by HomeViewModel.launch.

/** The home's first start: checks whether the map data changed, and loads the map. */
class StartTask(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CheckUpdateDataCoroutine(viewModel)
}

/** Another screen changed the location: loads the map and the selected location again. */
class RefreshStateTask(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CheckUpdateDataCoroutine(viewModel)
}

/** The home is shown again: takes up the location selected meanwhile. */
class ScreenShownTask(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedDot = viewModel.mapRepo.getSelectedDot()
    }
}

/** A dot tapped on the map becomes the selected location. */
class DotSelectedTask(private val viewModel: HomeViewModel, private val dot: Dot) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.mapRepo.setSelectedDot(dot)
}
