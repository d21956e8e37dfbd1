/*
 * Title bar with a search icon on the right. Tapping the icon hides the right area and shows and
 * expands the SearchView built in createContentView.
 */
package ai.ling.luka.app.unit.countrycode

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.extension.styleView
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import android.content.Context
import android.view.View
import android.widget.SearchView
import org.jetbrains.anko.backgroundColor

class CountryCodeSearchTitleBar(ctx: Context) : BaseTitleBar(ctx) {
    /**
     * Assigned in createContentView, so the right-click handler and outside callers need that
     * method to have run first.
     */
    lateinit var searchView: SearchView

    init {
        setRightBtnIconRes(R.drawable.icon_search)
        setOnRightClick {
            setRightAreaVisibility(View.GONE)
            searchView.visibility = View.VISIBLE
            searchView.onActionViewExpanded()
        }
    }

    override fun createContentView(): View {
        // The SearchView is given the main theme background and shared styling.
        searchView = SearchView(context).also {
            it.backgroundColor = ResourceManager.color(AppColor.MAIN_THEME)
            it.styleView()
        }
        return searchView
    }
}
