package app.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Helper for accessing features in {@link MenuItem}.
 */
public final class MenuItemUtils {

    /**
     * Sets the content description, used for accessibility support.
     *
     * @param menu the menu item
     * @param contentDescription the content description for the view
     * @return This Item so additional setters can be called.
     */
    @NonNull
    public static MenuItem setContentDescription(SupportMenuItem menu,
            @Nullable CharSequence contentDescription) {
        // Delegates directly. A null menu throws NullPointerException, and the item's own return
        // value is passed back.
        return menu.setContentDescription(contentDescription);
    }

    /**
     * Sets the tooltip text.
     *
     * @param menu the menu item
     * @param tooltipText the tooltip text for the view
     * @return This Item so additional setters can be called.
     */
    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem menu,
            @Nullable CharSequence tooltipText) {
        // Same direct delegation. A null tooltip is passed through unchanged.
        return menu.setTooltipText(tooltipText);
    }
}
