// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served here): a flow layout
// manager that places items left to right and starts a new row when the next one does not fit.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Items of a full row keep their place from the start of the row; the only strategy this stand-in has. */
    public static final int STRATEGY_DEFAULT = 1;

    private boolean scrollingEnabled = true;
    private IChildGravityResolver gravityResolver = position -> Gravity.CENTER_VERTICAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean withLastRow;
    private int contentHeight;
    private int scrollOffset;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        /**
         * The strategy is kept in a field the layout never reads, so full rows always stay packed
         * from the start; ChipsLayoutManager can spread or centre them under its other strategies.
         */
        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        /**
         * Kept but never read, so the last row is laid out like every other row;
         * ChipsLayoutManager applies the row strategy to the last row only when this is set.
         */
        public Builder withLastRow(boolean lastRow) {
            withLastRow = lastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int x = left;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        List<Integer> rowPositions = new ArrayList<>();
        List<Integer> rowXs = new ArrayList<>();
        // Every item is bound, added and placed on each pass, on screen or not, and scrolling only
        // shifts them; ChipsLayoutManager recycles views that leave the screen.
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            if (x + w > right && !row.isEmpty()) {
                placeRow(row, rowPositions, rowXs, top, rowHeight);
                top += rowHeight;
                x = left;
                rowHeight = 0;
                row.clear();
                rowPositions.clear();
                rowXs.clear();
            }
            rowXs.add(x);
            row.add(child);
            rowPositions.add(i);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        placeRow(row, rowPositions, rowXs, top, rowHeight);
        contentHeight = top + rowHeight + getPaddingBottom() - getPaddingTop();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        if (scrollOffset != 0) offsetChildrenVertical(-scrollOffset);
    }

    private static int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    private void placeRow(List<View> row, List<Integer> positions, List<Integer> xs, int top, int rowHeight) {
        for (int i = 0; i < row.size(); i++) {
            View child = row.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int space = rowHeight - h - lp.topMargin - lp.bottomMargin;
            int vertical = gravityResolver.getItemGravity(positions.get(i)) & Gravity.VERTICAL_GRAVITY_MASK;
            int dy = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? space : space / 2;
            int x = xs.get(i) + lp.leftMargin;
            int y = top + lp.topMargin + dy;
            layoutDecorated(child, x, y, x + w, y + h);
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
