/*
 * Draws a list of items as text rows centred on a middle row and turns drags and flings into one
 * scroll offset, scrollY. Drawing, touch and settling all map that offset to an item by dividing
 * by the row height, which comes from the current font metrics plus itemSpace. A drag moves the
 * offset directly. On release, the end point of a possible fling is rounded to a whole row, and
 * the Scroller animates there through computeScroll. Once the animation is done, the selection is
 * fixed and the OnItemSelectedListener is told. OnWheelChangeListener hears each offset change,
 * each new row under the middle while scrolling, and each state change.
 */
package ai.ling.skel.view.DatePicker;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag or fling it, it settles on one item in the middle row and
 * reports it. Optional: cyclic items, a curved (drum) look, fading rows, indicator lines.
 */
public class WheelPicker extends View {

    /**
     * These states are reported through onWheelScrollStateChanged: at rest, finger moving the
     * wheel, or animating toward a row.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    /**
     * The tracker is obtained at the first touch event and recycled on up or cancel, so it lives
     * for one gesture only.
     */
    private VelocityTracker tracker;
    private final int minFling;
    private final int maxFling;

    private List data = new ArrayList();
    private int visibleItemCount = 7;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int itemTextSize;
    private int itemSpace;
    private int indicatorSize = 2;
    private int indicatorColor = Color.LTGRAY;
    private boolean indicator;
    private boolean curved;
    private boolean atmospheric;
    private boolean cyclic;
    private boolean sameWidth;
    /**
     * selectedItemPosition changes only when a scroll settles or a position is set.
     * currentItemPosition also follows the row under the middle while moving.
     */
    private int selectedItemPosition;
    private int currentItemPosition;

    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    /** Pixels scrolled: item k sits in the middle row when scrollY == k * itemHeight. */
    private int scrollY;
    private float lastTouchY;
    private int state = SCROLL_STATE_IDLE;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemTextSize = (int) (18 * density);
        itemSpace = (int) (12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(itemTextSize);
        scroller = new Scroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        minFling = conf.getScaledMinimumFlingVelocity();
        maxFling = conf.getScaledMaximumFlingVelocity();
    }

