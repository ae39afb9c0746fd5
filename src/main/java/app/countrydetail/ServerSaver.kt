/*
 * Stores the chosen city as the repository's selection and publishes a ServerInfo built from it to
 * the view model.
 */
package app.countrydetail

import app.model.City
import com.zalmenex.client.data.model.domain.ServerInfo

suspend fun ServerSaver(viewModel: CountryDetailViewModel, server: City) {
    viewModel.repository.setSelectedDot(server)
    viewModel.serverInfo.value = ServerInfo(server)
}
