package app.settings

import com.zalmenex.client.data.model.dto.UserInfoDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.zalmenex.client.android.AppTestRunner
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PreferencesTest {

    @Test
    fun userInfoIsKeptEncrypted() {
        val encrypted = get<EncryptedPreference>(EncryptedPreference::class.java)
        assertNull(encrypted.readUserInfo())
        assertFalse(encrypted.isPremium())

        encrypted.writeUserInfo(UserInfoDto(7, "ana@example.org", true, true, "access-7", "refresh-7", true, 1700000000L, 1600000000L))

        val read = encrypted.readUserInfo()!!
        assertEquals(7L, read.id)
        assertEquals("ana@example.org", read.email)
        assertEquals("access-7", read.accessToken)
        assertEquals("refresh-7", read.refreshToken)
        assertEquals(1700000000L, read.premiumExpireAt)
        assertTrue(encrypted.isPremium())
        // the file on disk holds neither the key nor the token in the clear
        val raw = RuntimeEnvironment.getApplication().getSharedPreferences("com.zalmenex.client.android.encrypted", 0).all
        assertFalse(raw.keys.any { it.contains("KEY_USER_INFO") })
        assertFalse(raw.values.any { it.toString().contains("access-7") })

        // signing out removes it
        encrypted.writeUserInfo(null)
        assertNull(encrypted.readUserInfo())
    }

    @Test
    fun unreadableUserInfoReadsAsSignedOut() {
        val encrypted = get<EncryptedPreference>(EncryptedPreference::class.java)
        encrypted.preferences.edit().putString("KEY_USER_INFO", "{not json").apply()
        assertNull(encrypted.readUserInfo())
        assertFalse(encrypted.isPremium())
    }
}
