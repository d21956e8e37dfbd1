/*
 * Plays back a precomputed volume waveform. setReadyVolume turns each sample into a vertical bar
 * at a 13 px pitch, starting at the view's centre. drawBars draws only the bars inside the view,
 * then updateScroll shifts timeOffset, the x of bar 0, left for the next frame. onDraw then calls
 * advanceVolume, which posts another invalidate while playing, so start() begins a redraw loop
 * that reset() ends. durationToPixels turns a clip length into a per-frame speed using the display
 * refresh rate read at construction.
 */
package ai.ling.luka.app.widget.recordvoiceline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放时展示音量图
 */
public class PlayLineView extends View {
    /**
     * Read from the hosting Activity's window manager, so the context must be an Activity or the
     * constructor's cast throws.
     */
    Display display;
    float refreshRate;
    private Paint paint;
    private final String logTag = "PlayLineView";
    private int lineColor = Color.WHITE;
    private int playColor = Color.parseColor("#FF8E07");
    private int volumeScale = 4;
    private float volumeBase = 50;
    private boolean scrolling = false;
    private int sampleStep = 7;
    /**
     * Pixels per frame; fractional parts carry over through scrollRemainder.
     */
    private float scrollSpeed = sampleStep;
    private float currentHeight = 8;
    private float targetHeight = 1;
    private int secondLimit = Integer.MAX_VALUE;
    private long timeOffset = 500;
    /**
     * Fractional pixels not yet applied to timeOffset.
     */
    private float scrollRemainder = 0;
    private int startOffset = 0;
    private int viewWidth;
    private float barWidth = 5;
    private float barGap = 8;
    private float barStrokeHeight = 2;
    /**
     * One rect per sample. Tops and bottoms are fixed when the bars are built, and only the left
     * edge moves at draw time.
     */
    private ArrayList<Rect> bars = new ArrayList<>();
    private boolean needsClear = false;
    private boolean ready = false;
    private ArrayList<Float> volumeList = new ArrayList<>();
    private int volumeIndex = 0;
    private int itemCount;//集合元素数目
    private boolean playing = false;

    public PlayLineView(Context context) {
        super(context);
        display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        refreshRate = display.getRefreshRate();
        initPaint();
    }

