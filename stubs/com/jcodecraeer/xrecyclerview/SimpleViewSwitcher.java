// Stand-in for XRecyclerView's SimpleViewSwitcher (com.jcodecraeer:xrecyclerview, not served here):
// a frame that shows one view at a time.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public void setView(View view) {
        removeAllViews();
        if (view != null) addView(view);
    }
}
