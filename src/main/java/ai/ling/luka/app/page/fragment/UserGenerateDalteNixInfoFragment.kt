/*
 * Drives the screen where a book's info is entered or edited. It reads the book uuid and mode
 * flags from the host activity's intent in initData, then asks the presenter to load the info,
 * which returns through showBookInfo. When the presenter delivers the book detail, moveBookFiles
 * points each picture at the book's local images directory inside a Realm transaction. It then
 * copies the files from the uuid-named temporary folder into the bookId-named folder and deletes
 * the temporary one before the start-recording dialog opens. Errors show a toast, and an empty
 * result finishes the activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.copyMissingFiles
import ai.ling.luka.app.extension.deleteRecursively
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getLocalImagesDir
import ai.ling.luka.app.extension.getUserDir
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.captureStatusNoRecord
import ai.ling.luka.app.page.activity.UserGenerateDalteNixInfoActivity
import ai.ling.luka.app.page.layout.UserGenerateDalteNixInfoLayout
import ai.ling.luka.app.presenter.DalteNixInfoPresenter
import ai.ling.luka.app.presenter.contract.GeneratedBookDetailView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.animation.AnimationHelper
import app.settings.PreferenceStore
import android.content.Intent
import org.jetbrains.anko.relativeLayout
import java.io.File

class UserGenerateDalteNixInfoFragment : BaseFragment(), GeneratedBookDetailView {
    lateinit var layout: UserGenerateDalteNixInfoLayout
    /**
     * Empty if the intent has no uuid; it also names the temporary folder under the user directory
     * that moveBookFiles copies from and deletes.
     */
    var bookUuid = ""
        private set

    /**
     * Stays -1 until initData reads the intent, where a missing extra gives 0.
     */
    private var recordOrEditMode = -1
    /**
     * Starts as true but initData replaces it with the intent extra, which defaults to false; it
     * picks the label of the next button.
     */
    var isEditMode = true
        private set


    var presenter = DalteNixInfoPresenter(this)
        private set

    init {
        generateView {
            // layout is assigned here, before initData reads it. The bottom view goes into the
            // host activity's bottomLayout, so the fragment must be hosted by
            // UserGenerateDalteNixInfoActivity.
            layout = UserGenerateDalteNixInfoLayout(this@UserGenerateDalteNixInfoFragment)
            relativeLayout {
                addView(layout.createView(context))
                (context as UserGenerateDalteNixInfoActivity).bottomLayout.addView(
                    layout.createBottomView(
                        context
                    )
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        AnimationHelper.translateViewWhenKeyBoardVisible(
            activity,
            layout.llNext,
            20.0f
        )
        // Pairs with presenter.unsubscribe in onDestroy.
        presenter.subscribe()
        bookUuid =
            requireActivity().intent.getStringExtra("key_record_picture_book_uuid")
                ?: ""
        recordOrEditMode =
            requireActivity().intent.getIntExtra("key_record_picture_book_record_or_edit",0
        )
        isEditMode =
            requireActivity().intent.getBooleanExtra("key_record_edit_picture_book_info",
                false
            )
        if (isEditMode) {
            layout.txtNext.text = getAppString(R.string.common_save)
        } else {
            layout.txtNext.text = getAppString(R.string.scan_book_setup_record)
        }
        presenter.loadDalteNixInfo(bookUuid)
    }

    /**
     * Paths are rewritten in the database before the files are copied, so they point at the new
     * folder even while the copy is still under way.
     */
    private fun moveBookFiles(generateDalteNix: UserGenerateDalteNix) {
        // changeBookFilesDir
        UserGenerateDalteNixDao.realm.let { realm ->
            realm.beginTransaction()
            // If bookInfo is null, the transaction commits with no changes.
            layout.bookInfo?.let { it ->
                it.captureStatus = captureStatusNoRecord

                for (pic in it.pictures) {
                    val cropFile = File(pic.cropImageUri)
                    val originFile = File(pic.originImageUri)
                    // Only the file name is kept, so /any/dir/a.jpg becomes a.jpg inside the
                    // book's local images directory.
                    pic.cropImageUri =
                        File(getLocalImagesDir(generateDalteNix), cropFile.name ?: "").absolutePath
                    pic.originImageUri =
                        File(getLocalImagesDir(generateDalteNix), originFile.name ?: "").absolutePath
                }
            }

            realm.commitTransaction()
            realm.close()

            val preferStore =
                PreferenceStore
            val userDir = getUserDir(preferStore.userId)
            val bookFile = File(userDir, generateDalteNix.bookId)
            val bookTmpMissionDir = File(getUserDir(preferStore.userId), bookUuid)
            // The copy runs before the recursive delete, so files still in the temporary folder
            // are moved into the book folder rather than lost.
            copyMissingFiles(bookTmpMissionDir, bookFile)
            bookTmpMissionDir.deleteRecursively()
        }
    }

    override fun showBookDetail(generateDalteNix: UserGenerateDalteNix) {
        // The files move before loading is hidden and the recording dialog opens.
        moveBookFiles(generateDalteNix)
        hideLoading()
        layout.showStartRecordingDialog()
    }

    override fun showBookInfo(bookInfo: UserGenerateDalteNix?) {
        // A null result is ignored and leaves the layout as it was.
        if (null == bookInfo) return
        layout.bindBookInfo(bookInfo)
    }

    override fun showBookError(errorMsg: String) {
        ToastUtils.show(errorMsg)
        hideLoading()
    }

    override fun showBookEmpty() {
        hideLoading()
        activity?.finish()
    }

    override fun showBookSaveError(errorMsg: String) {
        ToastUtils.show(errorMsg)
        hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from the scan request with the scan fragment's result code is used; a
        // missing extra clears the ISBN text.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == ScanBookFragment.scanResultCode) {
            layout.isbnButton.text =
                data?.getStringExtra("key_record_picture_book_info_scan_result")
                    ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    /**
     * SCAN_REQUEST_CODE is the request code that onActivityResult checks before reading the scan
     * result.
     */
    companion object {
        // 扫码
        val SCAN_REQUEST_CODE = 888
    }
}
