// Stand-in for jiang IndexRecyclerView's sticky-header adapter (com.jiang.android.lib, not served here):
// items with the same header id share one header.
package com.jiang.android.lib.adapter.expand;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
