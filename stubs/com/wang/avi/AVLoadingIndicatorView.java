// Stand-in for AVLoadingIndicatorView (com.wang.avi:library, not served here): a view that shows its
// Indicator and runs it while shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private Indicator indicator;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    /**
     * XML attributes such as the indicator name and colour are not read, and no default indicator
     * is set, so nothing is drawn until setIndicator. The library falls back to a ball pulse
     * indicator.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            this.indicator.stop();
            this.indicator.setCallback(null);
        }
        this.indicator = indicator;
        if (indicator != null) {
            indicator.setCallback(this);
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            if (getVisibility() == VISIBLE) indicator.start();
        }
        invalidate();
    }

    /**
     * show and hide act at once here, whereas the library delays showing and keeps a shown
     * indicator up for a minimum time.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (indicator != null) indicator.start();
    }

    public void hide() {
        if (indicator != null) indicator.stop();
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicator != null) indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) indicator.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (indicator != null) indicator.stop();
        super.onDetachedFromWindow();
    }
}
