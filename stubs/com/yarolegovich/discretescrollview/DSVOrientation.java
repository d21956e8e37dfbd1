// Stand-in for DiscreteScrollView's orientation (com.yarolegovich:discrete-scrollview, not served here).
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
