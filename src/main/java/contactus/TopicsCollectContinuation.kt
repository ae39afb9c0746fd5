/*
 * Collects the topic list flow with a TopicsCollector for the fragment, suspending until the flow
 * ends or is cancelled.
 */
package contactus

import com.zalmenex.client.android.ui.contactus.ContactUsFragment
import kotlinx.coroutines.flow.Flow
import app.model.Topic as TopicInfo

internal suspend fun Flow<List<TopicInfo>>.collectTopics(fragment: ContactUsFragment) {
    collect(TopicsCollector(fragment))
}
