/*
 * Hands each emitted topic list to the fragment's adapter through submitList, so the shown topics
 * follow every new list.
 */
package contactus

import com.zalmenex.client.android.ui.contactus.ContactUsFragment
import kotlinx.coroutines.flow.FlowCollector
import app.model.Topic as TopicInfo

internal class TopicsCollector(private val fragment: ContactUsFragment) : FlowCollector<List<TopicInfo>> {
    override suspend fun emit(value: List<TopicInfo>) {
        fragment.adapter.submitList(value)
    }
}
