/*
 * Stand-in for the app's native library "cpp" (libcpp.so), which is not part of the sources.
 * It serves com.zalmenex.client.data.util.StringJNI: the API base URL, the endpoint paths,
 * the preference keys and the other strings its callers read.
 * The base URL points at this machine: the system property "zalmenex.api.url", else the
 * environment variable ZALMENEX_API_URL, else http://127.0.0.1:8080/.
 * The flavour is "dev", and the certificate-pin list is empty (plain http on 127.0.0.1).
 */
#include <jni.h>
#include <stdlib.h>

#define JNI_STRING(name, value) \
    JNIEXPORT jstring JNICALL Java_com_zalmenex_client_data_util_StringJNI_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewStringUTF(env, value); }

#define JNI_EMPTY_ARRAY(name) \
    JNIEXPORT jobjectArray JNICALL Java_com_zalmenex_client_data_util_StringJNI_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL); }

/* base URL of the API server, ending with '/' */
JNIEXPORT jstring JNICALL Java_com_zalmenex_client_data_util_StringJNI_raa(JNIEnv *env, jobject self)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jobject url = (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "zalmenex.api.url"));
    if (url != NULL) return (jstring) url;
    const char *fromEnv = getenv("ZALMENEX_API_URL");
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "http://127.0.0.1:8080/");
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
JNI_STRING(zff, "api/v1/countries")
JNI_STRING(zpp, "api/v1/countries/recommended")
JNI_STRING(zqq, "api/v1/map-data")
JNI_STRING(zrr, "api/v1/static-servers")
JNI_STRING(zjj1, "api/v1/static-servers/stats")
JNI_STRING(zzz, "api/v1/servers/stats")
JNI_STRING(zza, "api/v1/devices")
JNI_STRING(zzb, "api/v1/devices/disconnect")
JNI_STRING(zzc, "api/v1/plans")
JNI_STRING(zzd, "api/v1/purchases")
JNI_STRING(zze, "api/v1/purchases/verify")
JNI_STRING(zzf, "api/v1/faqs")
JNI_STRING(zzg, "api/v1/multi-hop")
JNI_STRING(zzh, "api/v1/topics")
JNI_STRING(zzi, "api/v1/contact")
JNI_STRING(zoo, "ip-info")
/* certificate-pin host patterns and pin prefix (no pins are served: the list below is empty) */
JNI_STRING(znn, "*.zalmenex.local")
JNI_STRING(znnn, "*.zalmenex.local")
JNI_STRING(znn1, "*.zalmenex.local")
JNI_STRING(znn2, "*.zalmenex.local")
JNI_STRING(smm, "sha256/")
JNI_EMPTY_ARRAY(zmm)
JNI_EMPTY_ARRAY(zll)
JNI_EMPTY_ARRAY(zaa)
JNI_EMPTY_ARRAY(zbb)
/* purchase type sent with a purchase verification */
JNI_STRING(laa, "subs")
/* preference keys */
JNI_STRING(sll, "api_domain")
JNI_STRING(xdd, "recent_location_ids")
