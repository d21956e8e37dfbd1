/*
 * ImageView that, unless showAll is set, places its drawable with its own matrix: it centers the
 * image by its intrinsic size and then enlarges it threefold, so only part of it stays in view.
 * The fit runs once per drawable, from setImageDrawable or from the global layout listener held
 * while the view is attached, as soon as the view has a nonzero size. With showAll, the drawable
 * is stretched with FIT_XY instead; setShowAll only affects later setImageDrawable calls.
 */
package ai.ling.luka.app.widget.recordvoiceline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class ShowLessImageView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 图像变换都使用 android.graphics.Matrix。这与操纵画布的方式十分类似。您可以转换点的坐标，乘以该矩阵将最终得到点的新坐标。
     * 平移（线性运动）、缩放、旋转、倾斜都由转换坐标的线性方程式来表示
     * 您可以根据图像尺寸和视图尺寸及比例，自定义配置 Matrix信息来自由操纵图像，配合 canvas绘制
     */
    private Matrix imageMatrix;
    private boolean needsFit;
    private boolean showAll = false;

    public ShowLessImageView(Context context) {
        this(context, null);
    }

    public ShowLessImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowLessImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMatrix();
    }

    /**
     * 展示符合要求的图片
     */
    private void fitImage() {
        if (!needsFit || showAll) {
            return;
        }

        // 获取控件的尺寸信息
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // 获取 imageView 加载的图片的信息
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        // Example: a 300x300 view and a 100x100 image give dx = dy = 100; scaling by 3 about (100,
        // 100) then maps the image to 100..400 on each axis, so its right and bottom parts fall
        // outside the view.
        float scale = 3.0f;
        // 移动图像使其位于中心
        int dx = Math.round(viewWidth * 1.0f / 2 - imageWidth * 1.0f / 2);
        int dy = Math.round(viewHeight * 1.0f / 2 - imageHeight * 1.0f / 2);

        imageMatrix.postTranslate(dx, dy);
        imageMatrix.postScale(scale, scale, viewWidth / 3, viewHeight / 3);
        setImageMatrix(imageMatrix);
        // Cleared so later layout passes do not apply the translate and scale again; a size change
        // after this does not refit.
        needsFit = false;
    }

    // 初始化矩阵
    private void initMatrix() {
        needsFit = true;
        imageMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 当视图附加到窗口时调用
     */
    @Override
    protected void onAttachedToWindow() {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        super.onAttachedToWindow();
    }

    /**
     * 当视图与窗口分离时调用
     */
    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * 布局变化时调整图片
     */
    @Override
    public void onGlobalLayout() {
        fitImage();
    }

    /**
     * 设置图片
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (showAll) {
            setScaleType(ScaleType.FIT_XY);
            super.setImageDrawable(drawable);
        } else {
            setScaleType(ScaleType.MATRIX);
            super.setImageDrawable(drawable);
            needsFit = true;
            // This override can run from the superclass constructor, before initMatrix has created
            // the matrix.
            if (imageMatrix == null) {
                imageMatrix = new Matrix();
            }
            // Reset so the new drawable's fit starts from identity instead of stacking on the
            // previous one.
            imageMatrix.reset();
            fitImage();
        }
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
