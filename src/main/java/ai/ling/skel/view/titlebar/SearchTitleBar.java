/*
 * Fills the title slot with the inflated title_bar_search layout and hides the back button. Hiding
 * works here because initViews creates the button before it calls createTitleView.
 */
package ai.ling.skel.view.titlebar;

import ai.ling.skel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class SearchTitleBar extends BaseTitleBar {
    private View searchView;

    public SearchTitleBar(Context context) {
        super(context);
    }

    @Override
    protected View createTitleView(Context context) {
        searchView = LayoutInflater.from(context).inflate(R.layout.title_bar_search, null, false);
        hideBackButton();

        return searchView;
    }
}
