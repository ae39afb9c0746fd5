package account

import androidx.lifecycle.viewModelScope
import app.account.AccountUiState
import app.data.repository.BookRepository
import app.data.repository.GetSessionsCoroutine
import app.data.repository.logout
import app.data.repository.sendVerifyEmail
import app.data.repository.UserRepository
import app.model.ApiResult
import app.settings.AppPreference
import app.settings.getDeviceCount
import app.settings.getLastInsertTime
import app.settings.setDeviceCount
import app.settings.setLastInsertTime
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the account screen's state in _uiState and sends one-time outcomes through _event, while
 * failed calls are passed to handleResult from RefreshTokenViewModel.
 */
class AccountViewModel(
    @JvmField val userRepository: UserRepository,
    private val sessionRepository: BookRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
    val appPreference: AppPreference,
) : RefreshTokenViewModel() {
    /**
     * Outcomes delivered once through eventState; Idle is the starting value, and only logout and
     * sendVerifyEmail set the other values.
     */
    sealed interface UiState {
        object Idle : UiState
        object LoggedOut : UiState
        object Error : UiState
        object EmailSent : UiState
    }

    // Account status: 2 for premium, 1 for free.
    private val _uiState =
        MutableStateFlow(
            AccountUiState(
                email = userRepository.getCachedUser()?.email.orEmpty(),
                isEmailVerify = userRepository.getCachedUser()?.twoFactorEnabled,
                accountStatus = if (userRepository.getCachedUser()?.autoRenew == true) 2 else 1,
                numberDevices = appPreference.getDeviceCount(),
                expiredAt = userRepository.getCachedUser()?.tokenExpiry?.formatDate("yyyy-MM-dd").orEmpty(),
            ),
        )
    val _event = MutableStateFlow(Event<UiState>(UiState.Idle))
    val _isLoading = MutableStateFlow(false)

    /**
     * Set by getUser so that logout can wait for a user load still in progress; stays null if
     * getUser has never run.
     */
    private var userJob: Deferred<*>? = null

    /** What the account screen shows. */
    val accountState: MutableStateFlow<AccountUiState> get() = _uiState
    /**
     * accountState and uiState return the same flow, so collectors of either see every write.
     */
    val uiState: MutableStateFlow<AccountUiState> get() = _uiState
    val eventState: MutableStateFlow<Event<UiState>> get() = _event

    /** Whether a user is signed in (set by CheckLoginContinuation). */
    @JvmField val isLoading: MutableStateFlow<Boolean> = _isLoading

    /** Runs [block] as a job of this view model (RefreshTokenViewModel.requestRefresh). */
    fun launch(showLoading: Boolean, block: Function2<*, *, *>) = requestRefresh(showLoading, block)

    /**
     * Returns the time sendVerifyEmail stored, in milliseconds from System.currentTimeMillis,
     * after the last successful send.
     */
    fun getLastRequestTime() = appPreference.getLastInsertTime()

    /**
     * Loads sessions first and user info second, then replaces the whole state in one assignment
     * so the device count and profile appear together; the job lives in the caller's scope, not
     * viewModelScope.
     */
    fun getUser(coroutine: CoroutineScope) {
        coroutine.launch {
            userJob =
                async {
                    val result =
                        sessionRepository.runOnDispatcher(
                            { GetSessionsCoroutine(sessionRepository).invoke() },
                        )
                    var numberDevices = 0

                    // For example, three sessions give numberDevices 3, and that count is stored
                    // for later fallback.
                    if (result is ApiResult.Success) {
                        val sessions = result.data
                        numberDevices = sessions.size
                        appPreference.setDeviceCount(sessions.size)
                    } else if (result == ApiResult.Failure.Empty) {
                        handleResult(result)
                        return@async
                    } else {
                        // Fall back to the stored device count when sessions can't be loaded
                        numberDevices = appPreference.getDeviceCount()
                    }

                    // If user info fails, the previous state stays, so a freshly counted device
                    // number is stored but not shown.
                    when (val result = userRepository.getUserInfo()) {
                        is ApiResult.Success -> {
                            val user = result.data
                            // A null emailVerified becomes false, and isPremium false or null
                            // gives status 1, while the initial state copies twoFactorEnabled as
                            // it is, null included.
                            _uiState.value =
                                AccountUiState(
                                    email = user.email,
                                    isEmailVerify = user.emailVerified ?: false,
                                    accountStatus = if (user.isPremium == true) 2 else 1,
                                    numberDevices = numberDevices,
                                    expiredAt = user.premiumExpireAt?.formatDate("yyyy-MM-dd").orEmpty(),
                                )
                        }

                        else -> handleResult(result)
                    }
                }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Waits for a pending getUser so its state write cannot land after logout; join
            // returns at once if that job has already finished.
            userJob?.join()
            // Without a cached user there is no refresh token to send, so nothing happens and no
            // event is emitted.
            val user = userRepository.getCachedUser() ?: return@launch
            val result =
                userRepository.runOnDispatcher(
                    { userRepository.logout(user.refreshToken) as ApiResult<Any> },
                )
            // The local session is cleared only after the server accepts the logout; on failure
            // the user stays signed in.
            if (result is ApiResult.Success) {
                userRepository.clearSession()
                _event.value = Event(UiState.LoggedOut)
            } else {
                handleResult(result)
            }
        }
    }

    fun sendVerifyEmail() {
        viewModelScope.launch {
            val result =
                userRepository.apiWithIP(
                    { userRepository.sendVerifyEmail(it) as ApiResult<Any> },
                )

            // Only success records the send time and emits EmailSent; a failure emits no event and
            // is not passed to handleResult.
            if (result is ApiResult.Success<*>) {
                appPreference.setLastInsertTime(System.currentTimeMillis())
                _event.value = Event(UiState.EmailSent)
            }
        }
    }
}
