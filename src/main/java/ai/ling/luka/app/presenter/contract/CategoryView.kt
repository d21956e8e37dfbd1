package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.MainCategory

/**
 * 分类页视图接口
 */
interface CategoryView {
    /**
     * 显示分类列表
     */
    fun showCategories(categories: List<MainCategory>)
}
