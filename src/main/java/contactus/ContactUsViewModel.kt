package contactus

import app.data.repository.UserRepository
import app.model.Topic
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The contact-us screen's view model: the topics and the sent message. */
class ContactUsViewModel(
    val repository: UserRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    var topicId: Int = 0
    val messageSent = MutableStateFlow(Event(false))
    val topics = MutableStateFlow<List<Topic>>(emptyList())

    fun connectionState(): StateFlow<ConnectionState> = vpnBehaviorManager.connectionState
}
