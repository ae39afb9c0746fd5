package selectlocation

import com.zalmenex.client.android.ui.boardlist.selectlocation.SelectLocationBottomSheet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import location.LocationViewModel

/** Shows the picker's countries as they load, less the one chosen for the other end of the hop. */
class LocationsCollector(
    private val viewModel: LocationViewModel,
    private val sheet: SelectLocationBottomSheet,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locations.collect { list -> sheet.showLocations(list) }
    }
}

/** The sheet's binding as the layout's binding class. */
@Suppress("UNCHECKED_CAST")
fun <T : androidx.databinding.ViewDataBinding> SelectLocationBottomSheet.getBinding(): T = binding as T
