/*
 * Titles the page from key_title, empty when absent, and shows VideoCourseListFragment; this
 * activity does not read key_id.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.VideoCourseListFragment

/**
 * 视频课程列表（key_id 为搜索词或分类，key_title 为标题）
 */
class VideoCourseListActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        title = intent.getStringExtra("key_title").orEmpty()
        showFragment(VideoCourseListFragment())
    }
}
