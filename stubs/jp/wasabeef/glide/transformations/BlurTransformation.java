// Stand-in for glide-transformations 2.x BlurTransformation (jp.wasabeef:glide-transformations, Glide 3 API,
// not served here): scales the bitmap down by sampling, then blurs it with three box-blur passes of radius.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Shrinks the bitmap by the sampling factor, then blurs it with three horizontal-then-vertical
 * box-blur passes; the library class blurs with RenderScript (or a stack blur as fallback), so the
 * result looks close to it but is not identical.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        // Unlike the library, which divides by the given sampling unchecked, this stub raises a
        // sampling below 1 to 1.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, true);
            boxBlur(buffer, pixels, w, h, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        if (scaled != source) scaled.recycle();
        return result;
    }

    /** One pass of a running-sum box blur along rows (horizontal) or columns. */
    private void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int r = Math.min(radius, length - 1);
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int add = in[index(line, clamp(i + r + 1, length), w, horizontal)];
                int sub = in[index(line, clamp(i - r, length), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
