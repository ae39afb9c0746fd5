package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.model.IpInfo
import com.zalmenex.client.android.R
import com.zalmenex.client.data.util.StringJNI
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

object DeviceIdProvider {
    private fun JSONObject.putSafe(key: String, value: Any?) {
        if (value != null) put(key, value)
    }

    /**
     * Counter whose current value is included in the payload built by [buildDeviceInfo].
     */
    @JvmField
    val requestCounter = AtomicInteger(0)

    fun buildDeviceInfo(
        context: Context,
        resp: IpInfo?,
        isNetworkConnected: Boolean
    ): String {
        return runCatching {
            // ---- المعرّف ----
            val androidId: String? = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            // ---- بصمة/أرقام وصفية ----
            val board: Int = android.os.Build.BOARD.length % 10
            val brand: Int = android.os.Build.BRAND.length % 10
            val mustAbis: Array<out String> = android.os.Build.SUPPORTED_ABIS
            val cpuAbi: Int = mustAbis.joinToString().length % 10
            val device: Int = android.os.Build.DEVICE.length % 10
            val display: Int = android.os.Build.DISPLAY.length % 10
            val host: Int = android.os.Build.HOST.length % 10
            val idL: Int = android.os.Build.ID.length % 10
            val manufacturer: Int = android.os.Build.MANUFACTURER.length % 10
            val model: Int = android.os.Build.MODEL.length % 10
            val product: Int = android.os.Build.PRODUCT.length % 10
            val tags: Int = android.os.Build.TAGS.length % 10
            val type: Int = android.os.Build.TYPE.length % 10
            val user: Int = android.os.Build.USER.length % 10

            // "Unique ID:35:Board Len:Brand Len:ABIs Len:Device Len:Display Len:Host Len:ID Len:Manufacturer Len:Model Len:Product Len:Tags Len:Type Len:User Len" (each length mod 10)
            val concatenatedString: String =
                androidId + "35" + board + brand + cpuAbi + device + display + host + idL + manufacturer + model + product + tags + type + user

            // ---- التصيير المباشر عبر JSONObject ----
            val k = StringJNI.getZll()
            val root22 = JSONObject()
            root22.putSafe(k[0], resp?.ip)
            root22.putSafe(k[1],concatenatedString)
            root22.putSafe(k[2],android.os.Build.DEVICE)
            root22.putSafe(k[3],android.os.Build.BRAND)
            root22.putSafe(k[4],android.os.Build.VERSION.SDK_INT.toString())
            root22.putSafe(k[5],android.os.Build.FINGERPRINT)
            root22.put(k[6],"Android")
            runCatching { JSONArray(mustAbis) }.onSuccess { root22.put(k[7], it) }
            root22.putSafe(k[8],android.os.Build.MODEL)
            root22.put(k[9],isNetworkConnected.compareTo(false))
            root22.putSafe(k[10],android.os.Build.HARDWARE)
            root22.putSafe(k[11],android.os.Build.MANUFACTURER)

            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
            root22.put(k[12],memoryInfo.availMem)
            root22.putSafe(k[13],android.os.Build.ID)
            root22.putSafe(k[14],android.os.Build.VERSION.INCREMENTAL)
            root22.putSafe(k[15],if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Build.VERSION.SECURITY_PATCH else "")
            root22.putSafe(k[16],requestCounter.get().toString())
            root22.putSafe(k[17],context.packageName)

            root22.put(k[18],isEmulator().compareTo(false))
            root22.put(k[19], context.resources.getBoolean(R.bool.is_tablet).compareTo(false))
            root22.putSafe(k[20],resp?.countryName)
            root22.putSafe(k[21],resp?.countryCode)
            root22.putSafe(k[22],resp?.city)
            val json = root22.toString()
            json
        }.getOrElse {
            // Return an empty payload if building the device info fails.
            ""
        }
    }

    /**
     * Simple heuristic used to detect emulators/virtual devices.
     */
    fun isEmulator(): Boolean {
        val z = runCatching {
            android.os.Build.BRAND.startsWith("generic") &&
                android.os.Build.DEVICE.startsWith("generic") ||
                android.os.Build.FINGERPRINT.startsWith("generic") ||
                android.os.Build.FINGERPRINT.startsWith("unknown") ||
                android.os.Build.HARDWARE.contains("goldfish") ||
                android.os.Build.HARDWARE.contains("ranchu") ||
                android.os.Build.MODEL.contains("google_sdk") ||
                android.os.Build.MODEL.contains("Emulator") ||
                android.os.Build.MODEL.contains("Android SDK built for x86") ||
                android.os.Build.MANUFACTURER.contains("Genymotion") ||
                android.os.Build.PRODUCT.contains("sdk_google") ||
                android.os.Build.PRODUCT.contains("google_sdk") ||
                android.os.Build.PRODUCT.contains("sdk") ||
                android.os.Build.PRODUCT.contains("sdk_x86") ||
                android.os.Build.PRODUCT.contains("sdk_gphone64_arm64") ||
                android.os.Build.PRODUCT.contains("vbox86p") ||
                android.os.Build.PRODUCT.contains("emulator") ||
                android.os.Build.PRODUCT.contains("simulator")
        }.getOrDefault(false)
        return z
    }
}
