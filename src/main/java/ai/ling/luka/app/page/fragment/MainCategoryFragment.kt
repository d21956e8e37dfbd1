/*
 * Shows the top-level category list and opens a second-level category screen when an item is
 * tapped. On first show the presenter is subscribed and asked for categories of categoryType. It
 * answers through the MainCategoryView callbacks, which show or hide loading, fill the layout or
 * toast an error.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CategoryType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.page.activity.SecondCategoryActivity
import ai.ling.luka.app.page.layout.MainCategoryLayout
import ai.ling.luka.app.presenter.CategoryPresenter
import ai.ling.luka.app.presenter.contract.MainCategoryView
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity

class MainCategoryFragment : BaseFragment(), MainCategoryView {
    /**
     * Read only in onFirstShow, so it must be set before the fragment is first shown if anything
     * other than stories is to be loaded.
     */
    var categoryType: MainCategoryType = MainCategoryType.STORY

    private val layout : MainCategoryLayout by lazy {
        // A tap tracks the RootCategory event and starts SecondCategoryActivity with the tapped
        // categoryId. The type it passes comes from the hosting activity's intent, not from
        // categoryType, and is an empty string when that extra is missing.
        MainCategoryLayout().also { layout ->
            layout.onItemClick = {
                val type = activity
                        ?.intent
                        ?.getStringExtra("main_category_type")
                        .let { id ->
                            when(id) {
                                MainCategoryType.STORY.name -> CategoryType.STORY
                                MainCategoryType.BOOK.name -> CategoryType.BOOK
                                else -> CategoryType.STORY
                            }
                        }
                AnalysisManager.track(
                        AnalysisEventPool2.RootCategory
                )
                activity?.startActivity<SecondCategoryActivity>(
                        "main_category_type" to (activity?.intent?.getStringExtra("main_category_type") ?: ""),
                        "main_category_id" to it.categoryId
                )
            }
        }
    }
    private val presenter : CategoryPresenter by lazy {
        CategoryPresenter(this)
    }

    init {
        // The layout is built with the fragment's context; if context is null when this block
        // runs, no view is added.
        generateView {
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /**
     * The hint text is ignored; only the loading indicator is shown, and hideHint dismisses it.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun showCategoryEmpty() {
        // TODO: 显示空分类页面
    }

    override fun onFirstShow() {
        super.onFirstShow()
        presenter.subscribe()
        presenter.loadCategories(categoryType)
    }

    override fun showCategoryError(errorMsg: String) {
        ToastUtils.showToast(errorMsg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the presenter subscribed in onFirstShow once the view is gone.
        presenter.detachView()
    }

    override fun showCategoryList(categories: List<MainCategory>) {
        layout.showCategories(categories)
    }

    override fun hideHint() {
        dismissLoading()
    }
}
