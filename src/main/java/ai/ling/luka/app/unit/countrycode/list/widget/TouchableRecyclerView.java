/*
 * RecyclerView backed by a CountryCodeAdapter that collapses every open swipe item on a diagonal
 * drag. It records the press point on ACTION_DOWN and compares each ACTION_MOVE against it using
 * the platform touch slop. Every event is still passed to the normal RecyclerView handling, so
 * scrolling continues.
 */
package ai.ling.luka.app.unit.countrycode.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.country.ui.CountryCodeAdapter;

public class TouchableRecyclerView extends RecyclerView {
    private Context context;
    int downX = 0;
    int downY = 0;
    /**
     * Scaled system touch slop in pixels, read once in init.
     */
    int touchSlop;

    public TouchableRecyclerView(Context context) {
        this(context, null);
    }

    public TouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void closeAllSwipeLayouts() {
        // The adapter must be a CountryCodeAdapter, otherwise the cast throws ClassCastException.
        // A null adapter is skipped.
        if (getAdapter() != null) {
            ((CountryCodeAdapter)getAdapter()).closeAllSwipeLayouts();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getX();
                downY = (int) e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) e.getX();
                int moveY = (int) e.getY();
                // 横向和纵向都超过触摸阈值时收起所有侧滑项
                if (Math.abs(downX - moveX) > touchSlop && Math.abs(moveY - downY) > touchSlop) {
                    closeAllSwipeLayouts();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }
}
