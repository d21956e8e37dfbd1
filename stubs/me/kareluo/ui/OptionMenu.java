// Stand-in for kareluo PopupMenu's menu item (me.kareluo.ui, not served here).
package me.kareluo.ui;

public class OptionMenu {

    private final CharSequence title;

    public OptionMenu(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
