/*
 * Chooses the list fragment for a category and gives it the resolved category id. BOOK categories
 * get DalteNixCategoryFragment; every other type gets StoryAlbumListFragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.page.fragment.DalteNixCategoryFragment
import ai.ling.luka.app.page.fragment.StoryAlbumListFragment

/**
 * 二级分类（main_category_type 绘本或儿歌故事，second_category_id 缺省时用 main_category_id）：
 * 绘本分类列出绘本，故事分类列出专辑
 */
class SecondCategoryActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        // A blank or missing second_category_id falls back to main_category_id. For example, a
        // single space uses the main id, and if both are missing the id is empty.
        val categoryId = intent.getStringExtra("second_category_id")?.takeIf { it.isNotBlank() }
            ?: intent.getStringExtra("main_category_id").orEmpty()
        // A missing or unmatched main_category_type takes the story album branch.
        if (intent.getStringExtra("main_category_type") == MainCategoryType.BOOK.name) {
            showFragment(DalteNixCategoryFragment().apply { setCategoryId(categoryId) })
        } else {
            showFragment(StoryAlbumListFragment().apply { category = categoryId })
        }
    }

    companion object {
        /**
         * 课表选课时带上的课程格子（ClassScheduleCourse），选中的专辑连同它进入课程时间设置
         */
        const val extraKey = "key_class_schedule_course"
    }
}
