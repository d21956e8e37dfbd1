// Stand-in for DiscreteScrollView's InfiniteScrollAdapter (com.yarolegovich:discrete-scrollview, not served
// here): repeats the wrapped adapter's items without end, starting in the middle at its first item.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int RANGE = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;

    public InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    /** The wrapped adapter's position shown at {@code position}. */
    public int getRealPosition(int position) {
        int count = getRealItemCount();
        return count == 0 ? 0 : Math.floorMod(position - firstPosition(), count);
    }

    /** The position in the middle of the range that shows the wrapped adapter's first item. */
    int firstPosition() {
        int count = getRealItemCount();
        return count == 0 ? 0 : RANGE - RANGE % count;
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Accepts any RecyclerView. The library's adapter throws unless it is attached to a
        // DiscreteScrollView.
        super.onAttachedToRecyclerView(recyclerView);
        if (getRealItemCount() > 0) recyclerView.scrollToPosition(firstPosition());
    }
}
