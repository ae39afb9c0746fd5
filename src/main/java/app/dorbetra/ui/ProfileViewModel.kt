package app.dorbetra.ui

import app.data.repository.UserRepository
import app.model.UserSession
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The DorbeTra screen's view model: the signed-in session and the VPN state. */
class ProfileViewModel(
    val userRepository: UserRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    val userSession = MutableStateFlow(userRepository.getCachedUser())
    val sessionFlow: StateFlow<UserSession?> get() = userSession
    val state: StateFlow<ConnectionState> get() = vpnBehaviorManager.connectionState
}
