/*
 * Shows one book's detail fragment, built from the book id and tag extras. Any AppEvent received
 * while open sets a flag. The next onRestart uses that flag to ask the fragment to show its voice
 * popup once.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.constant.AppEvent
import ai.ling.luka.app.repo.entity.pageTypeDetail
import ai.ling.luka.app.repo.entity.pageTypeRecord
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.unit.search.SearchIntentKeys

class BookDetailActivity : BaseActivity() {

    init {
        setEventHandler {
            // Only AppEvent instances set the flag; other events are ignored.
            if (it is AppEvent) {
                needsRefresh = true
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (needsRefresh) {
            fragment?.showVoicePopup()
            // Cleared so the popup shows once for each batch of events.
            needsRefresh = false
        }
    }

    private var needsRefresh = false
    private var fragment: BookDetailFragment? = null

    override fun initView() {
        super.initView()
        val bookId = intent.getStringExtra("book_id") ?: ""
        val recordId = intent.getStringExtra("tag") ?: ""
        val fragment = BookDetailFragment().apply {
            this.bookId = bookId
            this.recordId = recordId
            this.voiceTag = recordId
            // An empty tag selects pageTypeRecord; any non-empty tag selects pageTypeDetail.
            this.pageType = if (recordId.isEmpty()) {
                pageTypeRecord
            } else {
                pageTypeDetail
            }
        }
        showFragment(fragment)
        this.fragment = fragment
        titleBar.setTitleText(getContextString(R.string.book_detail_title_book_detail))
        // The default title is replaced only by a non-blank title passed under the search title
        // key.
        intent.getStringExtra(SearchIntentKeys.keyTitle)?.takeIf { it.isNotBlank() }?.let {
            titleBar.setTitleText(it)
        }
    }








}
