/*
 * Hosts the book capture flow. On start it reads the book uuid and mode from the launching intent,
 * then either hands control to BookCaptureNavigator's edit path or shows a prepare-hint fragment
 * for that uuid. The capture fragment is built once, configured from the same intent extras with a
 * presenter attached, and is reused by every method here that shows it. A BookCaptureCleaner event
 * closes the activity.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.constant.BookCaptureCleaner
import ai.ling.luka.app.extension.prepareView
import android.os.Bundle
import android.view.KeyEvent

class BookCaptureActivity : BaseActivity() {
    companion object {
        val bookUuidKey = "key_book_uuid"
        val zipUrlKey = "key_zip_url"
        val recordOrEditKey = "record_or_edit"
    }

    /**
     * Built on first access, which may come from the back handlers before it is ever shown.
     * Download mode is on only when a zip url extra is present and non-empty.
     */
    val bookCaptureFragment: BookCaptureFragment by lazy {
        BookCaptureFragment().apply {
            BookCaptureFragment.setBookUuid(intent.getStringExtra(bookUuidKey) ?: "")

            val pictureIndexValue = intent.getIntExtra(recordOrEditKey, 0)
            BookCaptureFragment.setPictureIndex(pictureIndexValue)

            setDownloadMode(intent.getStringExtra(zipUrlKey).isNullOrEmpty().not())
            // Init presenter
            BookCapturePresenter(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prepareView(rootView())
    }

    override fun initContent() {
        super.initContent()

        val uuid = intent.getStringExtra(bookUuidKey) ?: ""
        // Defaults to -99 here but to 0 in the fragment setup, so a missing extra shows the hint
        // fragment while the fragment still gets picture index 0.
        val appMode = intent.getIntExtra(recordOrEditKey, -99)

        when (appMode) {
            0, 1, 3, 5 -> {
                BookCaptureNavigator.goToEdit(this)
            }

            else -> {
                showFragment(BookCapturePrepareHintFragment().apply {
                    setUuid(uuid)
                })
            }
        }
    }

    fun showCaptureFragment() {
        showFragment(bookCaptureFragment)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        BookCaptureNavigator.handleOnRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun restartCapture() {
        showFragment(bookCaptureFragment)
    }

    fun resumeCapture() {
        showFragment(bookCaptureFragment)
    }

    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is BookCaptureCleaner -> finish()
            else -> {}
        }
    }

    /**
     * Without a super call, back never finishes the activity directly; the fragment's quit dialog
     * handles it.
     */
    override fun onBackPressed() {
        bookCaptureFragment.showQuitDialog()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cancels any download before the default key handling runs.
            bookCaptureFragment.cancelDownload()
        }
        return super.onKeyDown(keyCode, event)
    }
}
