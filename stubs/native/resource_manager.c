/*
 * Stand-in for the native library "resource_manager" that
 * ai.ling.luka.app.ResourceManager.ResourceManager loads (System.loadLibrary) to read the
 * colours, strings, numbers and asset paths of its Lua plugin. That library can't be had, so this
 * one only loads and answers that it holds no value for any key: loadPlugin hands back a handle,
 * injectNativeRuntimeToPlugin and requireAssetLuaFileWithBuffer do nothing, and color, str and
 * number return null, so ResourceManager's own fallbacks run (black, "", 0.0, no asset).
 *
 * Build for the JVM:
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       stubs/native/resource_manager.c -o target/native/libresource_manager.so
 */
#include <jni.h>

#define RM(name) Java_ai_ling_luka_app_ResourceManager_ResourceManager_##name

JNIEXPORT jlong JNICALL RM(loadPlugin)(JNIEnv *env, jobject self) {
    return 1;
}

JNIEXPORT void JNICALL RM(injectNativeRuntimeToPlugin)(JNIEnv *env, jobject self, jlong plugin) {
}

JNIEXPORT void JNICALL RM(requireAssetLuaFileWithBuffer)(JNIEnv *env, jobject self, jlong plugin,
                                                         jstring relativePath, jobject assetManager) {
}

JNIEXPORT jdoubleArray JNICALL RM(color)(JNIEnv *env, jobject self, jlong plugin, jstring colorID,
                                         jstring featureID) {
    return NULL;
}

JNIEXPORT jstring JNICALL RM(str)(JNIEnv *env, jobject self, jlong plugin, jstring strID, jstring featureID) {
    return NULL;
}

JNIEXPORT jobject JNICALL RM(number)(JNIEnv *env, jobject self, jlong plugin, jstring numberID,
                                     jstring featureID) {
    return NULL;
}
