/*
 * Shows the picture book group detail for the group id passed in the intent.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.page.fragment.DalteNixDetailFragment

/**
 * 绘本详情（picture_book_group_id）
 */
class DalteNixDetailActivity : BaseTransparentTitleActivity() {

    override fun start() {
        super.start()
        showFragment(DalteNixDetailFragment().apply {
            // A missing extra gives the fragment an empty group id.
            bookGroupId = intent.getStringExtra("picture_book_group_id").orEmpty()
        })
    }
}
