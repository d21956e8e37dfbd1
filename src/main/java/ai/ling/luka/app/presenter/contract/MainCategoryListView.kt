package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.MainCategory

/**
 * Description:
 * <p>
 * 更多的 category 页
 */
interface MainCategoryListView : BaseView<ContentView> {

    /**
     * 展示列表内容
     *
     * @param categories 分类列表
     */
    fun showCategories(categories: List<MainCategory>)

    /**
     * 展示空数据布局
     */
    fun showEmptyCategories()
}
