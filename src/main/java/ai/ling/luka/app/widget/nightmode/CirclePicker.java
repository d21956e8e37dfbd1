/*
 * Draws a circular range picker: a grey ring around a scaled center image, a gradient arc from a
 * start angle to an end angle measured clockwise from twelve o'clock, and a thumb bitmap at each
 * end. Angles are held in startAngle and endAngle on a 0 to maxValue scale and reduced mod 360
 * into startDegree and endDegree, from which the thumb pixel positions are computed. onMeasure
 * fixes the center and places the thumbs, and onDraw paints from those fields. A touch down picks
 * the start thumb, the end thumb or the arc; moves then rotate one or both angles in 2.5 degree
 * steps, and the OnTimerChangeListener is told each new pair.
 */
package ai.ling.luka.app.widget.nightmode;

import ai.ling.luka.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import listener.OnTimerChangeListener;

public class CirclePicker extends View {
    private int centerX, centerY;       // 父布局中心xy坐标
    private int diameter;               // 圆直径
    private int radius;                 // 圆半径
    /**
     * Upper bound of the angle scale. Angles wrap modulo this value, but drawing reduces them
     * modulo 360, so with the default of 720 two values share each ring position.
     */
    private int maxValue;               // 总数值
    private int strokeWidth;            // 圆环线宽
    private int thumbSize;              // 滑块的大小
    private int ringColor;              // 圆环颜色
    private int centerSize;              // 中心图像的大小
    private float startAngle;           // 起始角度
    private float endAngle;             // 结束角度
    private int touchTarget;            // 则标识当前触摸的是起始滑块或结束滑块或弧线
    private static final int TOUCH_START_THUMB = 1;
    private static final int TOUCH_END_THUMB = 2;
    private static final int TOUCH_ARC = 3;
    private float startDegree;          // 起始角度（0-360）
    private float endDegree;            // 结束角度（0-360）
    /**
     * Pixel centers of the thumbs, computed from startDegree and endDegree and used both for
     * drawing and for hit testing.
     */
    private float startThumbX, startThumbY;
    private float endThumbX, endThumbY;
    /**
     * Previous touch point of an arc drag; set on ACTION_DOWN and advanced only when the arc
     * actually moves.
     */
    private float lastTouchX, lastTouchY;
    private Bitmap centerBitmap;
    private Bitmap startThumbBitmap;
    private Bitmap endThumbBitmap;
    private Paint ringPaint;            // 圆环的画笔
    private Paint arcPaint;             // 弧线的画笔
    private Paint startThumbPaint;      // 起始滑块画笔
    private Paint endThumbPaint;        // 结束滑块画笔
    private Paint bitmapPaint;          // 图像画笔
    private Context context;
    private OnTimerChangeListener listener;
    private int startColor;
    private int endColor;
    /**
     * Rebuilt with arcRect on every onDraw, since both depend on the center and radius found
     * during layout.
     */
    private LinearGradient gradient;
    private RectF arcRect;

    public CirclePicker(Context context) {
        this(context, null);
    }

    /**
     * Swaps the thumb bitmaps and the gradient and thumb fill colors, and initPaints rebuilds
     * every paint so the new colors take effect. thumbSize and strokeWidth are not recomputed
     * here, so the new bitmaps are placed using sizes measured from the attribute bitmaps.
     */
    public void setBtnRes(int startThumb, int endThumb, int gradientStart, int gradientEnd) {
        this.startThumbBitmap = BitmapFactory.decodeResource(getResources(), startThumb);
        this.endThumbBitmap = BitmapFactory.decodeResource(getResources(), endThumb);
        this.startColor = gradientStart;
        this.endColor = gradientEnd;
        initPaints();
        invalidate();
    }

