// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served here): a RecyclerView with a
// pull-to-refresh header, header views and a load-more footer; it asks its LoadingListener for more
// when scrolled to its end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 3f;
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final List<View> headerViews = new ArrayList<>();
    private BaseRefreshHeader refreshHeader;
    private View footView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private LoadingListener loadingListener;
    private OnScrollListener headScrollListener;
    private WrapAdapter wrapAdapter;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No refresh header is made here, so pulling does nothing until setRefreshHeader is
        // called; XRecyclerView builds its own arrow header when constructed.
        footView = new LoadingMoreFooter(context);
        footView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Told of the refresh header's pulls as scrolls: dy is the change of the header's visible height, negated. */
    public void setHeadScrollListener(OnScrollListener listener) {
        headScrollListener = listener;
    }

    public void setRefreshHeader(BaseRefreshHeader header) {
        refreshHeader = header;
        notifyWrapper();
    }

    public void setFootView(@NonNull View view) {
        footView = view;
        notifyWrapper();
    }

    public void setFootViewText(String loading, String noMore) {
        if (footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setLoadingHint(loading);
            ((LoadingMoreFooter) footView).setNoMoreHint(noMore);
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        if (footView instanceof LoadingMoreFooter) ((LoadingMoreFooter) footView).setProgressStyle(style);
    }

    public void setArrowImageView(int resId) {
        if (refreshHeader != null) refreshHeader.setArrowImageView(resId);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyWrapper();
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) notifyWrapper();
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getHeadersCountWithRefreshHeader() {
        return headerViews.size() + (hasRefreshHeader() ? 1 : 0);
    }

    public boolean getPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        notifyWrapper();
    }

    public boolean getLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled && footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        notifyWrapper();
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setFooterState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /** Shows the header refreshing and asks the listener to refresh. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            if (refreshHeader != null) refreshHeader.startRefresh();
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        if (refreshHeader != null) refreshHeader.refreshComplete();
        setNoMore(false);
    }

    /** Shows the header refreshing without asking the listener. */
    public void setRefreshState() {
        if (pullRefreshEnabled && refreshHeader != null) refreshHeader.startRefresh();
    }

    /** Ends both a refresh and a load-more, and allows loading more again. */
    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    private boolean hasRefreshHeader() {
        return pullRefreshEnabled && refreshHeader != null;
    }

    private void setFooterState(int state) {
        if (footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setState(state);
        } else if (footView != null) {
            footView.setVisibility(state == LoadingMoreFooter.STATE_COMPLETE ? GONE : VISIBLE);
        }
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.inner;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup innerLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrapAdapter != null && wrapAdapter.isWrapperItem(position)) return grid.getSpanCount();
                    int inner = wrapAdapter == null ? position : position - getHeadersCountWithRefreshHeader();
                    return innerLookup.getSpanSize(inner);
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled) return;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || wrapAdapter == null) return;
        int lastVisible = lastVisiblePosition(layoutManager);
        int total = wrapAdapter.getItemCount();
        boolean refreshing = refreshHeader != null && refreshHeader.getState() >= BaseRefreshHeader.STATE_REFRESHING;
        if (lastVisible >= total - 1 && total > getHeadersCountWithRefreshHeader() + 1 && !isNoMore && !refreshing) {
            isLoadingData = true;
            setFooterState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int max = -1;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) max = Math.max(max, p);
            return max;
        }
        return layoutManager.getItemCount() - 1;
    }

    private boolean isAtTop() {
        return refreshHeader != null && refreshHeader.getParent() != null && refreshHeader.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (hasRefreshHeader() && isAtTop()) {
                    int heightBefore = refreshHeader.getVisibleHeight();
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    int pulled = refreshHeader.getVisibleHeight() - heightBefore;
                    if (headScrollListener != null && pulled != 0) headScrollListener.onScrolled(this, 0, -pulled);
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (hasRefreshHeader() && isAtTop() && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /** Puts the refresh header, the header views and the footer around the caller's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // The callers notify their adapter at list positions, the refresh header and header views counted. A range
            // reaching a header or the footer (a caller counting one header row more) is a change of the whole list:
            // RecyclerView would otherwise animate that row out and make a second holder for its one view meanwhile.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    if (isInnerRange(start, count)) notifyItemRangeChanged(start, count); else notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    if (isInnerRange(start, count)) notifyItemRangeChanged(start, count, payload); else notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    if (isInnerRange(start, count)) notifyItemRangeInserted(start, count); else notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    if (isInnerRange(start, 0)) notifyItemRangeRemoved(start, count); else notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // Any move rebuilds the whole list here, where XRecyclerView passes the move
                    // on as a single item move.
                    notifyDataSetChanged();
                }
            });
        }

        /** Whether rows start..start+count-1 are the caller's rows as they are now (a removal: count 0, the rows began within them). */
        boolean isInnerRange(int start, int count) {
            return start >= getHeadersCountWithRefreshHeader() && start + count <= getHeadersCountWithRefreshHeader() + inner.getItemCount();
        }

        boolean isWrapperItem(int position) {
            return position < getHeadersCountWithRefreshHeader() || position >= getHeadersCountWithRefreshHeader() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The refresh header takes a row only while pull refresh is on and a header is set;
            // XRecyclerView always keeps it at row 0, so list positions here can be one lower than
            // there.
            return getHeadersCountWithRefreshHeader() + inner.getItemCount() + (loadingMoreEnabled && footView != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int offset = 0;
            if (hasRefreshHeader()) {
                if (position == 0) return TYPE_REFRESH_HEADER;
                offset = 1;
            }
            if (position - offset < headerViews.size()) return TYPE_HEADER_BASE + position - offset;
            int innerPos = position - getHeadersCountWithRefreshHeader();
            if (innerPos < inner.getItemCount()) return inner.getItemViewType(innerPos);
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int innerPos = position - getHeadersCountWithRefreshHeader();
            return innerPos >= 0 && innerPos < inner.getItemCount() ? inner.getItemId(innerPos) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) return new SimpleHolder(detached(refreshHeader));
            if (viewType == TYPE_FOOTER) return new SimpleHolder(detached(footView));
            if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < headerViews.size()) {
                return new SimpleHolder(detached(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detached(View view) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int innerPos = position - getHeadersCountWithRefreshHeader();
            if (!isWrapperItem(position)) inner.onBindViewHolder(holder, innerPos);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int innerPos = position - getHeadersCountWithRefreshHeader();
            if (!isWrapperItem(position)) inner.onBindViewHolder(holder, innerPos, payloads);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) inner.onViewRecycled(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (holder instanceof SimpleHolder && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            if (!(holder instanceof SimpleHolder)) inner.onViewAttachedToWindow(holder);
        }
    }
}
