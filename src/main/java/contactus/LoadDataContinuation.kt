/*
 * Wires the contact screen to its view model by starting three collectors in the given scope:
 * messageSent events go to collectMessageSent, the topics flow fills the list, and the connection
 * state drives the header.
 */
package contactus

import com.zalmenex.client.android.ui.contactus.ContactUsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.effects.collectEvent as onEachEvent

internal fun ContactUsFragment.loadData(scope: CoroutineScope) {

    scope.onEachEvent(viewModel.messageSent) {
        collectMessageSent(it)
    }

    val topics = viewModel.topics
    scope.launch {
        topics.collectTopics(this@loadData)
    }

    // connectionState() is called once, before launching, so a single flow instance is collected.
    val connectionState = viewModel.connectionState()
    scope.launch {
        connectionState.collectVpnStatus(this@loadData)
    }

}
