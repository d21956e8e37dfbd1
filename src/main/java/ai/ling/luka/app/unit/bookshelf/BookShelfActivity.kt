/*
 * Sets up the bookshelf screen: start() sets the title, and adds a right title-bar icon that opens
 * RecordListActivity. It then places a BookShelfFragment as the screen content.
 */
package ai.ling.luka.app.unit.bookshelf

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.unit.ugc.RecordListActivity
import android.content.Intent

class BookShelfActivity : BaseActivity() {

    override fun start() {
        super.start()
        title_bar.setTitleText(getStringRes(R.string.book_shelf_title_book_shelf))
        title_bar.setRightBtnIconRes(R.drawable.icon_ugc_record)
        title_bar.setOnRightClick {
            startActivity(Intent(this, RecordListActivity::class.java))
        }
        replaceFragmentContent(BookShelfFragment())
    }
}
