// Stand-in for glide-transformations 2.x RoundedCornersTransformation (jp.wasabeef:glide-transformations,
// Glide 3 API, not served here): draws the bitmap into a rectangle inset by margin whose chosen corners are
// rounded by radius.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * The stub has only three corner types, while the library also has single corners, BOTTOM,
     * LEFT and diagonal sets.
     */
    public enum CornerType {
        ALL, TOP, RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The pool is ignored here and a new ARGB_8888 bitmap is made on each call, while the
        // library takes one from the pool first.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        boolean top = cornerType == CornerType.ALL || cornerType == CornerType.TOP;
        boolean right = cornerType == CornerType.ALL || cornerType == CornerType.RIGHT;
        boolean bottomLeft = cornerType == CornerType.ALL;
        float[] radii = {
                top ? r : 0, top ? r : 0,                                          // top left
                top || right ? r : 0, top || right ? r : 0,                        // top right
                right ? r : 0, right ? r : 0,                                      // bottom right
                bottomLeft ? r : 0, bottomLeft ? r : 0                             // bottom left
        };
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public String getId() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
