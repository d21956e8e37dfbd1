/*
 * Shows follow-read results. The intent's sentenceKey flag picks a sentence-read or word-read
 * title, and the results themselves come from FollowReadResultsFragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.FollowReadResultsFragment

/**
 *  跟读结果页面
 */
class FollowReadResultsActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        // 是否是句子跟读
        val isSentence = intent.getBooleanExtra(FollowReadResultsActivity.sentenceKey, false)
        val title = if (isSentence) {
            getContextString(this, R.string.title_sentence_read)
        } else {
            getContextString(this, R.string.title_word_read)
        }
        setTitle(title)
        val topFragment = FollowReadResultsFragment()
        showFragment(topFragment)
    }

    /**
     * Intent extra key names shared with callers; only sentenceKey is read in this class.
     */
    companion object {
        val sentenceKey = "key_is_sentence"
        val bookIdKey = "key_book_id"
    }
}
