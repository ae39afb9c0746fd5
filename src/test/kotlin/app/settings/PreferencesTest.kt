package app.settings

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import app.di.AppPreferenceProvider
import app.di.EncryptedPreferencesProvider
import app.di.PreferencesProvider
import app.di.SettingsRepositoryProvider
import com.squareup.moshi.Moshi
import com.zalmenex.client.data.model.dto.UserInfoDto
import com.zalmenex.client.standin.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    @Before
    fun startPreferences() {
        // Robolectric has no device keystore, which EncryptedSharedPreferences needs
        AndroidKeyStoreStandIn.install()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                // what HttpClientProvider gives the app
                single { Moshi.Builder().build() }
                single(definition = PreferencesProvider.INSTANCE as Definition<SharedPreferences>)
                single(definition = EncryptedPreferencesProvider.INSTANCE as Definition<EncryptedSharedPreferences>)
                single(definition = AppPreferenceProvider.INSTANCE as Definition<AppPreference>)
                single(definition = SettingsRepositoryProvider.INSTANCE as Definition<EncryptedPreference>)
            })
        }
    }

    @After
    fun stopPreferences() {
        stopKoin()
    }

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
    fun settingsAreKept() {
        val preference = get<AppPreference>(AppPreference::class.java)
        assertEquals(ConnectionType.RECOMMEND, preference.getVpnProtocol())
        assertEquals(AppThemeMode.SYSTEM, preference.getAppTheme())

        preference.setVpnProtocol(ConnectionType.OPENVPN_UDP)
        preference.preferences.edit().putInt("KEY_APP_THEME", AppThemeMode.DARK.ordinal).apply()
        preference.setAutoConnectMode(VpnAutoConnectMode.ON_WIFI.ordinal + 1)

        // a new AppPreference over the same file, as after a restart
        val again = AppPreference(RuntimeEnvironment.getApplication().getSharedPreferences("com.zalmenex.client.android", 0), Moshi.Builder().build())
        assertEquals(ConnectionType.OPENVPN_UDP, again.getVpnProtocol())
        assertEquals(AppThemeMode.DARK, again.getAppTheme())
        assertEquals(VpnAutoConnectMode.ON_WIFI.ordinal + 1, again.getAutoConnectMode())
    }

    @Test
    fun unreadableUserInfoReadsAsSignedOut() {
        val encrypted = get<EncryptedPreference>(EncryptedPreference::class.java)
        encrypted.preferences.edit().putString("KEY_USER_INFO", "{not json").apply()
        assertNull(encrypted.readUserInfo())
        assertFalse(encrypted.isPremium())
    }
}
