/*
 * Hosts the book-scanning screen. It reads the scan mode from the intent, falling back to
 * bookshelf mode, gives the fragment to a ScanBookPresenter and attaches ScanBookHelper.
 * initContent does not add the fragment; it appears only when one of the three public add methods
 * is called. Permission results are passed on to the helper, and a BookCaptureCleaner event closes
 * the activity.
 */
package ai.ling.luka.app.unit.scanbook

import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.constant.BookCaptureCleaner

class ScanBookActivity : BaseTransparentTitleActivity() {

    companion object{
        /**
         * Callers put the scan mode under this extra key; the two values below are the known
         * modes.
         */
        private val keyFromType = "key_from_type"
        private val bookshelfType = "bookshelf"
        private val bookCapture = "book_capture"

        fun getKeyFromType(): String {
            return keyFromType
        }

        fun getBookshelfType(): String {
            return bookshelfType
        }

        fun getBookCapture(): String {
            return bookCapture
        }
    }
    private lateinit var scanBookFragment: ScanBookFragment

    override fun initContent() {
        super.initContent()
        scanBookFragment = ScanBookFragment()
        val type = intent.getStringExtra(getKeyFromType())
        //默认是书架扫描
        scanBookFragment.setScanMode(type ?: getBookshelfType())
        ScanBookPresenter(scanBookFragment)
        ScanBookHelper.attach(this)
    }

    /**
     * 用来启动扫描
     */
    fun showScanBookFragment() {
        addFragment(scanBookFragment)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper receives the request code and grant results only after the base class has
        // handled them.
        ScanBookHelper.onPermissionsResult(this, requestCode, grantResults)
    }

    fun restoreScanBookFragment() {
        addFragment(scanBookFragment)
    }

    fun reshowScanBookFragment() {
        addFragment(scanBookFragment)
    }

    override fun onEvent(event: BaseEvent) {
        if (event is BookCaptureCleaner) {
            finish()
        }
    }


}
