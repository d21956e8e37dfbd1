// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served here): a RecyclerView
// that snaps one item to its centre, transforms the items by their distance from it and reports the
// centred item and the scroll between items.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;
import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newHolder);
    }

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private final List<ScrollListener<ViewHolder>> scrollListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(view.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        View child = getChildAt(0);
                        int size = child == null ? 1 : Math.max(1, getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight());
                        return Math.max(1, (int) ((long) itemTransitionTimeMillis * Math.abs(dx) / size));
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        // setLayoutManager is not overridden, so a caller can replace this manager; the library
        // throws when given a layout manager of any other type.
        super.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyTransformation();
                notifyScroll();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem();
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            applyTransformation();
            updateCurrentItem();
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransformation();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<ViewHolder> listener) {
        itemChangedListeners.add(listener);
    }

    public void addScrollListener(@NonNull ScrollListener<ViewHolder> listener) {
        scrollListeners.add(listener);
    }

    private boolean horizontal() {
        return layoutManager.getOrientation() == HORIZONTAL;
    }

    private float centre() {
        return horizontal() ? getWidth() / 2f : getHeight() / 2f;
    }

    /** Signed distance of the child's centre from the view's centre, in item sizes. */
    private float offsetOf(View child) {
        float size = horizontal() ? child.getWidth() : child.getHeight();
        if (size == 0) return 0;
        float childCentre = horizontal() ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
        return (childCentre - centre()) / size;
    }

    private View closestChild() {
        View closest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float d = Math.abs(offsetOf(child));
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    private void applyTransformation() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, offsetOf(child))));
        }
    }

    private void notifyScroll() {
        if (scrollListeners.isEmpty()) return;
        View closest = closestChild();
        if (closest == null) return;
        float offset = offsetOf(closest);
        int closestPosition = getChildAdapterPosition(closest);
        int current = currentPosition == NO_POSITION ? closestPosition : currentPosition;
        int next = offset > 0 ? closestPosition - 1 : closestPosition + 1;
        if (closestPosition != current) next = closestPosition;
        float scrollPosition = Math.max(-1f, Math.min(1f, -offset));
        ViewHolder currentHolder = findViewHolderForAdapterPosition(current);
        ViewHolder newHolder = findViewHolderForAdapterPosition(next);
        for (ScrollListener<ViewHolder> listener : scrollListeners) {
            listener.onScroll(scrollPosition, current, next, currentHolder, newHolder);
        }
    }

    private void updateCurrentItem() {
        View closest = closestChild();
        if (closest == null) return;
        int position = getChildAdapterPosition(closest);
        if (position == NO_POSITION || position == currentPosition) return;
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(closest);
        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }
}
