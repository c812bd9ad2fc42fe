/*
 * Small working replacement for the app's native library "eclib" (loaded by
 * com.jalnono.eccore.StaticResources), because the original is not served. It holds no
 * secrets: each native method returns the value of an environment variable of the running
 * process, or "" when that variable is unset.
 *
 *   StaticResources.getCredentials()  <- ECLIB_GET_CREDENTIALS
 *   StaticResources.getRegEx()        <- ECLIB_GET_REG_EX
 *   StaticResources.getMeetApIKey()   <- ECLIB_GET_MEET_AP_I_KEY
 *   StaticResources.twitterKey()      <- ECLIB_TWITTER_KEY
 *   StaticResources.twitterSecret()   <- ECLIB_TWITTER_SECRET
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux eclib.c -o libeclib.so
 */
#include <jni.h>
#include <stdlib.h>

static jstring env_string(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL
Java_com_jalnono_eccore_StaticResources_getCredentials(JNIEnv *env, jclass cls) {
    return env_string(env, "ECLIB_GET_CREDENTIALS");
}

JNIEXPORT jstring JNICALL
Java_com_jalnono_eccore_StaticResources_getRegEx(JNIEnv *env, jclass cls) {
    return env_string(env, "ECLIB_GET_REG_EX");
}

JNIEXPORT jstring JNICALL
Java_com_jalnono_eccore_StaticResources_getMeetApIKey(JNIEnv *env, jclass cls) {
    return env_string(env, "ECLIB_GET_MEET_AP_I_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_jalnono_eccore_StaticResources_twitterKey(JNIEnv *env, jclass cls) {
    return env_string(env, "ECLIB_TWITTER_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_jalnono_eccore_StaticResources_twitterSecret(JNIEnv *env, jclass cls) {
    return env_string(env, "ECLIB_TWITTER_SECRET");
}
