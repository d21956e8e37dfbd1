// Stand-in for GalleryLayoutManager (github.hellocsl:GalleryLayoutManager, not served here): a linear layout
// manager that keeps one item centred, snaps to the nearest item after a fling and can start at a given item.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        pendingPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (recyclerView == null || getChildCount() == 0) return;
        // Pads both ends by half the free space around one item, so the first and last items can be centred too.
        View child = getChildAt(0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int space = horizontal ? getWidth() - getDecoratedMeasuredWidth(child) : getHeight() - getDecoratedMeasuredHeight(child);
        int pad = Math.max(0, space / 2);
        int current = horizontal ? recyclerView.getPaddingLeft() : recyclerView.getPaddingTop();
        if (pad != current) {
            recyclerView.post(() -> {
                if (horizontal) {
                    recyclerView.setPadding(pad, recyclerView.getPaddingTop(), pad, recyclerView.getPaddingBottom());
                } else {
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), pad, recyclerView.getPaddingRight(), pad);
                }
            });
        }
        if (pendingPosition != RecyclerView.NO_POSITION && pendingPosition < state.getItemCount()) {
            int position = pendingPosition;
            pendingPosition = RecyclerView.NO_POSITION;
            recyclerView.post(() -> scrollToPositionWithOffset(position, 0));
        }
    }
}
