/*
 * Stand-in for the maker's native library libDeviceInfo.so (com.sina.weibo.sdk.statistic.model.DeviceInfo),
 * which cannot be had. It only lets the analytics code run: encrypt() passes the log through unchanged,
 * getCRC() gives the CRC-32 of the value as 8 hex digits, and the product id, device id and crypt key are
 * empty. Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux DeviceInfo.c -o libDeviceInfo.so
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_sina_weibo_sdk_statistic_model_DeviceInfo_getCRC(JNIEnv *env, jclass cls,
        jobject ctx, jstring value) {
    const char *s = (*env)->GetStringUTFChars(env, value, NULL);
    uint32_t crc = 0xFFFFFFFFu;
    for (const unsigned char *p = (const unsigned char *) s; *p; p++) {
        crc ^= *p;
        for (int k = 0; k < 8; k++) {
            crc = (crc >> 1) ^ (0xEDB88320u & (0u - (crc & 1u)));
        }
    }
    (*env)->ReleaseStringUTFChars(env, value, s);
    char out[9];
    snprintf(out, sizeof out, "%08x", crc ^ 0xFFFFFFFFu);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_sina_weibo_sdk_statistic_model_DeviceInfo_getProductID(JNIEnv *env, jclass cls,
        jobject ctx) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_sina_weibo_sdk_statistic_model_DeviceInfo_getDeviceID(JNIEnv *env, jclass cls,
        jobject ctx) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_sina_weibo_sdk_statistic_model_DeviceInfo_getCryptKey(JNIEnv *env, jclass cls,
        jobject ctx) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_sina_weibo_sdk_statistic_model_DeviceInfo_encrypt(JNIEnv *env, jclass cls,
        jobject ctx, jstring value) {
    return value;
}
