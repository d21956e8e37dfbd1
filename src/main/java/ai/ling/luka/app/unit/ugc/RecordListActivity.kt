/*
 * Hosts a RecordListFragment under a title bar whose right-hand clear button runs the replaceable
 * clearAction. The button starts hidden, and the fragment receives the book passed in the intent.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.repo.entity.BookEntity
import android.view.View

class RecordListActivity : BaseActivity() {
    /**
     * The click handler reads this on each click, so reassigning it takes effect on the next
     * click.
     */
    var clearAction: () -> Unit = ClearButtonClickAction

    override fun initViews() {
        super.initViews()
        titleBar.setTitleText(getAppString(R.string.my_record_title_my_record))
        titleBar.setRightBtnText(getAppString(R.string.my_record_button_clear))
        titleBar.setOnRightClick {
            clearAction()
        }
        setRightButtonVisible(false)
        val list = RecordListFragment()
        // A missing extra gives null, which is handed to the fragment unchanged.
        val book = intent.getSerializableExtra(RecordActivity.EXTRAS.bookKey()) as BookEntity?
        list.setPendingBook(book)
        addFragment(list)
    }

    fun setRightButtonVisible(visible: Boolean) {
        // INVISIBLE keeps the button's space in the title bar layout, unlike GONE.
        titleBar.setRightAreaVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    fun showConfirmDialog(msg: String, confirmText: String, cancelText: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        showDialog(msg, confirmText = confirmText, showCancel = true, cancelText = cancelText, onConfirm = { onConfirm() }, onCancel = { onCancel() })
    }
}
