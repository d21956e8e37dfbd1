/*
 * Hosts the audio recording screen: once the permission check started in start() goes through
 * RecordActivityHelper, addRecordFragment builds a RecordFragment, attaches a RecordPresenter to
 * it and fills it from intent extras. Permission results are passed to the same helper, which can
 * end the screen through exitActivity or exitWithPermissionHint. Back presses tell the fragment to
 * cancel its download, then ask for confirmation through a reusable dialog before finishing.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.repo.entity.BookDetailEntity
import ai.ling.luka.app.unit.bookcapture.BookCaptureActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.view.KeyEvent

class RecordActivity : BaseTransparentTitleActivity() {

    companion object {
        // Intent extra keys read in addRecordFragment
        val bookDetailKey = "book_detail"
        val bookKey = "key_book"
        val bookTagKey = "key_bookTag"
        val bookPressKey = "key_bookPress"
    }

    private var fragment: RecordFragment? = null

    /**
     * Built once, on first use, then reused; confirm closes the dialog and the activity, while
     * cancel only closes the dialog.
     */
    val abortRecordRemindDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setTitleText(getStringRes(R.string.audio_record_abort_record_remind_title))
            setContentText(getStringRes(R.string.audio_record_abort_record_remind_content))
            setConfirmText(getStringRes(R.string.audio_record_abort_record_remind_confirm_text))
            setCancelText(getStringRes(R.string.audio_record_abort_record_remind_cancel_text))
            setOnCancelListener {
                dismissDialog()
            }
            setOnConfirmListener {
                dismissDialog()
                finish()
            }
        }
    }

    override fun start() {
        super.start()
        RecordActivityHelper.startWithPermissionCheck(this)
    }

    fun addRecordFragment() {
        fragment = RecordFragment().also { view ->
            RecordPresenter(view)

            // This extra is required: if it is missing or of another type, the cast throws.
            val detail = intent.getSerializableExtra(bookDetailKey) as BookDetailEntity
            view.setBookDetail(detail)

            // True only when the extra is present and non-empty, so both null and "" give false.
            val isFromCapture =
                intent.getStringExtra(BookCaptureActivity.fromCaptureKey)?.isNotEmpty() ?: false
            view.setFromCapture(isFromCapture)

            // A missing extra becomes an empty string, so the fragment never gets null here.
            view.setBookUuid(intent.getStringExtra(BookCaptureActivity.bookUuidKey) ?: "")
            view.setCacheDirPath(intent.getStringExtra(bookTagKey) ?: "")
            view.setZipPath(intent.getStringExtra(bookPressKey) ?: "")
        }

        fragment?.let { addFragment(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        RecordActivityHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun exitActivity() {
        finish()
    }

    fun exitWithPermissionHint() {
        finish()
        ToastUtils.showToast("请在设置中为Luka打开录音权限")
    }

    override fun onBackPressed() {
        // Replaces the default finish, so back only leaves through the dialog's confirm button.
        abortRecordRemindDialog.showDialog(fragmentManager)
    }

    /**
     * Defaults ask about overwriting with an empty title, so most callers pass only the two
     * callbacks.
     */
    fun showConfirmDialog(
        msg: String = getStringRes(R.string.audio_record_dialog_content_overwrite),
        title: String = "",
        confirmText: String = getStringRes(R.string.audio_record_dialog_button_overwrite_confirm),
        cancelText: String = getStringRes(R.string.global_common_cancel),
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        showDialog(
            msg = msg,
            title = title,
            cancelText = cancelText,
            confirmText = confirmText,
            isViewOnClick = true,
            onCancel = { onCancel() },
            onConfirm = { onConfirm() }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key reaches here before onBackPressed, so the download is cancelled even if the
        // user then cancels the abort dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null) {
            fragment!!.onDownloadCancelled()
        }
        return super.onKeyDown(keyCode, event)
    }
}
