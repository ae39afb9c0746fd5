/*
 * Fetches the user from the repository and replaces the view model's information state with the
 * user's email, formatted premium expiry and password flag. A failed result goes to the view
 * model's handler instead.
 */
package app.accountinfo

import account.info.InformationUiState
import app.model.ApiResult
import app.util.formatDate
import com.zalmenex.client.data.model.dto.UserDto
import kotlinx.coroutines.CoroutineScope

class UpdateUserInfoCoroutine(private val viewModel: AccountInformationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = viewModel.userRepository.getUserInfo()) {
                is ApiResult.Success<*> -> {
                    with(response.data as UserDto) {
                        // A null from formatDate becomes an empty string, so the expiry date in
                        // the state is never null.
                        val dateExpirePremium = formatDate(premiumExpireAt, "yyyy-MM-dd hh:mm") ?: ""
                        // Assigning a value that differs from the current one emits to the
                        // LoadDataCoroutine collector, which then updates the password title, hint
                        // and email.
                        viewModel.informationState.value = InformationUiState(email, dateExpirePremium, hasPassword)
                    }
                }
                else -> {
                    viewModel.handleResult(response)
                }
        }
    }
}
