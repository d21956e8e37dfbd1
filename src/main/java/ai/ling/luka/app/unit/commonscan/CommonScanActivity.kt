/*
 * Hosts one scan fragment, built in start from the launching intent's extras, and then passes the
 * activity to CommonScanHelper. Permission results are forwarded to the same helper after the base
 * class handles them.
 */
package ai.ling.luka.app.unit.commonscan

import ai.ling.luka.app.base.BaseTransparentTitleActivity

class CommonScanActivity : BaseTransparentTitleActivity() {

    private lateinit var fragment: CommonScanFragment

    override fun start() {
        super.start()

        // This one instance is reused by all three show methods. Calling any of them before start
        // has run throws, because the lateinit field is still unset.
        fragment = CommonScanFragment().apply {
            arguments = intent.extras
        }
        CommonScanHelper.setup(this)
    }

    fun showCommonScanFragment() {
        showFragment(fragment)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CommonScanHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    fun reshowCommonScanFragment() {
        showFragment(fragment)
    }

    fun showCommonScanFragmentAgain() {
        showFragment(fragment)
    }
}