    private int itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Row height is the font's full top-to-bottom box plus itemSpace, and never below 1 so
        // that dividing by it stays defined. For example, a 24 px font box with 12 px space gives
        // 36 px rows.
        return Math.max(1, (int) (fm.bottom - fm.top) + itemSpace);
    }

    private int count() {
        return data == null ? 0 : data.size();
    }

    /**
     * Maps any index, negative ones included, into 0 to n-1. With n = 5, -1 becomes 4 and 7
     * becomes 2. Empty data gives 0.
     */
    private int wrap(int index) {
        int n = count();
        if (n == 0) return 0;
        int r = index % n;
        return r < 0 ? r + n : r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every row is as wide as the widest item, so the wheel does not change width as it turns.
        float textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(data.get(i))));
        }
        // Height asks for visibleItemCount rows, and at least one.
        int rows = Math.max(1, visibleItemCount);
        int wantedHeight = rows * itemHeight();
        // Rows spread around half a drum of that length show only a diameter, which is 2/π as
        // tall. For example, 7 rows of 36 px give 252 px flat and 160 px curved.
        if (curved) wantedHeight = (int) (wantedHeight * 2 / Math.PI);
        // resolveSize lets an exact or at-most size from the parent win over the wanted width and
        // height.
        int width = resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(wantedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        int itemH = itemHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        // half is the distance from the centre line to the top padding edge. Row distances are
        // scaled against it for fading and for the drum angle.
        float half = Math.max(1f, centerY - getPaddingTop());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyph box on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        if (n > 0) {
            // middle is the index nearest the centre. reach is half the visible rows plus two, so
            // partly visible edge rows are drawn too. For example, 7 visible rows give reach 5, so
            // indexes middle-5 through middle+5 are drawn.
            int middle = Math.round(scrollY / (float) itemH);
            int reach = visibleItemCount / 2 + 2;
            for (int k = middle - reach; k <= middle + reach; k++) {
                // Without cyclic, indexes outside the data are skipped, leaving blank space above
                // the first item and below the last. With cyclic, wrap repeats the list.
                if (!cyclic && (k < 0 || k >= n)) continue;
                float dy = k * itemH - scrollY;
                // A row more than one row height beyond the edge is not drawn.
                if (Math.abs(dy) > half + itemH) continue;
                float ratio = Math.min(1f, Math.abs(dy) / half);
                // Only the row within half a row of the centre gets the selected colour.
                paint.setColor(Math.abs(dy) < itemH / 2f ? selectedItemTextColor : itemTextColor);
                // With atmospheric on, alpha falls linearly from 255 at the centre to 51 at the
                // edge.
                if (atmospheric) paint.setAlpha((int) (255 * (1f - ratio * 0.8f)));
                float y = centerY + dy;
                canvas.save();
                if (curved) {
                    // The distance becomes an angle from -90 to 90 degrees. The row is placed at
                    // the centre plus sin(angle) times half and tilted about the X axis, so rows
                    // bunch and lean toward the edges. For example, dy = half / 2 gives 45 degrees
                    // and y is about the centre plus 0.707 times half.
                    float degree = Math.max(-90f, Math.min(90f, dy / half * 90f));
                    y = centerY + (float) (Math.sin(Math.toRadians(degree)) * half);
                    camera.save();
                    camera.rotateX(-degree);
                    camera.getMatrix(matrix);
                    camera.restore();
                    // Translating before and after makes the camera rotation pivot on this row's
                    // own line instead of the canvas origin.
                    matrix.preTranslate(-centerX, -y);
                    matrix.postTranslate(centerX, y);
                    canvas.concat(matrix);
                }
                // wrap turns a cyclic index into a data index. Non-cyclic indexes are already in
                // range here.
                canvas.drawText(String.valueOf(data.get(wrap(k))), centerX, y + baselineShift, paint);
                canvas.restore();
            }
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            paint.setAlpha(255);
            // The two indicator bars sit just outside the centre row's top and bottom edges.
            float top = centerY - itemH / 2f;
            float bottom = centerY + itemH / 2f;
            canvas.drawRect(getPaddingLeft(), top - indicatorSize, getWidth() - getPaddingRight(), top, paint);
            canvas.drawRect(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom + indicatorSize, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored when the view is disabled or empty. Otherwise returning true keeps
        // the rest of the gesture coming here.
        if (!isEnabled() || count() == 0) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // A touch during an animation stops it where it is, and the next move turns it
                // into a drag.
                scroller.forceFinished(true);
                if (state == SCROLL_STATE_SCROLLING) changeState(SCROLL_STATE_DRAGGING);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                changeState(SCROLL_STATE_DRAGGING);
                // Moving the finger up raises scrollY by the same amount: 20 px up scrolls 20 px
                // further down the list.
                scrollTo(scrollY + (int) (lastTouchY - event.getY()));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                int itemH = itemHeight();
                int target;
                if (Math.abs(velocity) > minFling) {
                    // The fling is started only to learn where it would end. The velocity is
                    // negated because a downward finger lowers scrollY, and bounds of half the int
                    // range leave it effectively unbounded.
                    scroller.fling(0, scrollY, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    target = scroller.getFinalY();
                } else {
                    target = scrollY;
                }
                // The end point is snapped to the nearest row and kept in range. For example, with
                // 36 px rows an end of 100 rounds to row 3, which is 108.
                target = clamp(Math.round(target / (float) itemH) * itemH);
                // The trial fling is dropped and replaced by a 300 ms scroll to the snapped row.
                scroller.forceFinished(true);
                scroller.startScroll(0, scrollY, 0, target - scrollY, 300);
                changeState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs only while animating. When the Scroller is done, the state goes to idle and settle
        // reports the row.
        if (state != SCROLL_STATE_SCROLLING) return;
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            changeState(SCROLL_STATE_IDLE);
            settle();
        }
    }

    private int clamp(int y) {
        // Non-cyclic offsets stay between 0 and the last row's offset. Cyclic offsets grow without
        // bound, and wrap maps them back to items.
        if (cyclic || count() == 0) return y;
        return Math.max(0, Math.min((count() - 1) * itemHeight(), y));
    }

    private void scrollTo(int y) {
        int clamped = clamp(y);
        // An unchanged offset triggers no callbacks and no redraw.
        if (clamped == scrollY) return;
        scrollY = clamped;
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled(scrollY);
        int position = wrap(Math.round(scrollY / (float) itemHeight()));
        if (position != currentItemPosition) {
            currentItemPosition = position;
            if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(position);
        }
        invalidate();
    }

    private void settle() {
        int position = wrap(Math.round(scrollY / (float) itemHeight()));
        selectedItemPosition = position;
        currentItemPosition = position;
        // The listener gets the item and its index, but only when there is data.
        if (onItemSelectedListener != null && count() > 0) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    private void changeState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(newState);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // Null becomes an empty list. The old selection is kept, cut to the new last index, and
        // scrollY jumps to it. For example, selection 30 with a new 28-item list lands on 27.
        int position = Math.max(0, Math.min(selectedItemPosition, count() - 1));
        setSelectedItemPosition(position);
        requestLayout();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        // Jumps with no animation and no listener call. Out-of-range positions are clamped only
        // when there is data.
        if (count() > 0) position = Math.max(0, Math.min(position, count() - 1));
        scroller.forceFinished(true);
        state = SCROLL_STATE_IDLE;
        selectedItemPosition = position;
        currentItemPosition = position;
        scrollY = position * itemHeight();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int count) {
        // Even counts become the next odd number, so there is always one middle row: 6 becomes 7.
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        paint.setTextSize(size);
        // Row height depends on text size, so scrollY is recomputed to keep the selected item
        // centred.
        scrollY = selectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        scrollY = selectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public boolean isIndicator() {
        return indicator;
    }

    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public boolean isCurved() {
        return curved;
    }

    public void setCurved(boolean isCurved) {
        curved = isCurved;
        requestLayout();
        invalidate();
    }

    public boolean isAtmospheric() {
        return atmospheric;
    }

    public void setAtmospheric(boolean hasAtmospheric) {
        atmospheric = hasAtmospheric;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public boolean isSameWidth() {
        return sameWidth;
    }

    public void setSameWidth(boolean hasSameWidth) {
        sameWidth = hasSameWidth;
        requestLayout();
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public OnWheelChangeListener getOnWheelChangeListener() {
        return onWheelChangeListener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }
}
