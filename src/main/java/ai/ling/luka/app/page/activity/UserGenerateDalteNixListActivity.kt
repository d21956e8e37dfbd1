/*
 * Lists the user's custom picture books and responds when the screen is re-launched with a book
 * id. The companion's key names the boolean extra that asks for a book's voice to be played, and
 * onNewIntent reads that flag together with the book uuid extra.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixListFragment
import android.content.Intent

class UserGenerateDalteNixListActivity : CoordinatorActivity() {

    companion object {
        private var uploadBookVoiceKey = "key_upload_book_voice"

        fun getUploadBookVoiceKey(): String {
            return uploadBookVoiceKey
        }
    }

    private val captureListFragment by lazy { UserGenerateDalteNixListFragment() }

    override fun start() {
        setTitle(getContextString(R.string.enroll_collection_customize_pic_book_list_title))
        baseAddFragment(captureListFragment)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bookId = intent?.getStringExtra("key_record_picture_book_uuid") ?: ""
        val needPlayBookVoice = intent?.getBooleanExtra(uploadBookVoiceKey, false) ?: false

        // With id "b1" and the flag true, the detail opens and then its voice plays. With the flag
        // false, only the detail opens. A missing or blank id does nothing.
        if (needPlayBookVoice && bookId.isNotBlank()) {
            captureListFragment.showBookDetail(bookId)
            captureListFragment.playVoiceOfBook(bookId)
        } else if (bookId.isNotBlank()) {
            captureListFragment.showBookDetail(bookId)
        }
    }
}
