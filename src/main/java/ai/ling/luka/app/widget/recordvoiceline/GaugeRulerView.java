/*
 * Draws a horizontal time ruler that scrolls left while running. Ticks are 60 px apart, and every
 * fifth tick is drawn at full alpha and labelled one second later than the previous label. start()
 * sets the running flag and invalidates; each onDraw then calls scroll(), which moves the offset
 * by timeSpace pixels and posts another invalidate. Drawing and scrolling keep feeding each other
 * until stop() or reset() clears the flag. onLayout and reset() place tick 0 at the horizontal
 * centre of the view.
 */
package ai.ling.luka.app.widget.recordvoiceline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GaugeRulerView extends View {
    private Context context;
    private int viewWidth;
    private int viewHeight;
    private Paint linePaint;
    private Paint textPaint;
    private int lineColor = Color.parseColor("#D8D8D8");
    private int textColor = Color.parseColor("#cccccc");
    /**
     * Pixel distance between neighbouring ticks. With a label on every fifth tick, labels sit 300
     * px apart, so at the default timeSpace of 5 px per frame one label passes per second if
     * frames arrive 60 times a second.
     */
    private int tickSpacing = 60;
    private int startTick = 0;      //刻度起始点
    private int maxTick = 60 * 3 * 60; //刻度终点
    private int scrollOffset = 0;          //滚动偏移量
    /**
     * A tick is major when its index is a multiple of ticksPerLabel + 1, which is 0, 5, 10 and so
     * on with the default 4.
     */
    private int ticksPerLabel = 4;  //每n个普通刻度显示一个大刻度
    private int tickHeight = 30;
    private int labelBaseline = 15;
    /**
     * Precomputed text for 0 to maxTick - 1 seconds; onDraw only reaches index maxTick / 5 = 2160.
     */
    private ArrayList<String> labels = new ArrayList<>();
    private int targetScroll = 500;
    private int scrollLimit = 500;
    private float timeSpace = 5;
    private boolean started = false;

    public GaugeRulerView(Context context) {
        this(context, null);
    }

    public GaugeRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        this.context = context;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(5);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(18);
        for (int i = 0; i < maxTick; i++) {
            String str = formatTime(i);
            labels.add(str);
        }
    }

    /**
     * Converts seconds to text: zero or negative gives 00:00, under an hour gives mm:ss, and
     * anything longer gives hh:mm:ss. For example, 3725 gives minute 62, then hour 1, minute 2 and
     * second 3725 - 3600 - 120 = 5, so 01:02:05. Hours above 99 collapse to one fixed string.
     */
    private String formatTime(int time) {
        String str = "";
        if (time <= 0) {
            str = "00:00";
        } else {
            int minute = time / 60;
            if (minute < 60) {
                int second = time % 60;
                str = padTwoDigits(minute) + ":" + padTwoDigits(second);
            } else {
                int hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                int second = time - hour * 3600 - minute * 60;
                str = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            }
        }
        return str;
    }

    /**
     * Prefixes a zero only for 0 to 9; negative values and values of two or more digits come back
     * as plain text.
     */
    private String padTwoDigits(int digit) {
        if (digit >= 0 && digit < 10) {
            return "0" + Integer.toString(digit);
        } else {
            return "" + digit;
        }
    }

    /**
     * Puts tick 0 at the view's horizontal centre and restores the default speed; an offset of
     * -540 on a 1080 px view puts tick 0 at x = 540. Clearing started makes the next scroll()
     * return early, which ends the redraw loop.
     */
    public void reset() {
        int s = (int) (0f - 0.5f * viewWidth);
        timeSpace = 5;
        scrollOffset = s;
        scrollLimit = Integer.MAX_VALUE;
        started = false;
    }

    public void scroll() {
        if (!started) return;
        // The compound assignment truncates the float sum to int, so -540 + 5.7 becomes -534.
        scrollOffset += timeSpace;
        // postInvalidate may be called off the UI thread; the onDraw it triggers calls scroll()
        // again, which keeps the loop alive.
        postInvalidate();
    }

    /**
     * Sets the running flag and invalidates so that the first onDraw starts the scroll loop.
     */
    public void start() {
        scrollLimit = targetScroll;
        started = true;
        invalidate();
    }

    public void stop() {
        scrollLimit = Integer.MAX_VALUE;
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Label index that counts the major ticks passed, including those skipped off-screen. The
        // label at tick i is therefore labels.get(i / 5), so tick 10 shows 00:02.
        int timeIndex = 0;
        for (int i = startTick; i < maxTick + 1; i++) {
            // Screen x of tick i; with an offset of -540, tick 0 is at 540 and tick 9 at 1080.
            int x = (i - startTick) * tickSpacing - scrollOffset;
            // Incremented before the visibility checks so that ticks skipped off-screen still
            // advance the label index.
            if (i != 0 && i % (ticksPerLabel + 1) == 0) {
                timeIndex++;
            }
            // Ticks left of the view are skipped. The first tick past the right edge ends the
            // loop, because x only grows with i.
            if (x < 0) {
                continue;
            } else if (x > viewWidth) {
                break;
            }
            int lineHeight = tickHeight;
            // Minor ticks are faint. Major ticks are opaque and get a label whose baseline is 15
            // px below the tick end, at y = 45.
            linePaint.setAlpha(62);
            if ((i % (ticksPerLabel + 1) == 0)) {
                linePaint.setAlpha(255);
                canvas.drawText(labels.get(timeIndex), x, lineHeight + labelBaseline, textPaint);
            }
            canvas.drawLine(x, 2, x, lineHeight, linePaint);
        }
        // Schedules the next frame while started.
        scroll();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The ruler is recentred only when size or position changes, so a plain relayout keeps the
        // current scroll.
        if (changed) {
            scrollOffset = (int) (0f - 0.5f * getMeasuredWidth());

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //定义宽度的measureSpec，并由测量模式和测量大小组成，前两位是测量模式，后30位是大小。

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            //当宽度确定时，view的宽度就是这个精确值
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            //非精确模式下，取屏幕宽度
            viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Without an exact height, falls back to 200 dp converted to pixels and rounded;
            // density 3 gives 600.
            viewHeight = (int) (200 * context.getResources().getDisplayMetrics().density + 0.5);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Changes the flag without invalidating, so the loop only starts or stops at the next draw.
     */
    public void setStart(boolean start) {
        started = start;
    }


    /**
     * Pixels advanced per frame by scroll().
     */
    public void setTimeSpace(float timeSpace) {
        this.timeSpace = timeSpace;
    }

}
