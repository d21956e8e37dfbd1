// Stand-in for ScrollablePanel (com.kelin.scrollablepanel:library, not served here): shows a PanelAdapter's
// table with its first row fixed at the top and its first column fixed at the left; the rest scrolls both
// ways and the headers follow it.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollablePanel extends LinearLayout {

    private PanelAdapter adapter;
    private final FrameLayout corner;
    private final HorizontalScrollView headerScroll;
    private final LinearLayout headerRow;
    private final ScrollView leftScroll;
    private final LinearLayout leftColumn;
    private final ScrollView contentScroll;
    private final HorizontalScrollView contentHorizontal;
    private final LinearLayout contentRows;

    public ScrollablePanel(Context context, PanelAdapter adapter) {
        this(context, (AttributeSet) null);
        setPanelAdapter(adapter);
    }

    public ScrollablePanel(Context context) {
        this(context, (AttributeSet) null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        corner = new FrameLayout(context);
        top.addView(corner);
        headerScroll = new HorizontalScrollView(context);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerRow = new LinearLayout(context);
        headerScroll.addView(headerRow);
        top.addView(headerScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout body = new LinearLayout(context);
        leftScroll = new ScrollView(context);
        leftScroll.setVerticalScrollBarEnabled(false);
        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        leftScroll.addView(leftColumn);
        body.addView(leftScroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        contentScroll = new ScrollView(context);
        contentHorizontal = new HorizontalScrollView(context);
        contentRows = new LinearLayout(context);
        contentRows.setOrientation(VERTICAL);
        contentHorizontal.addView(contentRows);
        contentScroll.addView(contentHorizontal);
        body.addView(contentScroll, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        // Touches on the headers are not scrolled there: the content scrolls and the headers follow it.
        headerScroll.setOnTouchListener((v, e) -> true);
        leftScroll.setOnTouchListener((v, e) -> true);
        contentHorizontal.setOnScrollChangeListener((v, x, y, ox, oy) -> headerScroll.scrollTo(x, 0));
        contentScroll.setOnScrollChangeListener((v, x, y, ox, oy) -> leftScroll.scrollTo(0, y));
    }

    public void setPanelAdapter(PanelAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /** Builds every cell again from the adapter. */
    public void notifyDataSetChanged() {
        // Unlike the library, whose headers and content are RecyclerViews that create and recycle
        // only the cells in view, every call here creates and binds a view holder for every cell
        // at once and keeps them all.
        corner.removeAllViews();
        headerRow.removeAllViews();
        leftColumn.removeAllViews();
        contentRows.removeAllViews();
        if (adapter == null) return;
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        for (int row = 0; row < rows; row++) {
            LinearLayout contentRow = null;
            if (row > 0) {
                contentRow = new LinearLayout(getContext());
                contentRows.addView(contentRow);
            }
            for (int column = 0; column < columns; column++) {
                ViewGroup parent = row == 0 ? (column == 0 ? corner : headerRow) : (column == 0 ? leftColumn : contentRow);
                parent.addView(cell(parent, row, column));
            }
        }
    }

    private View cell(ViewGroup parent, int row, int column) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(row, column));
        adapter.onBindViewHolder(holder, row, column);
        View view = holder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(parent instanceof FrameLayout ? new FrameLayout.LayoutParams(width, height) : new LayoutParams(width, height));
        return view;
    }
}
