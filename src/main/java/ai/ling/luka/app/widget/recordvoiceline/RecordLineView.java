/*
 * Draws a live recording waveform. Each frame may append a bar sized from currentHeight, then
 * translates the canvas by the growing timeOffset, so older bars drift right and new ones appear
 * at the left edge. setVolume raises a target height; updateScroll grows currentHeight toward it
 * and then lets it decay back to a floor of 10. start() begins a redraw loop through
 * invalidateIfRunning in onDraw. reset() stops that loop and clears the canvas on the next draw.
 */
package ai.ling.luka.app.widget.recordvoiceline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

public class RecordLineView extends View {
    private Paint paint;
    private final String logTag = "RecordLineView__";
    private int lineColor = Color.WHITE;
    private int activeColor = Color.parseColor("#FF8E07");
    private int volumeScale = 4;
    private float volumeBase = 50;
    private boolean scrolling = false;
    private int sampleStep = 10;
    private float scrollSpeed = 5;
    private float currentHeight = 8;
    private float targetHeight = 1;

    private long timeOffset = 500;
    private float barWidth = 5;
    private float barGap = 8;
    private float barThickness = 2;
    private LinkedList<Rect> bars = new LinkedList<>();
    private boolean needsClear = false;
    private boolean running = false;


    public RecordLineView(Context context) {
        super(context);
        initPaint();
    }

    public RecordLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    private void drawBars(Canvas canvas) {

        // A pending clear paints the background and returns, so that frame draws no bars and does
        // not scroll.
        if (needsClear) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawColor(Color.parseColor("#29292a"));
            needsClear = false;
            return;
        }
        //累计达到一次固定长度后生成一个新的 Rect
        int gap = (int) (barGap + barWidth);
        // A bar is added when timeOffset mod 13 is below 6. With a step of 5 this can happen on
        // one or two frames per 13 px: 520 and 525 both qualify, but 530 does not.
        if (timeOffset % gap < 6) {
            // After the translate below, the bar's left edge is at -15 + timeOffset mod 13 on
            // screen. Its half-height is currentHeight / 2 plus 1, or just 1 when currentHeight is
            // exactly the floor of 10.
            Rect bar = new Rect(
                    (int) (-timeOffset - barWidth - 10 + (timeOffset % gap)), (int) (getHeight() / 2 - barThickness / 2 - (currentHeight == 10 ? 0 : (currentHeight / 2))),
                    (int) (-timeOffset - 10 + (timeOffset % gap)), (int) (getHeight() / 2 + barThickness / 2 + (currentHeight == 10 ? 0 : (currentHeight / 2))));
            // Drops the oldest bar once the list exceeds the view width in bars plus 2, so a 1080
            // px view holds at most 86 bars.
            if (bars.size() > (float) getWidth() / (barGap + barWidth) + 2) {
                bars.remove(0);
            }
            bars.add(bar);
        }


        canvas.translate(timeOffset, 0);
        for (int i = bars.size() - 1; i >= 0; i--) {
            canvas.drawRect(bars.get(i), paint);
        }

        updateScroll();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(activeColor);
        paint.setAntiAlias(true);

        paint.setStrokeWidth(2);
    }

    /**
     * Growing and decaying never happen in the same frame. While below target and flagged, height
     * grows by getHeight() / 30 per frame. After that it shrinks by the same step, or by half when
     * under one step, and snaps to 10 at or below 10.
     */
    private void updateScroll() {
        timeOffset += scrollSpeed;

        //提高流畅度，逐步到达目标位置
        if (currentHeight < targetHeight && scrolling) {
            currentHeight += getHeight() / 30;
        } else {

            scrolling = false;

            if (currentHeight <= 10) {
                currentHeight = 10;
            } else {
                if (currentHeight < getHeight() / 30)
                    currentHeight -= getHeight() / 30 / 2;
                else
                    currentHeight -= getHeight() / 30;

            }
        }
    }

    /**
     * invalidate runs before the bars are cleared, but the draw it requests only paints the
     * background.
     */
    public void reset() {
        needsClear = true;
        running = false;
        invalidate();
        bars.clear();
    }

    public void invalidateIfRunning() {
        if (!running) return;
        postInvalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBars(canvas);
        invalidateIfRunning();
    }


    public void setVolume(int volume) {
        // The threshold is 50 * 4 / 25 = 8, and the target is getHeight() * volume / 100; volume
        // 40 on a 200 px view gives 80.
        if (volume > volumeBase * volumeScale / 25) {
            scrolling = true;
            targetHeight = getHeight() * volume / 2 / volumeBase;
        }
    }


}
