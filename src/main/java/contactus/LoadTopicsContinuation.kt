/*
 * Loads topics via the repository, storing a success's data in topics, else calling handleResult.
 */
package contactus

import app.model.ApiResult

internal suspend fun ContactUsViewModel.loadTopics() {
    with(repository.runOnDispatcher { getTopics() }) {
        if (this is ApiResult.Success) {
            topics.value = data
        } else {
            handleResult(this)
        }
    }
}
