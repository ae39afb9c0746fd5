package contactus

import app.data.repository.CreateContactContinuation
import app.data.repository.GetTopicsContinuation
import app.data.repository.UserRepository
import app.model.ApiResult
import app.model.Topic
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import contactus.loadTopics as loadTopicList
import contactus.sendMessage as sendContactMessage

/** The contact-us screen's view model: the topics and the sent message. */
class ContactUsViewModel(
    val repository: UserRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    var topicId: Long = 0
    val messageSent = MutableStateFlow(Event(false))
    val topics = MutableStateFlow<List<Topic>>(emptyList())

    /** The chosen topic's id, which the contact request carries as its first field. */
    val userId: Long get() = topicId

    /** The signed-in user's session (its e-mail is where the answer goes). */
    val sessionStore: UserRepository get() = repository

    fun connectionState(): StateFlow<ConnectionState> = vpnBehaviorManager.connectionState

    @Suppress("UNCHECKED_CAST")
    suspend fun getTopics(): ApiResult<List<Topic>> =
        GetTopicsContinuation(repository).invokeSuspend() as ApiResult<List<Topic>>

    @Suppress("UNCHECKED_CAST")
    suspend fun createContact(topicId: Long, message: String): ApiResult<Any> =
        CreateContactContinuation(repository, topicId, message).invokeSuspend() as ApiResult<Any>

    fun fetchTopics() {
        val block: suspend CoroutineScope.() -> Unit = { loadTopicList() }
        requestRefresh(true, block as Function2<*, *, *>)
    }

    fun sendMessage(message: String) {
        val block: suspend CoroutineScope.() -> Unit = { sendContactMessage(message) }
        requestRefresh(true, block as Function2<*, *, *>)
    }
}
