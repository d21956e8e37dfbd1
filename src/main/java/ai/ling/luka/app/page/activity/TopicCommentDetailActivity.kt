/*
 * Hosts a single TopicCommentDetailFragment, which is created and added when the activity starts.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.TopicCommentDetailFragment

class TopicCommentDetailActivity : BaseActivity() {

    companion object {}

    override fun start() {
        super.start()

        addFragment(TopicCommentDetailFragment())
    }
}
