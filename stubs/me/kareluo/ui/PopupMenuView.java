// Stand-in for kareluo PopupMenuView (me.kareluo.ui, not served here): a popup window with a row (or
// column) of text items shown above its anchor. Built from a menu resource's items, or, given a drawable,
// with that drawable as its background.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class PopupMenuView extends PopupWindow {

    private final Context context;
    private final LinearLayout container;
    private final List<OptionMenu> menuItems = new ArrayList<>();
    private OptionMenuView.OnOptionMenuClickListener listener;

    public PopupMenuView(Context context, int resId) {
        super(context);
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        if (resId != 0 && "menu".equals(context.getResources().getResourceTypeName(resId))) {
            android.widget.PopupMenu inflater = new android.widget.PopupMenu(context, new View(context));
            inflater.inflate(resId);
            Menu menu = inflater.getMenu();
            List<OptionMenu> items = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) items.add(new OptionMenu(menu.getItem(i).getTitle()));
            setMenuItems(items);
        } else if (resId != 0) {
            container.setBackgroundResource(resId);
        }
    }

    public void setMenuItems(List<? extends OptionMenu> items) {
        menuItems.clear();
        menuItems.addAll(items);
        container.removeAllViews();
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menuItems.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(menuItems.get(i).getTitle());
            item.setTextColor(0xFFFFFFFF);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            item.setOnClickListener(v -> {
                // The listener's boolean result is dropped here, so a click never closes the
                // popup; the library dismisses it when the listener returns true.
                if (listener != null) listener.onOptionMenuClick(position, menuItems.get(position));
            });
            container.addView(item);
        }
    }

    public List<OptionMenu> getMenuItems() {
        return menuItems;
    }

    /** LinearLayout.HORIZONTAL or VERTICAL. */
    public void setOrientation(int orientation) {
        container.setOrientation(orientation);
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    /** Shows the menu centred above the anchor, or below it when there is no room above. */
    public void show(View anchor) {
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (anchor.getWidth() - container.getMeasuredWidth()) / 2;
        int y = location[1] - container.getMeasuredHeight();
        if (y < 0) y = location[1] + anchor.getHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }
}