    public PlayLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        refreshRate = display.getRefreshRate();
        initPaint();

    }

    private void drawBars(Canvas canvas) {

        // After reset() the canvas is cleared and filled with the dark background once.
        if (needsClear) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawColor(Color.parseColor("#29292a"));
            needsClear = false;
        }

        if (bars == null || bars.size() == 0) {
            return;
        }
        int start = 0;
        // With timeOffset -130 the first visible bar is 130 / 13 = 10, whose left edge lands at
        // -130 + 10 * 13 = 0.
        if (timeOffset < 0) {
            //偏移为负时，从第一条可见的竖线开始绘制
            start = (int) ((-timeOffset) / (barWidth + barGap));
        }
        // Last bar index whose left edge is inside the view, capped at the bar count; width 1080
        // and offset -130 give 1210 / 13 = 93.
        int end = (int) ((viewWidth - timeOffset) / (barWidth + barGap));
        if (end > itemCount) {
            end = itemCount;
        }
        List<Rect> childBars = bars;
        for (int i = start; i < end; i++) {
            Rect rect = childBars.get(i);
            // Moves the stored rect to its current x while keeping its top, then draws it as a
            // line of stroke width 4 at its left edge.
            rect.offsetTo((int) (timeOffset + i * (barWidth + barGap)), rect.top);
            canvas.drawLine(
                    rect.left, rect.top,
                    rect.left, rect.bottom, paint);
        }

        // Scrolling happens after drawing, so each frame shows the position computed by the
        // previous frame.
        updateScroll();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setAntiAlias(true);

        paint.setStrokeWidth(4);
    }

    /**
     * Whole pixels of the accumulated speed move the bars left and the fraction is kept. At 7.4 px
     * per frame the moves are 7, 7, 8, leaving 0.4, 0.8, 0.2.
     */
    private void updateScroll() {
        scrollRemainder += scrollSpeed;
        long wholePixels = (long) scrollRemainder;
        timeOffset -= wholePixels;
        scrollRemainder -= wholePixels;
        //提高流畅度，逐步到达目标位置
        if (currentHeight < targetHeight && scrolling) {
            currentHeight += getHeight() / 30;
            return;
        } else {
            scrolling = false;
        }
        // currentHeight is held at a minimum of 10. Above that it shrinks by getHeight() / 30 per
        // frame, using integer division so a 300 px view gives 10, or by half that step once it is
        // under one step.
        if (currentHeight <= 10) {
            currentHeight = 10;
        } else {
            if (currentHeight < getHeight() / 30)
                currentHeight -= getHeight() / 30 / 2;
            else
                currentHeight -= getHeight() / 30;

        }

    }

    /**
     * Pixels per frame needed to scroll measureCount bars past in duration milliseconds. For
     * example, 10000 ms and 100 bars give 1300 px over 10 s, or 130 px/s, about 2.17 px per frame
     * at 60 Hz. A zero duration makes the float division give infinity, or NaN when measureCount
     * is also zero.
     */
    public float durationToPixels(long duration, int measureCount) {
        float total = (duration * 1.0f) / 1000;
        float expectTime = (measureCount * (barWidth + barGap) * 1.0f) / total;
        return expectTime / refreshRate;
    }

    /**
     * Drops the bars, returns bar 0 to the centre and requests a one-time canvas clear. Clearing
     * playing stops the redraw loop at the next advanceVolume.
     */
    @UiThread
    public void reset() {
        needsClear = true;
        bars.clear();
        timeOffset = startOffset;
        invalidate();
        playing = false;
        ready = true;
    }

    /**
     * Posts the next frame only while playing, which is what drives the scroll loop.
     */
    public void advanceVolume() {
        if (!playing) {
            return;
        }
        if (volumeList != null && volumeList.size() > 0) {
            currentHeight = volumeList.get(volumeIndex);
            ++volumeIndex;
        }
        postInvalidate();
    }

    /**
     * Starts the loop and drops any clear still pending from reset().
     */
    public void start() {
        playing = true;
        needsClear = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBars(canvas);
        advanceVolume();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On a size change bar 0 is centred: a 1080 px view gives 540 - 2.5, truncated to 537.
        if (changed) {
            viewWidth = getMeasuredWidth();
            startOffset = (int) (viewWidth / 2 - barWidth / 2);
            timeOffset = startOffset;//确定起始点
        }
    }

    @MainThread
    public void setReadyVolume(ArrayList<Integer> volumeList) {
        timeOffset = startOffset;
        bars = new ArrayList<>();
        ready = true;
        int offset = (int) (viewWidth / 2 - barWidth / 2);
        for (int i = 0; i < volumeList.size(); i++) {
            int volume = volumeList.get(i);
            // Samples below 10 are raised to 10, so every sample exceeds the threshold below of 50
            // * 4 / 25 = 8.
            if (volume < 10) {
                volume = 10;
            }
            currentHeight = volume;
            if (currentHeight > volumeBase * volumeScale / 25) {
                scrolling = true;
                targetHeight = getHeight() * currentHeight / 2 / volumeBase;
            }
            int left = (int) (offset + i * (barWidth + barGap));
            // Each bar spans the centre minus 1 px, plus or minus the sample value, or plus or
            // minus 5 px at the floor of 10. Height 200 and volume 30 give top 69 and bottom 129.
            Rect rect = new Rect(left, (int) (getHeight() / 2 - barStrokeHeight / 2 - (currentHeight <= 10 ? 5 : currentHeight)), (int) (left + barWidth), (int) (getHeight() / 2 - barStrokeHeight / 2 + (currentHeight <= 10 ? 5 : currentHeight)));
            Log.e(logTag, volumeList.get(i) + "setReadyVolume: " + rect.toShortString());
            bars.add(rect);
        }
        // drawBars caps its loop at this count.
        itemCount = bars.size();
        invalidate();
    }

    public void setSecond(int second) {
        this.secondLimit = second;
    }

    /**
     * Sets pixels per frame, for example a value from durationToPixels.
     */
    public void setSpeedIndex(float index) {
        this.scrollSpeed = index;
    }


    /**
     * Only volumes above 8 set a target height of getHeight() * volume / 100; 40 on a 200 px view
     * gives 80.
     */
    public void setVolume(int volume) {
        if (volume > volumeBase * volumeScale / 25) {
            scrolling = true;
            targetHeight = getHeight() * volume / 2 / volumeBase;
        }
    }


}
