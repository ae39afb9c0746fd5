package app.accountinfo

import account.info.InformationUiState
import app.data.repository.UserRepository
import app.settings.AppPreference
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.flow.MutableStateFlow

/** The account-information screen's view model: user info, password change and account deletion. */
class AccountInformationViewModel(
    val appPreference: AppPreference,
    val userRepository: UserRepository,
    val connectionManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    enum class PasswordResult { Idle, Changed, Reset }

    val passwordEvent = MutableStateFlow(Event(PasswordResult.Idle))
    val informationState = MutableStateFlow(InformationUiState())
    val uiStateEvent = MutableStateFlow<Event<UiState>>(Event(UiState.Idle.INSTANCE))
}
