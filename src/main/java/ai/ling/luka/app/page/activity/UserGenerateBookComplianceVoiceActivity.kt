/*
 * Hosts the compliance voice recording fragment and puts a permission step in front of it on
 * devices below Android 10. onInitPage either starts the voice permission request or shows the
 * fragment at once. The public methods then handle each permission outcome: show the fragment,
 * show a toast, finish, or open a reason dialog bound to the pending PermissionRequest. Every one
 * of them calls dismissLoading. Back presses are offered to the fragment first, and permission
 * results are passed on to onVoicePermissionsResult.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.page.fragment.UserGenerateBookComplianceVoiceFragment
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.Manifest
import android.os.Build
import app.settings.PreferenceStore
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

class UserGenerateBookComplianceVoiceActivity : BaseActivity() {
    /**
     * Created on first access. onBackPressed therefore creates it even if showVoiceFragment never
     * ran, and it is the same instance that gets shown and queried.
     */
    private val userGenerateBookVoiceFragment: UserGenerateBookComplianceVoiceFragment by lazy {
        UserGenerateBookComplianceVoiceFragment()
    }

    /**
     * A single dialog instance serves every reason prompt; only its click handlers are replaced on
     * each showPermissionReasonDialog call.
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
            // The tip appears only in the China region when read-storage is missing, but the
            // request below runs on every pre-Android-10 device. For example, on API 28 with the
            // permission already granted there is no tip, yet the request is still made.
            if (PreferenceStore.isChinaRegion&&
                !PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                showPermissionTip(
                    getContextString(R.string.noPhoneStoragePermissionTip),
                    getContextString(R.string.userGenerateBookVoicePermissionStoragePrepareAlertTitle)
                )
            }
            requestVoicePermissions()
        } else {
            // On API 29 and above the permission step is skipped and the recorder fragment is
            // shown straight away.
            showVoiceFragment()
        }
    }

    fun showVoiceFragment() {
        dismissLoading()
        showFragment(userGenerateBookVoiceFragment)
    }

    fun showNoStoragePermissionToast() {
        ToastUtils.showDefault("没有手机存储权限将无法录音")
        dismissLoading()
    }

    fun exitOnPermissionDenied() {
        dismissLoading()
        finish()
    }

    /**
     * Each call binds cancel and confirm to the given request, so the reused dialog always answers
     * the latest one: cancel calls request.cancel() and confirm calls request.proceed().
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
        // A true result means the fragment has taken over the back press, so the activity stays
        // open.
        if (userGenerateBookVoiceFragment.showClosePageDialog(true)) {
            return
        }
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // super runs first. Then the request code and grant results go to
        // onVoicePermissionsResult; the permissions array is not passed on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onVoicePermissionsResult(requestCode, grantResults)
    }

}