    public CirclePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context must be stored before readAttributes, which reads display metrics through it, and
     * readAttributes must run before initPaints, which uses the colors and stroke width it sets.
     */
    public CirclePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs, defStyleAttr);
        initPaints();
        resetTouchState();
    }

    /**
     * Example: a 200 by 100 source with a 300 by 300 target is scaled by 1.5 horizontally and by 3
     * vertically.
     */
    public Bitmap scaleBitmap(Bitmap bitMap, int targetWidth, int targetHeight) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        Matrix matrix = new Matrix();
        // The bitmap is scaled to exactly targetWidth by targetHeight, ignoring aspect ratio, with filtering on.
        matrix.postScale(targetWidth / (float) (width), targetHeight / (float) (height));

        return Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
    }


    /**
     * The view diameter is built from its parts: the center image is scaled to a square of screen
     * width minus 150dp, and the ring width defaults to the largest thumb side plus block.
     * Example: a 1080 px screen at density 3 gives 1080 - 450 = 630 px for the image; with 60 px
     * thumbs and block 8 the stroke is 68 and the diameter 630 + 136 = 766.
     */
    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CirclePicker, defStyle, 0);
        maxValue = array.getInt(R.styleable.CirclePicker_cp_maxValue, 720);

        startAngle = array.getFloat(R.styleable.CirclePicker_cp_startAngle, 0);
        endAngle = array.getFloat(R.styleable.CirclePicker_cp_endAngle, 180);
        // Only values above maxValue are wrapped; a value equal to maxValue is kept.
        if (startAngle > maxValue) startAngle = startAngle % maxValue;
        if (endAngle > maxValue) endAngle = endAngle % maxValue;


        int startThumbResId, endThumbResId, centerImageResId;

        startThumbResId = array.getResourceId(R.styleable.CirclePicker_cp_startThumb, R.drawable.ic_circle_picker_start_off);
        startThumbBitmap = BitmapFactory.decodeResource(getResources(), startThumbResId);

        endThumbResId = array.getResourceId(R.styleable.CirclePicker_cp_endThumb, R.drawable.ic_circle_picker_end_off);
        endThumbBitmap = BitmapFactory.decodeResource(getResources(), endThumbResId);

        // Both thumb bitmaps are centered on their thumb point using this one size, the largest
        // side of either.
        thumbSize = Math.max(Math.max(startThumbBitmap.getWidth(), startThumbBitmap.getHeight()),
                Math.max(endThumbBitmap.getWidth(), endThumbBitmap.getHeight()));

        int block = array.getInt(R.styleable.CirclePicker_cp_block, 8);
        strokeWidth = array.getInt(R.styleable.CirclePicker_cp_strokeWidth, thumbSize + block);
        centerImageResId = array.getResourceId(R.styleable.CirclePicker_cp_centerImage, R.drawable.img_circle_picker_center);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float dp = dm.density;
        int widthInPixels = dm.widthPixels;
        float wid = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, dm);

        Bitmap centerSource = BitmapFactory.decodeResource(getResources(), centerImageResId);
        centerBitmap = scaleBitmap(centerSource, (int) (widthInPixels - wid), (int) (widthInPixels - wid));

        centerSize = Math.max(centerBitmap.getWidth(), centerBitmap.getHeight());

        // The stroke is drawn centered on radius (diameter - strokeWidth) / 2, so its inner edge
        // lies at centerSize / 2, just outside the image, and its outer edge at diameter / 2.
        diameter = centerSize + strokeWidth * 2;    // 视图大小


        ringColor = array.getColor(R.styleable.CirclePicker_cp_ringColor, Color.parseColor("#E1E1E1"));
        startColor = array.getColor(R.styleable.CirclePicker_cp_startColor, Color.parseColor("#C2C2C2"));
        endColor = array.getColor(R.styleable.CirclePicker_cp_endColor, Color.parseColor("#C2C2C2"));
        array.recycle();
    }

    /**
     * Replaces every paint using the current fields; the arc paint gets its shader only in onDraw.
     */
    private void initPaints() {
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setDither(false);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(false);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(strokeWidth);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(false);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

        startThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        startThumbPaint.setDither(false);

        startThumbPaint.setColor(startColor);
        startThumbPaint.setStyle(Paint.Style.FILL);

        endThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        endThumbPaint.setDither(false);

        endThumbPaint.setColor(endColor);
        endThumbPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * The gradient runs diagonally from the top-left to the bottom-right corner of the ring's
     * bounding square, clamped outside it. arcRect is that same square, so drawArc follows the
     * ring's center line.
     */
    private void initGradient() {
        gradient = new LinearGradient(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                startColor, endColor, Shader.TileMode.CLAMP);

        arcRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }


    private void resetTouchState() {
        touchTarget = -1;
    }

    /**
     * hypot is the squared distance from the center and is compared with squared radii to avoid a
     * square root. Points inside the center image or beyond the outer edge are rejected.
     */
    private boolean isOnArc(float x, float y) {
        float distX = Math.abs(centerX - x);
        float distY = Math.abs(centerY - y);
        float hypot = distX * distX + distY * distY;

        if (hypot < (centerSize / 2) * (centerSize / 2)) {
            return false;
        }

        if (hypot > (diameter / 2) * (diameter / 2)) {
            return false;
        }

        // 调用反三角函数atan2求角度,查看当前触摸弧线是否在起始位置到结束位置
        double touchDeg = Math.toDegrees(Math.atan2(centerX - x, y - centerY)) + 180;


        // touchDeg follows the thumbs' clockwise-from-top convention: right gives 90, down 180,
        // left 270 and straight up 360. When end is past start, the arc is the open interval
        // between them. When end is below start, the arc wraps through the top, so only points
        // strictly between end and start are off it: with start 300 and end 60, a touch at 30 is
        // on the arc. Equal degrees fall through to false.
        if (endDegree > startDegree && touchDeg > startDegree && touchDeg < endDegree) {
            return true;
        } else if (endDegree < startDegree) {
            if (touchDeg > endDegree && touchDeg < startDegree) {
                return false;
            } else {

                return true;
            }
        }
        return false;
    }


    /**
     * The hit box is a square of side strokeWidth centered on the thumb. ACTION_DOWN tests the
     * start thumb first, so it wins where the two boxes overlap.
     */
    private boolean isOnStartThumb(float x, float y) {
        float distX = Math.abs(startThumbX - x);
        float distY = Math.abs(startThumbY - y);
        return distX < strokeWidth / 2 && distY < strokeWidth / 2;
    }


    /**
     * Same square test as isOnStartThumb, around the end thumb.
     */
    private boolean isOnEndThumb(float x, float y) {
        float distX = Math.abs(endThumbX - x);
        float distY = Math.abs(endThumbY - y);
        return distX < strokeWidth / 2 && distY < strokeWidth / 2;
    }


    /**
     * Needed after layout and whenever both angles change, since each thumb position is derived
     * from its angle.
     */
    private void refreshThumbs() {
        updateStartAngle();
        updateEndAngle();
    }

    /**
     * Rounds both angles up, never down, to the next multiple of 2.5. Example: 31 % 2.5 = 1, so 31
     * becomes 32.5, and 719 becomes 720, the default maxValue itself. It adjusts both angles, not
     * only the one just changed.
     */
    private void snapToStep() {
        // 每格的角度距离
        float  stepInDegree = 2.5f;

        if (startAngle % stepInDegree != 0) {
            startAngle += (stepInDegree - startAngle % stepInDegree);
        }
        if (endAngle % stepInDegree != 0) {
            endAngle += (stepInDegree - endAngle % stepInDegree);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asking the parent not to intercept on each down keeps a scrolling container from taking
        // over a drag around the ring.
        if (getParent() != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Disallow the touch request for parent scroll on touch of child view
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public float distance(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;

        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }


    /**
     * Example: endAngle 450 gives endDegree 90, the three o'clock point on the ring.
     */
    public void updateEndAngle() {
        this.endDegree = endAngle % 360;
        double radians = Math.toRadians(endDegree);
        double cos = Math.cos(radians);
        updateEndThumb(cos);
    }

    private void updateStartThumb(double cos) {
        startThumbX = thumbX(startDegree, cos);
        startThumbY = thumbY(cos);
    }

    private void updateEndThumb(double cos) {
        endThumbX = thumbX(endDegree, cos);
        endThumbY = thumbY(cos);
    }

    /**
     * sqrt(1 - cos * cos) is the absolute sine, so the side comes from the degree: below 180 the
     * thumb lies right of center, otherwise left, at the ring's center-line radius. Before the
     * first measure the measured width is 0, so onMeasure calls refreshThumbs to place the thumbs
     * again.
     */
    private float thumbX(double degrees, double cos) {
        return (float) (degrees < 180 ?
                getMeasuredWidth() / 2 + Math.sqrt(1 - cos * cos) * (diameter - strokeWidth) / 2 :
                getMeasuredWidth() / 2 - Math.sqrt(1 - cos * cos) * (diameter - strokeWidth) / 2);
    }

    /**
     * Y grows downward, so subtracting cos puts 0 degrees at the top and 180 at the bottom; 90
     * degrees gives cos 0 and the vertical center.
     */
    private float thumbY(double cos) {

        return (float) (getMeasuredHeight() / 2 - cos * (diameter - strokeWidth) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must be set before initGradient, which sizes the gradient and arcRect from it.
        radius = (diameter - strokeWidth) / 2;
        // 画灰色底环
        canvas.drawCircle(centerX, centerY, radius, ringPaint);

        // 画中间图像
        canvas.drawBitmap(centerBitmap, centerX - centerSize / 2, centerY - centerSize / 2, bitmapPaint);

        float sweepAngle = 0;
        float startAt = 0;


        // Canvas angles start at three o'clock and the picker's start at twelve, hence the 90
        // degree offset. In the first branch, start 300 and end 60 give startAt -(60 + 90) = -150,
        // the same point as 300 - 90, and a sweep of 60 + 60 = 120. In the second, start 120 and
        // end 30 sweep 360 - 90 = 270; in the last, start 30 and end 120 sweep 90.
        if (startDegree > 180 && startDegree > this.endDegree) {
            startAt = Math.abs(startDegree - 360) + 90;
            startAt = -startAt;
            sweepAngle = Math.abs(Math.abs(startDegree - 360) + this.endDegree);
        } else if (startDegree > this.endDegree) {
            startAt = startDegree - 90;
            sweepAngle = 360 - (startDegree - this.endDegree);
        } else {
            startAt = startDegree - 90;
            sweepAngle = Math.abs(startDegree - this.endDegree);
        }

        // Equal start and end degrees draw the full ring rather than nothing.
        if (sweepAngle == 0) sweepAngle = 360;

        initGradient();

        arcPaint.setShader(gradient);
        //  画彩色的弧
        canvas.save();
        // The end thumb is drawn after the arc and before the start thumb, so the start thumb
        // shows on top where they overlap, matching the hit-test order. Each thumb is a filled dot
        // as wide as the ring, under its bitmap.
        canvas.drawArc(arcRect, startAt, sweepAngle, false, arcPaint);
        // 画结束滑块圆点
        canvas.drawCircle(endThumbX, endThumbY, strokeWidth / 2, endThumbPaint);
        canvas.drawBitmap(endThumbBitmap, endThumbX - thumbSize / 2, endThumbY - thumbSize / 2, bitmapPaint);

        canvas.drawCircle(startThumbX, startThumbY, strokeWidth / 2, startThumbPaint);
        canvas.drawBitmap(startThumbBitmap, startThumbX - thumbSize / 2, startThumbY - thumbSize / 2, bitmapPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;

        // The view is never smaller than diameter, and an unspecified dimension takes the other
        // dimension's size. Example: an exact width of 1080 with an unspecified height gives a
        // height of max(diameter, 1080).
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = Math.max(diameter, heightSize);
        } else {
            width = Math.max(diameter, widthSize);
        }

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = Math.max(diameter, widthSize);
        } else {
            height = Math.max(diameter, heightSize);
        }

        setMeasuredDimension(width, height);
        // centerX and centerY are set only here, and onDraw, the hit tests and the drag math all
        // read them; the thumbs are refreshed right after.
        centerX = width / 2;
        centerY = height / 2;
        refreshThumbs();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches farther than one stroke width beyond the ring's outer edge go to the default
        // handler. This check runs for every action, so a move or up out there skips the switch
        // below.
        float touchDistance = distance(event.getX(), event.getY(), centerX, centerY);
        if (touchDistance > diameter / 2 + strokeWidth) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float y = event.getY();


        switch (event.getAction()) {
            // A down on nothing returns false, so this view gets no further events from that
            // gesture.
            case MotionEvent.ACTION_DOWN: {
                if (isOnStartThumb(x, y)) {
                    touchTarget = TOUCH_START_THUMB;
                } else if (isOnEndThumb(x, y)) {
                    touchTarget = TOUCH_END_THUMB;
                } else if (isOnArc(x, y)) {
                    touchTarget = TOUCH_ARC;
                } else {
                    return false;
                }

                lastTouchX = x;
                lastTouchY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                switch (touchTarget) {
                    case TOUCH_START_THUMB:

                        // A, B and C define the line through the center and the thumb. D1 is the
                        // touch's signed distance from that line and D2 its signed distance along
                        // the thumb direction, so atan2(D1, D2) is the angle from the thumb to the
                        // touch, clockwise positive, within plus or minus 180. Example: a thumb at
                        // 90 and a finger at 135 give 45, moving startAngle from 90 to 135.
                        float startThumbA = centerY - startThumbY;
                        float startThumbB = startThumbX - centerX;
                        float startThumbC = startThumbY * centerX - centerY * startThumbX;

                        double startD1 = (startThumbA * x + startThumbB * y + startThumbC) / Math.sqrt(startThumbA * startThumbA + startThumbB * startThumbB);
                        float startThumbC2 = -startThumbB * centerX + centerY * startThumbA;
                        double startD2 = (startThumbB * x - startThumbA * y + startThumbC2) / Math.sqrt(startThumbA * startThumbA + startThumbB * startThumbB);

                        double startRotateAngle = Math.toDegrees(Math.atan2(startD1, startD2));

                        // Flooring and then snapping up returns a small backward move to its step:
                        // 90 plus floor(-0.3) gives 89, which snapToStep brings back to 90.
                        float flooredStartAngle = (float) Math.floor(startRotateAngle);
                        startAngle += flooredStartAngle;

                        // A negative result gets maxValue added once; any other wraps modulo
                        // maxValue. Example: 0 moved by -10 becomes 710 with the default 720.
                        if (startAngle < 0) {
                            startAngle += maxValue;
                        } else {
                            startAngle = startAngle % maxValue;
                        }
                        snapToStep();
                        // The listener sees both angles after snapping, before the thumb is moved
                        // on screen.
                        if (listener != null) {
                            listener.onStartTimeChanged(startAngle, endAngle);
                        }
                        updateStartAngle();
                        invalidate();
                        break;
                    case TOUCH_END_THUMB:
                        // Same rotation as for the start thumb, measured from the end thumb's
                        // position.
                        float endThumbA = centerY - endThumbY;
                        float endThumbB = endThumbX - centerX;
                        float endThumbC = endThumbY * centerX - centerY * endThumbX;

                        double endD1 = (endThumbA * x + endThumbB * y + endThumbC) / Math.sqrt(endThumbA * endThumbA + endThumbB * endThumbB);
                        float endThumbC2 = -endThumbB * centerX + centerY * endThumbA;
                        double endD2 = (endThumbB * x - endThumbA * y + endThumbC2) / Math.sqrt(endThumbA * endThumbA + endThumbB * endThumbB);

                        double endRotateAngle = Math.toDegrees(Math.atan2(endD1, endD2));

                        float flooredEndAngle = (float) Math.floor(endRotateAngle);
                        endAngle += flooredEndAngle;

                        if (endAngle < 0) {
                            endAngle += maxValue;
                        } else {
                            endAngle = endAngle % maxValue;
                        }
                        snapToStep();
                        if (listener != null) {
                            listener.onEndTimeChanged(startAngle, endAngle);
                        }
                        updateEndAngle();
                        invalidate();
                        break;
                    case TOUCH_ARC:
                        // An arc drag is measured against the previous touch point, not a thumb,
                        // and lastTouch is updated below. Each move therefore adds only the
                        // increment, and both ends shift by the same angle rounded to the 2.5
                        // degree step. A move under half a step leaves lastTouch in place.
                        float arcA = centerY - lastTouchY;
                        float arcB = lastTouchX - centerX;
                        float arcC = lastTouchY * centerX - centerY * lastTouchX;

                        double arcD1 = (arcA * x + arcB * y + arcC) / Math.sqrt(arcA * arcA + arcB * arcB);
                        float arcC2 = -arcB * centerX + centerY * arcA;
                        double arcD2 = (arcB * x - arcA * y + arcC2) / Math.sqrt(arcA * arcA + arcB * arcB);

                        double rotateAngle = Math.round(Math.toDegrees(Math.atan2(arcD1, arcD2)) / 2.5) * 2.5;
                        if (rotateAngle == 0) break;

                        // Both ends take the same rotation and each wraps with the rule used for a
                        // single thumb.
                        startAngle += rotateAngle;

                        if (startAngle < 0) {
                            startAngle += maxValue;
                        } else {
                            startAngle = startAngle % maxValue;
                        }

                        endAngle += rotateAngle;

                        if (endAngle < 0) {
                            endAngle += maxValue;
                        } else {
                            endAngle = endAngle % maxValue;
                        }

                        snapToStep();

                        if (listener != null) {
                            listener.onRangeMoved(startAngle, endAngle);
                        }

                        // Both thumbs moved, so both positions are recomputed before lastTouch is
                        // advanced.
                        refreshThumbs();
                        lastTouchX = x;
                        lastTouchY = y;
                        invalidate();
                        break;
                }
                return true;
            }
            // Clearing the target means a later move without a new down matches no case and
            // changes nothing.
            case MotionEvent.ACTION_UP: {
                resetTouchState();
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                resetTouchState();
                return true;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Start counterpart of updateEndAngle: reduces startAngle modulo 360 and places the start
     * thumb.
     */
    public void updateStartAngle() {
        this.startDegree = startAngle % 360;
        double radians = Math.toRadians(startDegree);
        double cos = Math.cos(radians);
        updateStartThumb(cos);
    }


    /**
     * A negative value gets maxValue added once, so -30 becomes 690 with the default 720. An end
     * equal to maxValue stays maxValue, while a start equal to maxValue becomes 0; both draw at
     * the same ring point.
     */
    public void setInitialTime(float start, float end) {
        startAngle = start < 0 ? start + maxValue : start % maxValue;
        endAngle = end < 0 ? end + maxValue : (end == maxValue ? maxValue : end % maxValue);
        snapToStep();
        if (listener != null) {
            listener.onInitialTime(startAngle, endAngle);
        }

        refreshThumbs();
        invalidate();
    }

    /**
     * Takes effect only while no listener is set, and later calls are ignored. It snaps the
     * current angles and reports them at once through onInitialTime, so the caller gets the
     * starting values without waiting for a touch.
     */
    public void setOnTimerChangeListener(OnTimerChangeListener listener) {
        if (this.listener == null) {
            this.listener = listener;
            snapToStep();
            this.listener.onInitialTime(startAngle, endAngle);
        }
    }

}
