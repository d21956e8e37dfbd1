// Stand-in for ScrollablePanel's adapter (com.kelin.scrollablepanel:library, not served here): a table of
// rows and columns whose row 0 and column 0 are the panel's fixed headers.
package com.kelin.scrollablepanel.library;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
}
