/*
 * Article search screen that binds SearchArticleLayout to an activity-scoped
 * SearchArticleViewModel, so fragments of the same activity share its state. On first load it
 * observes the loading, category, error and article streams, then shows the spinner and fetches
 * categories.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.layout.SearchArticleLayout
import ai.ling.luka.app.presenter.SearchArticleViewModel
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.matchParent

class SearchArticleFragment : BaseFragment() {
    private val viewModel: SearchArticleViewModel by activityViewModels()
    private val searchArticleLayout: SearchArticleLayout by lazy {
        SearchArticleLayout(viewModel)
    }

    init {
        generateView {
            addView(searchArticleLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        viewModel.loadingState().observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Each category update also triggers an article refresh, so articles load only after
        // categories arrive.
        viewModel.getCategories().observe(this) {
            searchArticleLayout.updateCategories(it)
            viewModel.refreshArticle()
        }
        viewModel.errorState().observe(this) {
            ToastUtils.showDefault(it.message)
        }
        // Refreshed pages replace the list and later pages are appended; the no-more flag is
        // passed on to the layout.
        viewModel.getRefreshedArticles().observe(this) {
            searchArticleLayout.refreshArticles(it)
        }
        viewModel.getMoreArticles().observe(this) {
            searchArticleLayout.appendArticles(it)
        }
        viewModel.getHasNoMorePage().observe(this) {
            searchArticleLayout.updateNoMore(it)
        }
        // The spinner is shown before the fetch, ahead of any loading state from the view model.
        showLoading()
        viewModel.fetchCategories()
    }
}
