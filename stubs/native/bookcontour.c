/*
 * Stand-in for the native library "bookcontour" that ai.ling.cv.CVBookContour loads
 * (System.loadLibrary) for its book-page computer vision: finding a page's contour in a camera frame and
 * straightening the page within four corner points. That engine can't be had, so this one loads and
 * answers the one call the app makes, getTransformImageYUV, with -1 (no image): the crop in
 * BookRecordUtil then hands back null, as it does when the engine finds no page.
 *
 * Build for the JVM:
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       stubs/native/bookcontour.c -o target/native/libbookcontour.so
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_ai_ling_cv_CVBookContour_getTransformImageYUV(JNIEnv *env, jobject self,
                                                                         jbyteArray in_image_data, jint width,
                                                                         jint height, jint channels,
                                                                         jintArray pBookBound,
                                                                         jobject pBookContourInfo) {
    return -1;
}
