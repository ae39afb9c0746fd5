package app.account

/** What the account screen shows. Account status: 2 for premium, 1 for free. */
data class AccountUiState(
    val email: String,
    val isEmailVerify: Boolean?,
    val accountStatus: Int,
    val numberDevices: Int,
    val expiredAt: String,
) {
    /** The names the account screen reads. */
    val isEmailVerified: Boolean? get() = isEmailVerify
    val expireDate: String get() = expiredAt
}
