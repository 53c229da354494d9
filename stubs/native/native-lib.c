/* Stand-in for the app's "native-lib": the server addresses, built from the WAVE_SERVER_URL setting ("" when unset). */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring address(JNIEnv *env, const char *route) {
    const char *base = getenv("WAVE_SERVER_URL");
    char url[1024] = "";
    if (base && *base) snprintf(url, sizeof url, "%s%s", base, route);
    return (*env)->NewStringUTF(env, url);
}

#define ROUTE(name, route) JNIEXPORT jstring JNICALL \
    Java_world_media_wave_beat_videomaker_SplashActivity_##name(JNIEnv *env, jclass cls) { return address(env, route); }

ROUTE(stringWorldMediaCommon, "/api/")
ROUTE(stringWorldMediaBack, "/api/apps")
ROUTE(stringWorldMediaPrivacy, "/privacy")
