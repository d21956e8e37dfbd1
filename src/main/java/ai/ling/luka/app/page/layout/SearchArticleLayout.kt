/*
 * Builds an article search screen: a search toolbar above a pull-to-refresh, load-more list whose
 * first row is always a category selector. Search submits, category taps, pull-to-refresh and
 * load-more all call the view model with the current category id and keyword. Results come back in
 * through refreshArticles, appendArticles, updateCategories and updateNoMore, which rebuild or
 * extend the adapter's rows. createView must run before any of these or any callback, because
 * searchToolBar and recyclerView are lateinit and assigned there.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.openUrl
import ai.ling.luka.app.model.entity.ui.ArticleCategoriesEntity
import ai.ling.luka.app.model.entity.ui.ArticleCategoryEntity
import ai.ling.luka.app.model.entity.ui.ArticleEntity
import ai.ling.luka.app.model.entity.ui.ArticleSearchEmptyEntity
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.layout.mainitem.UnknownTemplateView
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.SearchArticleViewModel
import ai.ling.luka.app.widget.SearchToolBar
import ai.ling.luka.app.widget.item.ArticleCategoriesItemView
import ai.ling.luka.app.widget.item.ArticleItemView
import ai.ling.luka.app.widget.item.ArticleSearchEmptyView
import analytics.AnalysisManager
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import keyboard.ActivityListenerHelper
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class SearchArticleLayout(private val viewModel: SearchArticleViewModel) : BaseLayout() {

    private lateinit var searchToolBar: SearchToolBar

    private lateinit var recyclerView: XRecyclerView
    /**
     * Assigned when the adapter creates the categories row, so it stays null until that row is
     * first built, and the newest such view replaces any earlier one.
     */
    private var categoriesItemView: ArticleCategoriesItemView? = null

    /**
     * True after a refresh that returned no articles, while the list shows only the header and the
     * empty placeholder; updateNoMore reads it.
     */
    private var isEmptyResult: Boolean = false

    private val resAdapter by lazy {
        ItemAdapter(ArrayList<FeedTemplateData>(), object : TypedViewCreator<FeedTemplateData> {
            // View types are keyed by the hash of the item's class name
            override fun getViewType(position: Int, t: FeedTemplateData): Int {
                return t.javaClass.name.hashCode()
            }

            override fun createView(viewType: Int): View {
                val context = recyclerView.context

                // Each branch matches the same class-name hash that getViewType returns, so a
                // row's view is chosen by its entity class; any other class gets
                // UnknownTemplateView.
                return when (viewType) {
                    (ArticleCategoriesEntity::class.java.name.hashCode()) -> {
                        val itemView = ArticleCategoriesItemView(context)
                        itemView.apply {
                            // Kept so getCurrentCategoryId can read the selection from this row
                            // later.
                            categoriesItemView = this

                            // Stores the list the row hands back, so the next refreshArticles
                            // rebuilds the header with it, then reloads articles for the tapped
                            // category and the current keyword.
                            onCategoryClick = { item, list ->
                                AnalysisManager.logEvent(AnalysisEventPool2.OperationPageListTagAction)
                                categories = list
                                viewModel.refreshArticle(item.categoryId, getKeyword())
                            }
                        }
                    }
                    (ArticleEntity::class.java.name.hashCode()) -> {
                        val articleItemView = ArticleItemView(context)
                        articleItemView.apply {
                            // Opens the tapped article's link after logging the tap.
                            onArticleItemClick = {
                                AnalysisManager.logEvent(AnalysisEventPool2.OperationPageListItemAction)
                                startActivity(context, it.articleLink)
                            }
                        }
                    }
                    (ArticleSearchEmptyEntity::class.java.name.hashCode()) -> {
                        val emptyView = ArticleSearchEmptyView(context)
                        emptyView
                    }
                    else -> {
                        UnknownTemplateView(context)
                    }
                }
            }
        }).apply {
            // Dispatches on the view's class, not the item's; the casts hold because createView
            // pairs each view class with one entity class. Unknown rows ignore their item and bind
            // TemplateType.None.Data.
            setItemBinder { holder, position, type, item ->
                val itemView = holder.itemView

                when (itemView) {
                    is ArticleCategoriesItemView -> {
                        itemView.bindData(item as ArticleCategoriesEntity)
                    }
                    is ArticleItemView -> {
                        itemView.bindData(item as ArticleEntity)
                    }
                    is ArticleSearchEmptyView -> {
                        itemView.bindData(item as ArticleSearchEmptyEntity)
                    }
                    is UnknownTemplateView -> {
                        itemView.bindData(TemplateType.None.Data)
                    }
                }
            }

            // Only UnknownTemplateView rows handle item clicks here; the other rows use the
            // callbacks set in createView.
            setOnItemClickListener { view, _, _ ->
                when (view) {
                    is UnknownTemplateView -> {
                        view.context.openUrl()
                    }
                }
            }
        }
    }

    private fun getCurrentCategoryId(): String {
        // Falls back to an empty id before the categories row exists.
        return categoriesItemView?.getCurrentCategoryId() ?: ""
    }

    private fun getKeyword(): String {
        return searchToolBar.getKeyWord()
    }

    private var categories: List<ArticleCategoryEntity>

    /**
     * Starts empty, so a refresh that runs before updateCategories shows a header with no
     * categories.
     */
    init {
        categories = ArrayList()
    }

    override fun createView(context: Context) = with(context) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

            topPadding = dip(9)

            searchToolBar = customView<SearchToolBar> {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                // Hides the search cursor while the keyboard is up and shows it again once the
                // keyboard hides.
                ActivityListenerHelper(context as Activity).addKeyboardHeightListener(object : ActivityListenerHelper.KeyboardHeightListener {
                    override fun onKeyboardHidden(height: Int) {
                        this@customView.setEtSearchCursorVisible(true)
                    }

                    override fun onKeyboardShown(height: Int) {
                        this@customView.setEtSearchCursorVisible(false)
                    }
                })

                setSearchType(SearchTypeEnum.ARTICLE)

                // Searches the typed keyword within whichever category is selected at that moment.
                setSearchClick { keyWord ->
                    AnalysisManager.logEvent(AnalysisEventPool2.OperationPageListSearch, AnalysisManager.loginUserIdKey to keyWord)
                    viewModel.refreshArticle(getCurrentCategoryId(), keyWord)
                }
            }

            recyclerView = customView<XRecyclerView> {
                setupXRecycler()

                layoutManager = LinearLayoutManager(context)

                // Both gestures reuse the current category and keyword, so paging and refreshing
                // continue the same query.
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        viewModel.fetchMoreArticle(getCurrentCategoryId(), getKeyword())
                    }

                    override fun onRefresh() {
                        viewModel.refreshArticle(getCurrentCategoryId(), getKeyword())
                    }
                })
                adapter = resAdapter
            }
        }
    }

    /**
     * Under the empty placeholder the no-more footer is always turned off; for example, after a
     * refresh with zero articles, updateNoMore(true) still calls setNoMore(false).
     */
    fun updateNoMore(isNoMore: Boolean) {
        if (isEmptyResult) {
            recyclerView.setNoMore(false)
        } else {
            recyclerView.setNoMore(isNoMore)
        }
    }

    /**
     * Only stores the list; it reaches the screen on the next refreshArticles.
     */
    fun updateCategories(categories: ArticleCategoriesEntity) {
        this.categories = categories.itemData
    }

    /**
     * Adds the new rows after the existing ones, then stops the load-more indicator.
     */
    fun appendArticles(articlesRes: List<FeedTemplateData>) {
        resAdapter.addItems(articlesRes)
        recyclerView.loadMoreComplete()
    }

    /**
     * Replaces all rows, with the categories header always first. Three articles give four rows;
     * zero articles give the header plus the empty placeholder, two rows, and set isEmptyResult.
     */
    fun refreshArticles(articlesRes: List<FeedTemplateData>) {
        val list = ArrayList<FeedTemplateData>()
        list.add(ArticleCategoriesEntity(categories))

        if (articlesRes.isEmpty()) {
            list.add(ArticleSearchEmptyEntity())
            isEmptyResult = true
            resAdapter.setItems(list)
        } else {
            isEmptyResult = false
            list.addAll(articlesRes)

            resAdapter.setItems(list)
        }

        // Ends the pull-to-refresh indicator in both branches.
        recyclerView.refreshComplete()
    }
}
