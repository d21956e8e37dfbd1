/*
 * Stand-in for the native library "bookcontour" that ai.ling.cv.CVBookContour loads
 * (System.loadLibrary) for its book-page computer vision: finding a page's contour in a camera frame and
 * straightening the page within four corner points. That engine can't be had; this small one does the two
 * calls the app makes on NV21 frames (a Y plane, then interleaved V/U at half size):
 *   getBookContourInfo   - the page is the box of the pixels clearly brighter than the frame's mean; its
 *                          corners go into the 8 ints, clockwise from the top left; -1 when there is none.
 *   getTransformImageYUV - the quadrilateral (x1,y1)..(x4,y4), clockwise from the top left, is mapped onto an
 *                          upright rectangle whose sides are the longer of its opposite edges; its pixels go
 *                          as ARGB into m_image_data (scaled down when they would not fit), its size into
 *                          m_nWidth/m_nHeight, and its pixels with a strong change of brightness are counted
 *                          into m_nFeatPointNum; -1 for corners outside the frame or a flat quadrilateral.
 *
 * Build for the JVM:
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       stubs/native/bookcontour.c -o target/native/libbookcontour.so -lm
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

#define BRIGHTER 24     /* a page pixel is this much brighter than the frame's mean */
#define FEATURE_STEP 48 /* a feature point's change of brightness to its right and lower neighbours */

static int clampByte(int v) { return v < 0 ? 0 : (v > 255 ? 255 : v); }

static double edge(const jint *p, int a, int b) {
    return hypot((double) (p[2 * b] - p[2 * a]), (double) (p[2 * b + 1] - p[2 * a + 1]));
}

JNIEXPORT jint JNICALL Java_ai_ling_cv_CVBookContour_getBookContourInfo(JNIEnv *env, jobject self,
                                                                       jbyteArray in_image_data, jint width,
                                                                       jint height, jint channels, jint opt,
                                                                       jintArray pBookBound) {
    if (width <= 0 || height <= 0 || (*env)->GetArrayLength(env, in_image_data) < width * height) return -1;
    jbyte *yuv = (*env)->GetByteArrayElements(env, in_image_data, NULL);
    const unsigned char *y = (const unsigned char *) yuv;
    long long sum = 0;
    for (int i = 0; i < width * height; i++) sum += y[i];
    int threshold = (int) (sum / (width * height)) + BRIGHTER;
    int minX = width, minY = height, maxX = -1, maxY = -1;
    for (int row = 0; row < height; row++) {
        for (int col = 0; col < width; col++) {
            if (y[row * width + col] > threshold) {
                if (col < minX) minX = col;
                if (col > maxX) maxX = col;
                if (row < minY) minY = row;
                if (row > maxY) maxY = row;
            }
        }
    }
    (*env)->ReleaseByteArrayElements(env, in_image_data, yuv, JNI_ABORT);
    if (maxX - minX < 1 || maxY - minY < 1) return -1;
    jint corners[8] = {minX, minY, maxX, minY, maxX, maxY, minX, maxY};
    (*env)->SetIntArrayRegion(env, pBookBound, 0, 8, corners);
    return 0;
}

