// Stand-in for ChipsLayoutManager's per-item gravity (com.beloo.widget:ChipsLayoutManager, not served here).
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    /** Gravity of the item inside its row (Gravity.TOP, CENTER, BOTTOM, ...). */
    int getItemGravity(int position);
}
