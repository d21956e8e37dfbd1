// Stand-in for kareluo PopupMenu's click listener (me.kareluo.ui, not served here).
package me.kareluo.ui;

public class OptionMenuView {

    public interface OnOptionMenuClickListener {
        /** Returns whether the click was handled. */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }
}
