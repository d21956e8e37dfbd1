/*
 * Screen fragment for editing a picture book's photos, which also serves as the
 * DownloadProgressView for its presenter. onStart reads the book uuid, the record/edit code and an
 * optional zip URL from the host activity's intent, then has the layout load the book. Through the
 * view callbacks it supplies the files to transfer (a freshly zipped images folder plus the book's
 * content JSON and index files) and shows progress on the UI thread. On completion it routes to
 * the info or list activity by the stored book's capture status, while failures log an analytics
 * event and show a dialog.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.common.zipExtension
import ai.ling.luka.app.common.zipFolder
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.getImagesDir
import ai.ling.luka.app.extension.getRootContentJsonFile
import ai.ling.luka.app.extension.getRootIndexFile
import ai.ling.luka.app.model.entity.ui.captureStatusAllSet
import ai.ling.luka.app.model.entity.ui.captureStatusCapturing
import ai.ling.luka.app.model.entity.ui.captureStatusNoInfo
import ai.ling.luka.app.model.entity.ui.captureStatusNoRecord
import ai.ling.luka.app.model.entity.ui.captureStatusStudying
import ai.ling.luka.app.page.activity.UserGenerateDalteNixInfoActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.page.layout.UserGenerateDalteNixImageLayout
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.UserGenerateDalteNixImagePresenter
import ai.ling.luka.app.presenter.contract.DownloadProgressView
import analytics.AnalysisManager
import app.settings.PreferenceStore
import android.view.ViewGroup
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity

class UserGenerateDalteNixImageFragment : BaseFragment(), DownloadProgressView {

    /**
     * Lazy, so requireContext() is only called on first use, once the fragment is attached.
     */
    val presenter by lazy { UserGenerateDalteNixImagePresenter(this, OssPresenter(requireContext())) }
    val layout by lazy { UserGenerateDalteNixImageLayout(this) }

    var isRecordMode: Boolean = false
        private set

    /**
     * Stays -1 until onStart reads the intent. It is then passed to the info activity and to the
     * layout's finish-text update.
     */
    private var recordOrEdit : Int = -1

    init {
        this.generateView {
            this.addView(context?.let { layout.createView(it) }, ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    /**
     * The hint text is ignored; only the loading indicator is shown.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /**
     * Logs the same event as onDownloadComplete, but with the album-type flag false. The error
     * text itself is not shown.
     */
    override fun showError(error: String) {
        AnalysisManager.logEvent(AnalysisEventPool2.DalteNixRecordUploadImages,
                AnalysisManager.childIdKey to PreferenceStore.childId,
                AnalysisManager.albumTypeKey to false,
                AnalysisManager.contentIdKey to layout.bookUuid)
        layout.showUploadFailDialog()
    }

    /**
     * Answers whether the layout's picture list changed, not whether anything was cancelled.
     * onDownloadComplete reads it to decide whether to offer recording.
     */
    override fun isCancelled(): Boolean {
        return layout.imageListFragment.isPictureListChanged()
    }

    fun resetLayout() {
        layout.finishAndNavigateToBookList()
    }

    override fun showProgress(currentSize: Long, totalSize: Long) {
        // Posts the update to the UI thread so the layout views are only touched there.
        requireActivity().runOnUiThread(UploadProgressRunnable(currentSize, totalSize, this))
    }


    class UploadProgressRunnable(val currentSize: Long, val totalSize: Long, val fragment: UserGenerateDalteNixImageFragment): Runnable {
        override fun run() {
            // Multiplies before dividing so integer division keeps the percentage: 512 of 2048
            // gives 51200 / 2048 = 25, whereas 512 / 2048 would give 0. totalSize must be nonzero.
            val progress = (currentSize * 100 / totalSize).toInt()
            fragment.layout.updateDownloadProgress(progress)
            // The dialog closes only when the integer percentage is exactly 100.
            if (progress == 100) {
                fragment.layout.progressDialog.dismissDialog()
            }
        }
    }

    fun onLoadError(error: String) {
        layout.showDownloadZipFailDialog()
    }

    override fun onDownloadComplete() {
        // Uses the first stored book with this uuid. If there is none, nothing happens and the
        // screen stays open.
        val book = UserGenerateDalteNixDao.instance.findBooksByUuid(layout.bookUuid).firstOrNull()

        book?.let {
            AnalysisManager.logEvent(AnalysisEventPool2.DalteNixRecordUploadImages,
                    AnalysisManager.childIdKey to PreferenceStore.childId,
                    AnalysisManager.albumTypeKey to true,
                    AnalysisManager.contentIdKey to layout.bookUuid)
            //进入模式处理
            if (it.captureStatus == captureStatusNoInfo || it.captureStatus == captureStatusCapturing) {
                // With no info yet or capture still in progress, opens the info screen with the
                // record/edit code and closes this one.
                activity?.startActivity<UserGenerateDalteNixInfoActivity>(
                        "key_record_picture_book_uuid" to layout.bookUuid,
                        "key_record_picture_book_record_or_edit" to recordOrEdit
                )
                requireActivity().finish()
            } else if(it.captureStatus == captureStatusAllSet ||
                    it.captureStatus == captureStatusStudying ||
                    it.captureStatus == captureStatusNoRecord) {
                // For finished states, saves edits, then offers recording if the pictures changed,
                // or otherwise opens the book list.
                layout.saveEditedPictures()
                if (isCancelled()) {
                    layout.startRecordingDialog(book)
                } else {
                    activity?.startActivity<UserGenerateDalteNixListActivity>(
                            "key_record_picture_book_uuid" to layout.bookUuid
                    )
                    activity?.finish()
                }
            } else {
                // Any other status just saves and closes.
                layout.saveEditedPictures()
                requireActivity().finish()
            }
        }
    }

    override fun getDownloadFiles(): MutableList<File> {
        // Stays empty when no current book is loaded.
        var files = mutableListOf<File>()

        layout.currentBook?.let { book ->
            val imagesDir = book.getImagesDir()
            // The zip sits beside the images folder, named after it plus the zip extension.
            val zipFile = File(imagesDir.absolutePath + "." + zipExtension)
            zipFolder(imagesDir.absolutePath, zipFile.absolutePath, false)

            val bookJson = book.getRootContentJsonFile()

            // The zip must exist before its MD5 is taken, and the checksum is saved with the book
            // content before the files are returned.
            layout.saveBookContent(zipFile.getFileMd5(), layout.imageListFragment.layout.book)
            files = mutableListOf(bookJson, zipFile, book.getRootIndexFile())
        }

        return files
    }

    override fun getDownloadPath(): String {
        return layout.bookUuid
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.subscribe() in onStart.
        presenter.unsubscribe()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Camera and sensors are released whenever the fragment leaves the foreground.
        layout.stopCameraAndSensors()
    }

    override fun onResume() {
        super.onResume()

        // Only local books (no zip URL) touch the camera on resume.
        if (!layout.isRemoteBook && layout.isCameraPaused) {
            layout.pauseCamera()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe()
        // Assumes the host is a BaseActivity; any other host throws ClassCastException.
        val activity = (context as BaseActivity)
        // Replaces the title bar's left-click action with a no-op.
        activity.titleBar.setOnLeftClick {  }

        // A missing uuid becomes an empty string, and a missing record/edit code defaults to 0.
        layout.bookUuid = activity.intent.getStringExtra("key_record_picture_book_uuid") ?: ""
        recordOrEdit = activity.intent.getIntExtra("key_record_picture_book_record_or_edit", 0)
        // Record mode is any code other than captureStatusCapturing.
        isRecordMode = recordOrEdit != captureStatusCapturing

        layout.zipUrl = activity.intent.getStringExtra("key_record_picture_book_image_zip_download_url")
        // A non-empty zip URL marks the book as remote. These fields are set before the load calls
        // below run.
        layout.isRemoteBook = !layout.zipUrl.isNullOrEmpty()

        layout.loadCurrentBook()
        layout.loadBookData()
        layout.updateTakePhotoFinishedText(recordOrEdit)
    }
}
