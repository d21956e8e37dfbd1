/*
 * Each setter stores its value and calls updateShadow, which turns the four shadow sizes into
 * padding, so the children sit inside the shadow margin, and then redraws. dispatchDraw paints the
 * rounded, optionally blurred rectangle before the children, so the shadow lies beneath them.
 */
package ai.ling.luka.app.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的容器：子视图四周留出 shadowLeft/Top/Right/Bottom 的边距，
 * 在子视图区域下方绘制模糊半径为 blur、圆角为 radius 的阴影
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();

    private int shadowLeft;
    private int shadowTop;
    private int shadowRight;
    private int shadowBottom;
    private int blur;
    private int radius;
    /**
     * ARGB with alpha 0x33, so about 20% opaque black by default.
     */
    private int shadowColor = 0x33000000;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // BlurMaskFilter is drawn in software only
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public int getShadowLeft() { return shadowLeft; }
    public int getShadowTop() { return shadowTop; }
    public int getShadowRight() { return shadowRight; }
    public int getShadowBottom() { return shadowBottom; }
    public int getBlur() { return blur; }
    public int getRadius() { return radius; }
    public int getShadowColor() { return shadowColor; }

    public void setShadowLeft(int shadowLeft) {
        this.shadowLeft = shadowLeft;
        updateShadow();
    }

    public void setShadowTop(int shadowTop) {
        this.shadowTop = shadowTop;
        updateShadow();
    }

    public void setShadowRight(int shadowRight) {
        this.shadowRight = shadowRight;
        updateShadow();
    }

    public void setShadowBottom(int shadowBottom) {
        this.shadowBottom = shadowBottom;
        updateShadow();
    }

    public void setBlur(int blur) {
        this.blur = blur;
        updateShadow();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        updateShadow();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        updateShadow();
    }

    private void updateShadow() {
        // The padding equals the shadow sizes, so any change also re-lays out the children, and
        // padding set elsewhere is overwritten.
        setPadding(shadowLeft, shadowTop, shadowRight, shadowBottom);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The view minus the margins: a 200×100 view with 10 on every side gives a 180×80
        // rectangle at 10,10.
        shadowRect.set(shadowLeft, shadowTop, getWidth() - shadowRight, getHeight() - shadowBottom);
        // Margins larger than the view leave no area, and the shadow is skipped.
        if (shadowRect.width() > 0 && shadowRect.height() > 0) {
            shadowPaint.setColor(shadowColor);
            // A blur of 0 or less draws a sharp-edged shadow.
            shadowPaint.setMaskFilter(blur > 0 ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
            canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
