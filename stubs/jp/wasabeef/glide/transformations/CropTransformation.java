// Stand-in for glide-transformations 2.x CropTransformation (jp.wasabeef:glide-transformations, Glide 3 API,
// not served here): scales the bitmap to cover width x height and crops the centre.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CropTransformation extends BitmapTransformation {

    private final int width;
    private final int height;

    public CropTransformation(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = width > 0 ? width : source.getWidth();
        int h = height > 0 ? height : source.getHeight();
        return TransformationUtils.centerCrop(null, source, w, h);
    }

    @Override
    public String getId() {
        return "CropTransformation(width=" + width + ", height=" + height + ")";
    }
}
