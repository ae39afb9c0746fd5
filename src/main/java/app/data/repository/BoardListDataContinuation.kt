package app.data.repository

import app.model.ApiResult
import app.model.TitleItem
import app.model.TypedItem
import app.settings.getRecentLocationIds
import com.zalmenex.client.android.R

class BoardListDataContinuation(
    private val repository: MapRepository
) {
    suspend fun invokeSuspend(): ApiResult<List<TypedItem>> {
        val response = mutableListOf<TypedItem>()
        val recentList = try {
            repository.appDatabase.locationDao()
                .getCountriesByIds(ids = repository.encryptedPreference.getRecentLocationIds())
                .map { it.toListItem(2) }
        } catch (e: Exception) {
            emptyList()
        }
        if (recentList.isNotEmpty()) {
            response.add(TitleItem(R.string.title_recent_locations))
            response.addAll(recentList)
        }
        val recommendedList = try {
            repository.mapDao.getRecommendedCountries().map { it.toListItem(3) }
        } catch (e: Exception) {
            emptyList()
        }
        if (recommendedList.isNotEmpty()) {
            response.add(TitleItem(R.string.title_recommended))
            response.addAll(recommendedList)
        }
        val allList = try {
            repository.mapDao.getAllCountries().map { it.toListItem(4) }
        } catch (e: Exception) {
            emptyList()
        }
        if (allList.isNotEmpty()) {
            response.add(TitleItem(R.string.title_all_countries))
            response.addAll(allList)
        }
        return ApiResult.Success(response)
    }
}
