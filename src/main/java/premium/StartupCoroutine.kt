package premium

import app.ui.main.StartupInitBlock
import app.ui.main.StartupViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the plans' lowest monthly price and saving again (the account screen's offer of Premium). */
class StartupCoroutine(private val viewModel: StartupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StartupInitBlock(viewModel, null).invoke(scope)
}