JNIEXPORT jint JNICALL Java_ai_ling_cv_CVBookContour_getTransformImageYUV(JNIEnv *env, jobject self,
                                                                         jbyteArray in_image_data, jint width,
                                                                         jint height, jint channels,
                                                                         jintArray pBookBound,
                                                                         jobject pBookContourInfo) {
    jint p[8];
    if (width <= 0 || height <= 0 || (*env)->GetArrayLength(env, pBookBound) < 8) return -1;
    jsize length = (*env)->GetArrayLength(env, in_image_data);
    if (length < width * height) return -1;
    (*env)->GetIntArrayRegion(env, pBookBound, 0, 8, p);
    for (int i = 0; i < 8; i += 2) {
        if (p[i] < 0 || p[i] > width || p[i + 1] < 0 || p[i + 1] > height) return -1;
    }
    double area = 0;
    for (int i = 0; i < 4; i++) {
        int j = (i + 1) % 4;
        area += (double) p[2 * i] * p[2 * j + 1] - (double) p[2 * j] * p[2 * i + 1];
    }
    if (fabs(area) < 2) return -1;

    /* the homography taking the unit square's (0,0),(1,0),(1,1),(0,1) to the four corners */
    double x0 = p[0], y0 = p[1], x1 = p[2], y1 = p[3], x2 = p[4], y2 = p[5], x3 = p[6], y3 = p[7];
    double sx = x0 - x1 + x2 - x3, sy = y0 - y1 + y2 - y3, a, b, d, e, g = 0, h = 0;
    if (fabs(sx) > 1e-9 || fabs(sy) > 1e-9) {
        double dx1 = x1 - x2, dx2 = x3 - x2, dy1 = y1 - y2, dy2 = y3 - y2;
        double den = dx1 * dy2 - dx2 * dy1;
        if (fabs(den) < 1e-9) return -1;
        g = (sx * dy2 - dx2 * sy) / den;
        h = (dx1 * sy - sx * dy1) / den;
    }
    a = x1 - x0 + g * x1; b = x3 - x0 + h * x3;
    d = y1 - y0 + g * y1; e = y3 - y0 + h * y3;

    jclass infoClass = (*env)->GetObjectClass(env, pBookContourInfo);
    jfieldID dataField = (*env)->GetFieldID(env, infoClass, "m_image_data", "[I");
    jintArray out = (jintArray) (*env)->GetObjectField(env, pBookContourInfo, dataField);
    jsize capacity = out == NULL ? 0 : (*env)->GetArrayLength(env, out);
    double outW = fmax(edge(p, 0, 1), edge(p, 3, 2)), outH = fmax(edge(p, 0, 3), edge(p, 1, 2));
    if (outW * outH > capacity) {
        double scale = sqrt(capacity / (outW * outH));
        outW *= scale;
        outH *= scale;
    }
    int w = (int) outW, hgt = (int) outH;
    if (w < 1 || hgt < 1) return -1;

    jbyte *yuv = (*env)->GetByteArrayElements(env, in_image_data, NULL);
    const unsigned char *src = (const unsigned char *) yuv;
    int hasChroma = length >= width * height + (width / 2) * (height / 2) * 2;
    jint *pixels = malloc(sizeof(jint) * w * hgt);
    unsigned char *luma = malloc((size_t) w * hgt);
    for (int row = 0; row < hgt; row++) {
        double v = (row + 0.5) / hgt;
        for (int col = 0; col < w; col++) {
            double u = (col + 0.5) / w, z = g * u + h * v + 1;
            int x = (int) ((a * u + b * v + x0) / z), yy = (int) ((d * u + e * v + y0) / z);
            x = x < 0 ? 0 : (x >= width ? width - 1 : x);
            yy = yy < 0 ? 0 : (yy >= height ? height - 1 : yy);
            int c = src[yy * width + x] - 16, dv = 0, du = 0;
            if (hasChroma) {
                int uv = width * height + (yy / 2) * (width / 2) * 2 + (x / 2) * 2;
                dv = src[uv] - 128;
                du = src[uv + 1] - 128;
            }
            int r = clampByte((298 * c + 409 * dv + 128) >> 8);
            int gr = clampByte((298 * c - 100 * du - 208 * dv + 128) >> 8);
            int bl = clampByte((298 * c + 516 * du + 128) >> 8);
            pixels[row * w + col] = (jint) (0xff000000u | (unsigned) (r << 16) | (unsigned) (gr << 8) | (unsigned) bl);
            luma[row * w + col] = src[yy * width + x];
        }
    }
    (*env)->ReleaseByteArrayElements(env, in_image_data, yuv, JNI_ABORT);

    int features = 0;
    for (int row = 0; row + 1 < hgt; row++) {
        for (int col = 0; col + 1 < w; col++) {
            int here = luma[row * w + col];
            if (abs(luma[row * w + col + 1] - here) + abs(luma[(row + 1) * w + col] - here) > FEATURE_STEP) features++;
        }
    }
    (*env)->SetIntArrayRegion(env, out, 0, w * hgt, pixels);
    free(pixels);
    free(luma);
    (*env)->SetIntField(env, pBookContourInfo, (*env)->GetFieldID(env, infoClass, "m_nWidth", "I"), w);
    (*env)->SetIntField(env, pBookContourInfo, (*env)->GetFieldID(env, infoClass, "m_nHeight", "I"), hgt);
    (*env)->SetIntField(env, pBookContourInfo, (*env)->GetFieldID(env, infoClass, "m_nFeatPointNum", "I"), features);
    return 0;
}
