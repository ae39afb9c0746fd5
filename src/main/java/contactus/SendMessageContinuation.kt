/*
 * Sends the message under userId via the repository; success sets messageSent to Event(true), else
 * handleResult runs.
 */
package contactus

import app.model.ApiResult
import app.ui.Event

internal suspend fun ContactUsViewModel.sendMessage(message: String) {
    with(repository.runOnDispatcher { createContact(userId, message) }) {
        if (this is ApiResult.Success) {
            messageSent.value = Event(true)
        } else {
            handleResult(this)
        }
    }
}
