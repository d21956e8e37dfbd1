/*
 * Hosts the form fragment for filling in or editing captured book info. It configures the fragment
 * from intent extras, and it routes both the toolbar back button and the system back button to the
 * fragment, which receives the record-or-edit extra.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity

class FillBookInfoActivity : BaseActivity() {

    private lateinit var fragment: FillBookInfoFragment

    override fun initContent() {
        super.initContent()
        // The listener reads the lateinit fragment only when tapped, which is after the assignment
        // below has run.
        titleBar().setOnLeftClick {
            fragment.handleBack(intent.getIntExtra(recordOrEditKey, 0))
        }
        fragment = FillBookInfoFragment().let {
            // The presenter is built from the fragment but not kept in this class.
            FillBookInfoPresenter(it)
            it.setEditMode(intent.getBooleanExtra(editBookInfoKey, false))
            // A missing capture extra becomes an empty string.
            it.setCaptureData(intent.getStringExtra(BookCaptureActivity.captureDataKey) ?: "")
            it
        }
        showFragment(fragment)
        // This runs after setEditMode, so the title matches the edit extra.
        titleBar().setTitleText(getAppString(if (fragment.isEditMode()) R.string.fill_book_info_title_edit else R.string.fill_book_info_title))
    }

    override fun onBackPressed() {
        fragment.handleBack(intent.getIntExtra(recordOrEditKey, 0))
    }


    companion object {
        val editBookInfoKey: String = "is_edit_book_info"
        val recordOrEditKey: String = "record_or_edit"
    }
}
