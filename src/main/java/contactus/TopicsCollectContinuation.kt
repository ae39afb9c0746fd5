package contactus

import com.zalmenex.client.android.ui.contactus.ContactUsFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<List<TopicInfo>>.collectTopics(fragment: ContactUsFragment) {
    collect(TopicsCollector(fragment))
}
