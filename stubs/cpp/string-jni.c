/*
 * Stand-in for the app's native library "cpp" (libcpp.so), which is not part of the sources.
 * It serves com.zalmenex.client.data.util.StringJNI: the API base URL, the endpoint paths,
 * the preference keys and the other strings its callers read.
 * The base URL points at this machine: the system property "zalmenex.api.url", else the
 * environment variable ZALMENEX_API_URL, else http://127.0.0.1:8080/.
 * The flavour is "dev", and the certificate-pin list is empty (plain http on 127.0.0.1).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define JNI_STRING(name, value) \
    JNIEXPORT jstring JNICALL Java_com_zalmenex_client_data_util_StringJNI_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewStringUTF(env, value); }

#define JNI_EMPTY_ARRAY(name) \
    JNIEXPORT jobjectArray JNICALL Java_com_zalmenex_client_data_util_StringJNI_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL); }

/* base URL of the API server, ending with '/' */
static jstring baseUrl(JNIEnv *env)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jobject url = (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "zalmenex.api.url"));
    if (url != NULL) return (jstring) url;
    const char *fromEnv = getenv("ZALMENEX_API_URL");
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "http://127.0.0.1:8080/");
}

JNIEXPORT jstring JNICALL Java_com_zalmenex_client_data_util_StringJNI_raa(JNIEnv *env, jobject self)
{ return baseUrl(env); }

/* the IP lookup: a full URL on the API server */
JNIEXPORT jstring JNICALL Java_com_zalmenex_client_data_util_StringJNI_zoo(JNIEnv *env, jobject self)
{
    jstring base = baseUrl(env);
    const char *chars = (*env)->GetStringUTFChars(env, base, NULL);
    char url[1024];
    snprintf(url, sizeof url, "%sapi/v1/geo-ip", chars);
    (*env)->ReleaseStringUTFChars(env, base, chars);
    return (*env)->NewStringUTF(env, url);
}

/* keys of the device-information JSON sent with sign-in, registration and the other account calls */
static const char *DEVICE_INFO_KEYS[] = {
    "ip", "deviceId", "device", "brand", "sdkInt", "fingerprint", "platform", "abis", "deviceModel",
    "networkConnected", "deviceHardware", "deviceManufacture", "availMem", "buildId", "incremental",
    "securityPatch", "requestCounter", "packageName", "emulator", "tablet", "userCountryName",
    "userCountryCode", "userCity"
};

JNIEXPORT jobjectArray JNICALL Java_com_zalmenex_client_data_util_StringJNI_zll(JNIEnv *env, jobject self)
{
    int count = sizeof DEVICE_INFO_KEYS / sizeof DEVICE_INFO_KEYS[0];
    jobjectArray keys = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < count; i++)
        (*env)->SetObjectArrayElement(env, keys, i, (*env)->NewStringUTF(env, DEVICE_INFO_KEYS[i]));
    return keys;
}

JNI_STRING(fav, "dev")
/* endpoint paths, relative to the base URL */
JNI_STRING(zgg, "api/v1/auth/login")
JNI_STRING(zdd, "api/v1/auth/login-google")
JNI_STRING(ztt, "api/v1/auth/register")
JNI_STRING(zjj, "api/v1/auth/logout")
JNI_STRING(zvv, "api/v1/auth/forgot-password")
JNI_STRING(zii, "api/v1/auth/refresh-token")
JNI_STRING(zhh, "api/v1/auth/change-password")
JNI_STRING(zxx, "api/v1/users/delete")
JNI_STRING(zyy, "api/v1/users/me")
JNI_STRING(zcc, "api/v1/users/send-verify-email")
JNI_STRING(zee, "api/v1/app-settings")
JNI_STRING(zqq, "api/v1/map-data")
JNI_STRING(zrr, "api/v1/servers/connect")
JNI_STRING(zjj1, "api/v1/static-servers/stats")
JNI_STRING(zzz, "api/v1/servers/stats")
JNI_STRING(zza, "api/v1/devices")
JNI_STRING(zzc, "api/v1/plans")
JNI_STRING(zzd, "api/v1/purchases")
JNI_STRING(zze, "api/v1/purchases/verify")
JNI_STRING(zzf, "api/v1/faqs")
JNI_STRING(zzg, "api/v1/multi-hop")
JNI_STRING(zzh, "api/v1/topics")
JNI_STRING(zzi, "api/v1/contact")
/* certificate-pin host patterns and pin prefix (no pins are served: the list below is empty) */
JNI_STRING(znn, "*.zalmenex.local")
JNI_STRING(znnn, "*.zalmenex.local")
JNI_STRING(znn1, "*.zalmenex.local")
JNI_STRING(znn2, "*.zalmenex.local")
JNI_STRING(smm, "sha256/")
JNI_EMPTY_ARRAY(zmm)
JNI_EMPTY_ARRAY(zaa)
JNI_EMPTY_ARRAY(zbb)
/* purchase type sent with a purchase verification */
JNI_STRING(laa, "subs")
JNI_STRING(zzb, "api/v1/devices/disconnect")
/* other strings: authorization scheme, client platform, plan order, legal pages */
JNI_STRING(rbb, "Bearer ")
JNI_STRING(xbb, "android")
JNI_STRING(xaa, "billingCycle:asc")
JNI_STRING(lbb, "https://zalmenex.local/terms")
JNI_STRING(lcc, "https://zalmenex.local/privacy")
/* SQL run when the local database is first created */
JNI_STRING(xhh, "PRAGMA foreign_keys = ON")
/* preference keys */
JNI_STRING(xee, "selected_entry_city_id")
JNI_STRING(xff, "KEY_SERVER_INFO")
JNI_STRING(xgg, "KEY_NODE_INFO")
JNI_STRING(xggg, "selected_exit_city_id")
JNI_STRING(xggga, "client_country")
JNI_STRING(sll, "api_domain")
JNI_STRING(xdd, "recent_location_ids")
