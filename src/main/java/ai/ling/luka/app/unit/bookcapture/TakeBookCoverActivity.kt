/*
 * Hosts book-cover capture. setupViews creates the cover fragment, hands it to a CoverPresenter
 * and then starts the permission check. Permission results go to PermissionHelper after the base
 * class has handled them.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.base.BaseTransparentTitleActivity

class TakeBookCoverActivity : BaseTransparentTitleActivity() {

    private lateinit var takeBookCoverFragment: TakeBookCoverFragment

    override fun setupViews() {
        super.setupViews()

        takeBookCoverFragment = TakeBookCoverFragment()
        CoverPresenter(takeBookCoverFragment)

        PermissionHelper.checkPermissions(this)
    }

    /**
     * Valid only after setupViews, because the fragment field is lateinit.
     */
    fun showCoverFragment() {
        showFragment(takeBookCoverFragment)
    }

    fun onReady() {}

    fun close() {
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?,
                                            grantResults: IntArray?) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }
}
