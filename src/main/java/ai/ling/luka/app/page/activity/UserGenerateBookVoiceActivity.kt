/*
 * Hosts the voice recording fragment and puts a storage permission request in front of it on
 * devices below Android 10. onInitPage either starts the storage permission request or shows the
 * fragment directly. The public methods handle each permission outcome: show the fragment, show a
 * toast, finish, or show a reason dialog tied to the pending PermissionRequest. Each of them calls
 * dismissLoading first. Back presses go through the fragment's handleBackPress, and permission
 * results are forwarded to a two-argument onRequestPermissionsResult.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.page.fragment.UserGenerateBookVoiceFragment
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.Manifest
import android.os.Build
import app.settings.PreferenceStore
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

class UserGenerateBookVoiceActivity : BaseActivity() {
    /**
     * Lazily created. onBackPressed instantiates it even when it was never shown, and it is the
     * single instance shown and asked about back presses.
     */
    private val userGenerateBookVoiceFragment: UserGenerateBookVoiceFragment by lazy {
        UserGenerateBookVoiceFragment()
    }

    /**
     * Reused for every reason prompt; only the click handlers set in showPermissionReasonDialog
     * change between uses.
     */
    private val requestPermissionReasonDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.userGenerateBookVoicePermissionStoragePrepareAlertTitle))
            setCancelText(getAppString(R.string.userGenerateBookVoicePermissionStorageAlertCancel))
            setConfirmText(getAppString(R.string.userGenerateBookVoicePermissionStorageAlertConfirm))
        }
    }


    override fun onInitPage() {
        super.onInitPage()
        loadingView.hide()
        // Below Android 10 the storage permission is requested before the recorder is shown
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The tip is limited to the China region with read-storage missing, while the storage
            // request below runs on every pre-Android-10 device. For example, on API 28 outside
            // that region the request is made without a tip.
            if (PreferenceStore.isChinaRegion&&
                !PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                showPermissionTip(
                    getContextString(R.string.noPhoneStoragePermissionTip),
                    getContextString(R.string.userGenerateBookVoicePermissionStoragePrepareAlertTitle)
                )
            }
            requestStoragePermissions()
        } else {
            // API 29 and later show the recorder immediately, with no storage request.
            showVoiceFragment()
        }
    }

    fun showVoiceFragment() {
        dismissLoading()
        showFragment(userGenerateBookVoiceFragment)
    }

    fun showNoStoragePermissionToast() {
        dismissLoading()
        ToastUtils.showDefault("没有手机存储权限将无法录音")
    }

    fun exitOnPermissionDenied() {
        dismissLoading()
        finish()
    }

    /**
     * Rebinding the handlers on each call makes the shared dialog cancel or proceed the request
     * passed most recently.
     */
    fun showPermissionReasonDialog(request: PermissionRequest) {
        dismissLoading()
        requestPermissionReasonDialog.apply {
            setOnCancelClick {
                request.cancel()
            }
            setOnConfirmClick {
                request.proceed()
            }
        }.show(supportFragmentManager)
    }

    override fun onBackPressed() {
        // If the fragment reports true, it has dealt with the back press and the activity is not
        // closed.
        if (userGenerateBookVoiceFragment.handleBackPress(true)) {
            return
        }
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call resolves to a different overload than the three-argument override
        // it sits in, so it is not recursion; only the request code and grant results are
        // forwarded.
        onRequestPermissionsResult(requestCode, grantResults)
    }

}
