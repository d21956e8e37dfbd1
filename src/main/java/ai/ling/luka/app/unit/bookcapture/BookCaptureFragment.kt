/*
 * Runs the capture screen for a book's pages: it shows the live camera or a still preview next to
 * a picture-list child fragment, and it deletes, rotates and uploads the captured pictures. The
 * list fragment reports changes through the callback registered in init, and each status switches
 * the screen between capture mode (live preview, sensors on) and preview mode (a still image,
 * camera preview stopped). Download mode first fetches a zip of existing pictures, unzips it into
 * the book's images directory, saves the book, and only then attaches the list fragment. Finishing
 * zips the images directory, writes a JSON content file and hands three files to the presenter for
 * upload. The book uuid, picture index and saved flag live in the companion object, so every
 * instance shares them.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.lib.download.task.DownloadManager
import ai.ling.lib.download.task.Task
import ai.ling.lib.download.task.entity.DownloadTaskConfig
import ai.ling.lib.download.task.exception.TaskException
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.bookContentFile
import ai.ling.luka.app.common.bookCropDir
import ai.ling.luka.app.common.bookImagesDir
import ai.ling.luka.app.common.bookMetaFile
import ai.ling.luka.app.common.fileMd5
import ai.ling.luka.app.common.formatAnchorPoints
import ai.ling.luka.app.common.imageExtension
import ai.ling.luka.app.common.newFileName
import ai.ling.luka.app.common.saveBitmap
import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.common.zipDir
import ai.ling.luka.app.common.zipExtension
import ai.ling.luka.app.constant.BookCaptureCleaner
import ai.ling.luka.app.db.BookCapturePictureDao
import ai.ling.luka.app.db.entity.CvAnchorPoint
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.loadImageFilePath
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.repo.BookRepository
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.BookCaptureContent
import ai.ling.luka.app.repo.entity.BookCapturePicture
import ai.ling.luka.app.repo.entity.BookCaptureSpecificData
import ai.ling.luka.app.repo.entity.Empty
import ai.ling.luka.app.repo.entity.PictureItem
import ai.ling.luka.app.repo.entity.captureStatusAllSet
import ai.ling.luka.app.repo.entity.captureStatusCapturing
import ai.ling.luka.app.repo.entity.captureStatusNoInfo
import ai.ling.luka.app.sensor.DeviceOrientationSensorManger
import ai.ling.luka.app.sensor.LightSensorManager
import ai.ling.luka.app.utils.DownloadTask
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.RectImageView
import ai.ling.luka.app.view.RectView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.BookCaptureHintDialog
import ai.ling.luka.app.view.dialog.BookCaptureUploadConfirmDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog
import ai.ling.repo.json.JsonUtils
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import io.realm.RealmList
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.enabled
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.UUID

class BookCaptureFragment : BaseFragment(), BookCaptureContract.BookCaptureView {

    /**
     * State shared across instances. Uploads, the DAO lookups and file paths all key on bookUuid.
     * A pictureIndex of 0 selects the recording variants of the quit dialog and the analytics
     * event; any other value selects the editing ones.
     */
    companion object {
        var bookUuid = ""
        var pictureIndex = -1
        var bookSaved = false
    }

    /**
     * Set through setPresenter. Every use is null-safe, so with no presenter, uploads and
     * lifecycle calls do nothing.
     */
    private var presenter: BookCaptureContract.BookCapturePresenter? = null

    /**
     * Assigned in downloadImageZip and passed to cleanupDownload so a running download can be
     * cancelled.
     */
    private var downloadTask: DownloadTask? = null
    /**
     * Set only after the zip has been unzipped and the book saved. When it is true,
     * cleanupDownload skips deleting files and just finishes the activity.
     */
    private var downloadFinished = false
    /**
     * Must be set before start(), which checks it to choose between downloading the zip and adding
     * the list fragment straight away.
     */
    private var isDownloadMode = false
    /**
     * The zip name and its parent directory are both set when a download starts. A non-null
     * zipFileName is how the back button and cancelDownload tell that there is something to clean
     * up.
     */
    var zipFileName: String? = null
    var bookDir: File? = null

    var currentPicture: BookCapturePicture? = null
    private var hintShown = false
    /**
     * True while the live camera is showing. onResume uses it to restart the camera, and the
     * delete and hint logic use it to choose which controls to restore.
     */
    private var isCameraMode = false
    private var cropResult: CvCropResult? = null
    private var isDeleting = false

    /**
     * Accumulated preview rotation in degrees, kept in the range 0 to 270 by the modulo in
     * rotatePicture.
     */
    private var previewRotation = 0f
    /**
     * Flips at the end of each rotation animation. It chooses which direction the scale
     * interpolation runs in.
     */
    private var isPreviewLandscape = false
    var isRotating = false

    private lateinit var quitEditingDialog: CenterCommonDialog
    private lateinit var quitRecordingDialog: CenterCommonDialog

    lateinit var rootContainer: RelativeLayout
    lateinit var pictureListContainer: RelativeLayout
    lateinit var cameraContainer: RelativeLayout
    lateinit var bottomContainer: RelativeLayout
    lateinit var takePictureButton: PictureListFragment.TakePictureView
    lateinit var finishButton: TextView
    private var cameraView: CvCameraView? = null
    lateinit var shutterView: ImageView
    lateinit var middleLine: ImageView
    lateinit var rectView: RectView
    lateinit var picturePreview: ImageView
    lateinit var editPictureView: RectImageView
    private lateinit var hintView: TextView
    lateinit var editPictureContainer: LinearLayout
    lateinit var editConfirmButton: ImageView
    lateinit var maskView: View
    lateinit var deleteView: RelativeLayout
    lateinit var deleteText: TextView
    lateinit var errorView: TextView
    lateinit var coverTipView: TextView

    val hintMargin = 150
    val tipMargin = 20

    val minimumPictureCount = 1

    private val pictureListId = View.generateViewId()
    private val editPictureId = View.generateViewId()
    private val deleteViewId = View.generateViewId()

    var captureState: CaptureState = CaptureState.None

    private var selectedIndex = -1
    private var capturingIndex = -1

    /**
     * The screen width is split 18% to the picture list and 82% to the preview. On a 2000 px wide
     * screen that gives 360 px and 1640 px.
     */
    private val imageListContainerWidth: Int by lazy {
        return@lazy (0.18 * resources.displayMetrics.widthPixels).toInt()
    }
    private val preWidth: Int by lazy {
        return@lazy (0.82 * resources.displayMetrics.widthPixels).toInt()
    }
    /**
     * The preview area uses the full screen height.
     */
    private val preHeight: Int by lazy {
        return@lazy resources.displayMetrics.heightPixels
    }

    private val progressDialog: DownloadBookCaptureImageDialog by lazy {
        DownloadBookCaptureImageDialog()
    }

    private val uploadConfirmDialog: BookCaptureUploadConfirmDialog by lazy {
        BookCaptureUploadConfirmDialog()
    }

    var isInitial = true

    private val lightSensor: LightSensorManager by lazy {
        LightSensorManager(this)
    }
    private val orientationSensor: DeviceOrientationSensorManger by lazy {
        DeviceOrientationSensorManger(this)
    }

    // fragments
    private val pictureListFragment: PictureListFragment by lazy {
        PictureListFragment()
    }

    /**
     * Registers one handler for every status the list fragment reports. Capturing moves the take
     * button, AllSet and NoInfo enable or disable the finish button, and the selection statuses
     * open the preview or arm the delete gesture.
     */
    init {
        setOnPictureChanged {
            when (it) {
                PictureStatus.Capturing -> {
                    updateTakeButtonPosition(pictureListFragment.pictureCount())
                }
                PictureStatus.AllSet -> {
                    finishButton.isEnabled = true
                    showCaptureMode()
                }
                PictureStatus.NoInfo -> {
                    finishButton.isEnabled = false
                    showCaptureMode()
                }
                is PictureStatus.PreviewSelected -> {
                    showPicturePreview(it.picture)
                }
                is PictureStatus.FullSelected -> {
                    selectedIndex = it.id
                    showPicturePreview(it.picture)
                }
                is PictureStatus.Selected -> {
                    showSelectedPicture(it.id)
                }
                is PictureStatus.DeleteSelected -> {
                    selectedIndex = it.id
                    updateDeleteView()
                }
                is PictureStatus.LongClick -> {
                    // Do nothing
                }
                // After a successful capture while recording (pictureIndex 0), the screen returns
                // to capture mode after one second.
                PictureStatus.Success -> {
                    if (pictureIndex == 0) {
                        cameraView?.postDelayed({
                            showCaptureMode()
                        }, 1000)
                    }
                }
            }
        }
    }

    /**
     * A single matrix is reused for every frame of the rotation animation and is reset whenever a
     * new preview loads.
     */
    private val imageMatrix = Matrix()

    /**
     * Stays false for the length of a rotation animation, so further rotate requests are ignored
     * until the pictures have been rewritten.
     */
    private var canRotate = true

    fun setDownloadMode(value: Boolean) {
        isDownloadMode = value
    }

    /**
     * Both buttons only dismiss the dialog. With no fragment manager, no dialog can be shown, so
     * the capture data is cleaned up directly instead.
     */
    fun showQuitRecordingDialog() {
        if (fragmentManager != null) {
            quitRecordingDialog = CenterCommonDialog()
            quitRecordingDialog.let { dialog ->
                dialog.setCancelAction {
                    dialog.dismiss()
                }
                dialog.setConfirmAction {
                    dialog.dismiss()
                }
                dialog.setContentText(string(R.string.book_capture_quit_record_dialog_content))
                dialog.setCancelText(string(R.string.book_capture_quit_record_dialog_cancel))
                dialog.setConfirmText(string(R.string.book_capture_quit_record_dialog_confirm))
                dialog.show(fragmentManager)
            }
        } else {
            BookCaptureCleaner().clean()
        }
    }

    /**
     * Same structure as the recording dialog, but with a title and the editing texts.
     */
    fun showQuitEditingDialog() {
        if (fragmentManager != null) {
            quitEditingDialog = CenterCommonDialog()
            quitEditingDialog.let { dialog ->
                dialog.setCancelAction {
                    dialog.dismiss()
                }
                dialog.setConfirmAction {
                    dialog.dismiss()
                }

                dialog.setTitleText(string(R.string.book_capture_quit_edit_dialog_title))

                dialog.setContentText(string(R.string.book_capture_quit_edit_dialog_content))
                dialog.setCancelText(string(R.string.book_capture_quit_edit_dialog_cancel))
                dialog.setConfirmText(string(R.string.book_capture_quit_edit_dialog_confirm))
                dialog.show(fragmentManager)
            }
        } else {
            BookCaptureCleaner().clean()
        }
    }

    /**
     * Clears any rotation left from a previous preview, so each picture starts unrotated and
     * centred. Nothing happens when the picture or its crop image is null.
     */
    private fun showPicturePreview(picture: BookCapturePicture?) {
        picture?.cropImageUri?.let {
            imageMatrix.reset()
            isPreviewLandscape = false
            picturePreview.imageMatrix = imageMatrix
            previewRotation = 0f
            picturePreview.scaleType = ImageView.ScaleType.CENTER
            picturePreview.loadImageFilePath(it)
            showCameraView()
        }
    }

    override fun setPresenter(presenter: BookCaptureContract.BookCapturePresenter) {
        this.presenter = presenter
    }

    /**
     * Before asking, it deletes the stored record for this uuid if the record is still capturing
     * or has no info and holds no pictures. That way an empty record does not outlive the screen.
     */
    fun quitDialog() {
        val uuid = bookUuid
        BookCapturePictureDao.getPicturesByUuidSync(uuid).firstOrNull()?.apply {
            if (captureStatus == captureStatusCapturing || captureStatus == captureStatusNoInfo) {
                if (pictures.size == 0) {
                    Logger.log("delete $uuid: ${BookCapturePictureDao.deleteByUuid(uuid)}")
                }
            }
        }
        if (pictureIndex != 0) {
            showQuitEditingDialog()
        } else {
            showQuitRecordingDialog()
        }
    }

    /**
     * The dialog is shown first. Zipping and writing the content file then run on the io
     * scheduler, and their result feeds presenter.uploadImages. Any error along the chain is
     * logged and reported through onUploadFailed.
     */
    private fun finishCapture() {
        progressDialog.setTitleText(string(R.string.book_capture_dialog_title_uploading))
        progressDialog.hintText = string(R.string.book_capture_dialog_upload_hint_text)
        progressDialog.setButtonText(string(R.string.book_capture_dialog_button_cancel_upload))
        progressDialog.setCancelAction {
            presenter?.cancelUpload()
        }
        progressDialog.show(fragmentManager)
        presenter?.let { bookPresenter ->
            io.reactivex.Observable.just(Empty())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(io.reactivex.functions.Function<Empty, MutableList<File>> {
                        // The zip sits next to the images directory, with the same name plus the
                        // zip extension. Its MD5 is recorded in the content file.
                        val imagesDir = bookImagesDir(bookUuid)
                        val zipFile = File(imagesDir.absolutePath + "." + zipExtension())
                        zipDir(imagesDir.absolutePath, zipFile.absolutePath)
                        val bookContent = bookContentFile(bookUuid)
                        // The content file must be written before the upload step reads it. The
                        // list order is content file, zip, then meta file.
                        saveBookContent(fileMd5(zipFile), pictureListFragment.book())
                        mutableListOf(bookContent, zipFile, bookMetaFile(bookUuid))
                    })
                    .map(io.reactivex.functions.Function { bookPresenter.uploadImages(it) })
                    .doOnComplete(io.reactivex.functions.Action { })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(io.reactivex.functions.Consumer { }, io.reactivex.functions.Consumer<Throwable> {
                        Logger.log(it.message)
                        onUploadFailed()
                    })
        }
    }

    /**
     * Builds one PictureItem per picture: the origin file's name without extension, its formatted
     * anchor points, and the MD5 of the origin file. The result is written as UTF-8 JSON to the
     * book's content file. A null book writes nothing, and write failures are only logged.
     */
    private fun saveBookContent(s: String, book: BookCaptureBook?) {
        book?.let {
            val content = BookCaptureContent(s, ArrayList<PictureItem>().apply {
                book.pictures.forEach {
                    val file = File(it.originImageUri)
                    add(PictureItem(file.nameWithoutExtension, formatAnchorPoints(it.cvAnchorPoints), fileMd5(file)))
                }
            })
            try {
                FileOutputStream(bookContentFile(bookUuid)).use { stream ->
                    OutputStreamWriter(stream, Charsets.UTF_8).use {
                        it.write(JsonUtils.toJson(content))
                    }
                    Logger.log(JsonUtils.toJson(content))
                }
            } catch (t: Throwable) {
                Logger.log(t.message)
            }
        }
    }

    /**
     * Sends the modify-finish event with the book's details when editing, or the uploaded event
     * when recording. It then routes by the stored capture status: capturing or no-info goes to
     * the info form, all-set shows the re-record dialog, and anything else returns to the capture
     * list with CLEAR_TOP.
     */
    override fun onUploadSuccess() {
        progressDialog.dismissDialog()
        if (pictureIndex != 0) {
            BookCaptureSpecificData.let { data ->
                AnalysisTracker.track(
                        AnalysisEventPool.CaptureBookModifyFinish,
                        AnalysisTracker.bookNameKey() to (data.bookName ?: ""),
                        AnalysisTracker.bookIdKey() to (data.bookId ?: ""),
                        AnalysisTracker.bookTagsKey() to data.bookTags,
                        AnalysisTracker.pressNameKey() to (data.pressName ?: ""),
                        AnalysisTracker.isbnKey() to data.isbn
                )
            }
        } else {
            AnalysisTracker.track(AnalysisEventPool.CaptureBookUploaded)
        }

        BookCapturePictureDao.getPicturesByUuidSync(bookUuid).firstOrNull()?.let {
            val captureStatus = it.captureStatus
            when {
                captureStatus == captureStatusCapturing || captureStatus == captureStatusNoInfo -> {
                    requireActivity().startActivity<FillBookInfoActivity>(
                            BookCaptureActivity.bookUuidKey to bookUuid,
                            FillBookInfoActivity.pictureIndexKey to pictureIndex
                    )
                }
                captureStatus == captureStatusAllSet -> {
                    startRecordingDialog()
                }
                else -> {
                    val intent = requireActivity().intentFor<CaptureListActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onUploadFailed() {
        progressDialog.dismissDialog()
        ToastUtils.show(string(R.string.book_capture_upload_book_failed))
    }

    override fun getUuid(): String {
        return bookUuid
    }

    /**
     * Maps camera-frame points onto the preview with centre-crop scaling and overwrites the array
     * in place, with x at even indices and y at odd ones. Example: for an 820x600 preview and a
     * 1280x720 frame, scale = max(0.64, 0.833) = 0.833 and dx = (1066 - 820) / 2 = 123, so x = 640
     * maps to 533 - 123 = 410, the preview's centre.
     */
    private fun setPreviewPoints(width: Int, height: Int, points: IntArray) {
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        val previewWidth = widthPixels * 0.82f
        val scale = Math.max(previewWidth / width.toFloat(), heightPixels.toFloat() / height.toFloat())

        val dx = ((width * scale - previewWidth) / 2f).toInt()
        val dy = ((height * scale - heightPixels) / 2f).toInt()

        Logger.log("scale: $scale dx: $dx dy $dy")

        for (i in points.indices) {
            points[i] = if ((i % 2) == 0) {
                (points[i] * scale).toInt() - dx
            } else {
                (points[i] * scale).toInt() - dy
            }
        }

        rectView.visible()
        rectView.setPoints(points)
    }

    override fun start() {
        super.start()

        (ctx as BaseActivity).titleBar().setOnLeftClick {
            zipFileName?.let {
                cleanupDownload(downloadTask, bookDir, zipFileName!!)
            }
        }

        // Nothing is set up in portrait. In landscape, download mode defers adding the list
        // fragment until the zip has been unpacked.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isDownloadMode) {
                downloadImageZip()
            } else {
                childFragmentManager.beginTransaction().add(pictureListContainer.id, pictureListFragment).commit()
            }
        }
    }

    private fun startRecordingDialog() {
        CenterCommonDialog().run {
            setCancelAction {
                dismiss()
            }

            setConfirmAction {
                dismiss()
            }

            setTitleText(string(R.string.book_capture_re_record_title))
            setContentText(string(R.string.book_capture_re_record_content))
            setCancelText(string(R.string.book_capture_re_record_cancel))
            setConfirmText(string(R.string.book_capture_re_record_confirm))
            show(this@BookCaptureFragment.fragmentManager)
        }
    }

    /**
     * Runs only when the activity intent carries a download URL. The zip is saved under a fresh
     * name in the parent of the book's images directory. The cancel action is attached after the
     * download starts, and the dialog cannot be dismissed any other way.
     */
    private fun downloadImageZip() {
        activity?.intent?.getStringExtra(BookCaptureActivity.downloadUrlKey)?.let { url ->
            bookSaved = true

            progressDialog.setTitleText(string(R.string.book_capture_dialog_title_downloading))
            progressDialog.hintText = string(R.string.book_capture_dialog_download_hint_text)
            progressDialog.isCancelable = false
            progressDialog.show(fragmentManager)

            zipFileName = newFileName() + "." + zipExtension()
            bookDir = bookImagesDir(bookUuid).parentFile

            downloadTask = DownloadTask(DownloadTaskConfig(
                    activity,
                    url,
                    bookDir!!,
                    zipFileName!!,
                    object : Task.DownloadCallback {
                        override fun onError(exception: TaskException) {
                            exception.printStackTrace()
                            progressDialog.dismissDialog()
                        }

                        override fun onFinish() {
                            Logger.log("onFinish")

                            val absZipFileName = File(bookDir, zipFileName)
                            val absBookFileName = bookImagesDir(bookUuid)

                            // Once the file is complete, the stored book is fetched, null results
                            // are dropped, the zip is unzipped on io, and the first book is taken
                            // on the main thread. The book is saved and the list fragment is added
                            // there. On error the dialog closes and the zip file is deleted.
                            BookRepository.fetchBook(bookUuid)
                                    .filter(io.reactivex.functions.Predicate { it != null })
                                    .map(io.reactivex.functions.Function { it })
                                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                                    .map(io.reactivex.functions.Function { book ->
                                        unzip(absZipFileName, absBookFileName)
                                        book
                                    })
                                    .map(io.reactivex.functions.Function { it })
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .firstElement()
                                    .subscribe(io.reactivex.functions.Consumer<BookCaptureBook?> { book ->
                                        if (book != null) {
                                            BookRepository.saveBook(book).subscribe()
                                            showDownloadProgress(100)
                                            downloadFinished = true
                                            progressDialog.dismissDialog()
                                            childFragmentManager.beginTransaction().add(pictureListContainer.id, pictureListFragment).commit()
                                        }
                                    }, io.reactivex.functions.Consumer<Throwable> {
                                        progressDialog.dismissDialog()

                                        Logger.log(it.message)

                                        absZipFileName.delete()
                                    })
                        }

                        override fun onStart() {
                            Logger.log("onStart")
                        }
                    },
                    { progress: Int ->
                        Logger.log("progress: $progress")
                        // Progress is shown only below 100. The 100% step is shown after the unzip
                        // and save succeed, so the bar never reports completion for a zip that has
                        // not been unpacked.
                        if (progress < 100) {
                            progressDialog.setProgress(progress)
                            progressDialog.setProgressText("$progress%")
                        }
                    }
            )).apply {
                DownloadManager.start(this)
            }

            progressDialog.setCancelAction {
                cancelDownload()
            }
        }
    }

    private fun showDownloadProgress(progress: Int) {
        progressDialog.setProgress(progress)
        progressDialog.setProgressText("$progress%")
    }

    /**
     * The camera comes back only outside download mode and only if capture mode was active before
     * pausing. onPause stops it unconditionally.
     */
    override fun onResume() {
        super.onResume()
        if (!isDownloadMode) {
            if (isCameraMode) {
                startCamera()
            }
        }
        presenter?.start()
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.stop()
    }

    private fun startCamera() {
        cameraView?.resumeCamera()
        lightSensor.start()
        orientationSensor.start()
    }

    private fun stopCamera() {
        cameraView?.pauseCamera()
        lightSensor.stop()
        orientationSensor.stop()
    }

    /**
     * Setting imageResource to 0 clears the previous picture before the origin file is loaded into
     * the edit view.
     */
    private fun onEditClick() {
        currentPicture?.let { picture ->
            picture.originImageUri?.let {
                editPictureView.imageResource = 0
                editPictureView.setImageFile(File(it))
            }

            val points = mutableListOf<CvAnchorPoint>()
            editPictureView.setOnResetBitmapSizeCallBack {
                points.clear()
            }
        }
    }

    /**
     * A selected picture shows the delete target and hides whichever control the current mode
     * shows. The id is stored for updateDeleteView.
     */
    private fun showSelectedPicture(id: Int) {
        if (isCameraMode) {
            shutterView.gone()
        } else {
            editPictureContainer.gone()
        }
        deleteView.visible()
        selectedIndex = id
    }

    /**
     * Called when a delete gesture ends. It restores the hidden controls, and if the delete view
     * ended up past the left threshold, it deletes the selected picture and moves the take button.
     */
    private fun updateDeleteView() {
        if (isCameraMode) {
            shutterView.visible()
        } else {
            editPictureContainer.visible()
        }

        if (isCameraMode) {
            updateHintView()
        }

        deleteView.gone()
        if (checkDeleteViewOnScreen()) {
            pictureListFragment.deletePicture(selectedIndex)
            updateTakeButtonPosition(pictureListFragment.pictureCount())
            takePictureButton.setPictureCount("${pictureListFragment.pictureCount()}")

            // 当前正在更新的是正在编辑的，更新后选中第一个
            if (!isCameraMode && selectedIndex == pictureListFragment.currentIndex()) {
                pictureListFragment.setCurrentIndex(-1)
                if (pictureListFragment.pictureCount() != 0) {
                    pictureListFragment.selectPicture(0)
                } else {
                    showCaptureMode()
                    finishButton.enabled = false
                }
            }
        }
    }

    /**
     * Animates a 90-degree turn of the preview. When the animation ends, it rewrites the origin
     * and crop images rotated by 90 degrees under new random names, rotates the anchor points,
     * rewrites the content file and updates the database record.
     */
    private fun rotatePicture() {

        if (!canRotate) return

        isRotating = true
        picturePreview.scaleType = ImageView.ScaleType.MATRIX
        val ani = ValueAnimator.ofFloat(previewRotation, previewRotation + 90f)
        ani.addUpdateListener {
            val value = it.animatedValue as Float

            val height = picturePreview.drawable.bounds.height()
            val width = picturePreview.drawable.bounds.width()
            val fraction = it.animatedFraction

            // The scale runs from 1 to height/width going to landscape, and back going to
            // portrait. Example: for a 400x300 drawable it goes from 1 to 0.75, so the rotated
            // image shows 225 wide and 300 tall, keeping its on-screen height.
            val scaleRate = if (!isPreviewLandscape) {
                (fraction * (height - width) + width.toFloat()) / width.toFloat()
            } else {
                (height + fraction * (width - height)) / width
            }

            val px = picturePreview.drawable.bounds.exactCenterX()
            val py = picturePreview.drawable.bounds.exactCenterY()
            val transX = (preWidth - width) / 2f
            val transY = (preHeight - height) / 2f

            Logger.log("scale: $scaleRate degree: $value transX: $transX transY: $transY")
            // Rotation and scale both pivot on the drawable's centre, and the translation then
            // centres that drawable inside the preWidth x preHeight preview area.
            imageMatrix.reset()

            imageMatrix.postRotate(value, px, py)
            imageMatrix.postScale(scaleRate, scaleRate, px, py)
            imageMatrix.postTranslate(transX, transY)
            picturePreview.imageMatrix = imageMatrix
        }

        ani.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                canRotate = false
            }

            override fun onAnimationEnd(animation: Animator?) {
                isPreviewLandscape = !isPreviewLandscape
                // Both bitmaps are rotated with the same +90 matrix. Each old file is deleted only
                // after its replacement has been saved.
                val originBitmap = BitmapFactory.decodeFile(currentPicture?.originImageUri)
                currentPicture?.let {
                    // save origin image
                    val matrix = Matrix()
                    matrix.postRotate(90f)
                    val bitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.width, originBitmap.height, matrix, false)
                    val file = File(bookImagesDir(bookUuid), UUID.randomUUID().toString() + "." + imageExtension())
                    saveBitmap(bitmap, file)
                    File(it.originImageUri).delete()
                    it.originImageUri = file.absolutePath

                    // save crop image
                    val width = originBitmap.width
                    val height = originBitmap.height
                    val cropBitmap = BitmapFactory.decodeFile(currentPicture?.cropImageUri)
                    val cropBitmapRotated = Bitmap.createBitmap(cropBitmap, 0, 0, cropBitmap.width, cropBitmap.height, matrix, false)
                    val cropFile = File(bookCropDir(bookUuid), UUID.randomUUID().toString() + "." + imageExtension())
                    saveBitmap(cropBitmapRotated, cropFile)
                    File(it.cropImageUri).delete()
                    it.cropImageUri = cropFile.absolutePath

                    // Uses the width and height of the origin image before rotation, which
                    // rotateAnchorPoints needs for its mapping.
                    it.cvAnchorPoints = rotateAnchorPoints(width, height, it.cvAnchorPoints)

                    // The stored zip MD5 is kept, and only the picture entries are rebuilt from
                    // the new files.
                    saveBookContent(pictureListFragment.book()?.imageZipMd5 ?: "", pictureListFragment.book())
                    BookCapturePictureDao.updatePicture(it).subscribe()
                }

                pictureListFragment.refreshPicture(pictureListFragment.currentIndex())
                canRotate = true
            }
        })

        ani.start()
        // The animator has already captured the old angle. The stored angle wraps, so 270 animates
        // to 360 and is stored as 0.
        previewRotation = (previewRotation + 90f) % 360f
    }

    // Rotates the anchor points by 90 degrees and shifts their order to match the rotated image
    private fun rotateAnchorPoints(width: Int, height: Int, anchorPoints: RealmList<CvAnchorPoint>?): RealmList<CvAnchorPoint> {
        val points = RealmList<CvAnchorPoint>()
        anchorPoints?.let {
            for (point in it) {
                val tmp = point.x
                point.x = height - point.y
                point.y = tmp
            }
            points.add(it[3]!!)
            points.add(it[0]!!)
            points.add(it[1]!!)
            points.add(it[2]!!)
        }
        return points
    }

    /**
     * Setting hintShown suppresses the hint dialog that capture mode would otherwise show. The
     * current list index is recorded as the picture being captured.
     */
    private fun startCapture() {
        hintShown = true
        capturingIndex = pictureListFragment.currentIndex()
        applyCaptureState(CaptureState.Capturing)
    }

    /**
     * Requesting the current state again does nothing. None, like Capturing, leads to capture
     * mode.
     */
    private fun applyCaptureState(state: CaptureState) {
        if (captureState == state) return

        when (state) {
            CaptureState.Capturing -> {
                showCaptureMode()
            }
            CaptureState.Preview -> {
                showCameraView()
            }
            CaptureState.Edit -> {
                showEditMode()
            }
            else -> {
                showCaptureMode()
            }
        }
    }

    private fun showEditMode() {
        editPictureContainer.gone()
        editConfirmButton.visible()
        maskView.visible()
        editPictureView.visible()
        picturePreview.gone()
    }

    /**
     * Switches to still preview: the camera preview, sensors and capture overlays stop and
     * isCameraMode turns false. With fromCapture, the edit controls stay hidden and the take
     * button stays selected.
     */
    fun showCameraView(fromCapture: Boolean = false) {
        rectView.gone()
        shutterView.gone()
        picturePreview.visible()
        editPictureContainer.visible()
        editConfirmButton.gone()
        maskView.gone()

        takePictureButton.selectedState = false
        cameraView?.stopPreview()
        editPictureView.gone()

        isCameraMode = false

        hintView.gone()
        errorView.gone()

        lightSensor.stop()
        orientationSensor.stop()

        if (fromCapture) {
            editPictureContainer.gone()
            takePictureButton.selectedState = true
        }
    }

    /**
     * The camera and sensors are resumed only when coming from preview mode. The hint dialog
     * appears when exactly one picture exists and no capture has started.
     */
    private fun showCaptureMode() {
        if (!isCameraMode) {
            startCamera()
            isCameraMode = true
        }
        cameraView?.startPreview()
        rectView.gone()
        shutterView.visible()
        picturePreview.gone()
        editPictureContainer.gone()
        takePictureButton.selectedState = true
        pictureListFragment.markCapturing(pictureListFragment.currentIndex())
        hintView.visible()
        errorView.visible()
        lightSensor.start()
        orientationSensor.start()

        updateHintView()

        if (pictureListFragment.pictureCount() == 1 && !hintShown) {
            BookCaptureHintDialog().show(fragmentManager)
        }
    }

    /**
     * The cover tip shows when there are no pictures or when the first picture is being captured.
     * Otherwise the hint for other pages and the middle line are shown.
     */
    private fun updateHintView() {
        if (pictureListFragment.pictureCount() == 0 || capturingIndex == 0) {
            coverTipView.visible()
            middleLine.gone()
            hintView.gone()
        } else {
            coverTipView.gone()
            hintView.text = string(R.string.book_capture_hint_of_other_picture)
            middleLine.visible()
            hintView.visible()
        }
    }

    /**
     * The top margin grows by one item height per picture until it reaches the bottom limit.
     * Example: at density 3 on a 1920 px screen the limit is 1920 - 156 - 180 - 126 = 1458, so
     * fewer than 8 pictures give 180 * count (3 gives 540), and 8 or more give 1458.
     */
    private fun updateTakeButtonPosition(pictureCount: Int) {
        val buttonHeight = dip(60)
        val pictureItemHeight = dip(60)
        val takeButtonHeight = dip(52)
        val takeButtonMargin = dip(42)

        val normalTopMargin = resources.displayMetrics.heightPixels - takeButtonHeight - pictureItemHeight - takeButtonMargin
        val dt = if (pictureCount < normalTopMargin / pictureItemHeight) {
            buttonHeight * pictureCount
        } else {
            normalTopMargin
        }

        animateTakeButton(dt)
    }

    /**
     * Animates from the current top margin. Reassigning the layout params on each frame makes the
     * button lay out again at the new margin.
     */
    private fun animateTakeButton(dt: Int) {
        val lp = takePictureButton.layoutParams as RelativeLayout.LayoutParams
        val ani = ValueAnimator.ofInt(lp.topMargin, dt)
        ani.addUpdateListener {
            lp.topMargin = it.animatedValue as Int
            takePictureButton.layoutParams = lp
        }
        ani.start()
    }

    /**
     * A delete counts only when the delete view's left edge is left of the list container width
     * minus one item width, offset by the list's left. For example, with 360 - 200 + 0, that is
     * left of x = 160.
     */
    private fun checkDeleteViewOnScreen(): Boolean {
        val leftOnScreen = IntArray(2)
        deleteView.getLocationOnScreen(leftOnScreen)
        return leftOnScreen[0] < (imageListContainerWidth - pictureListFragment.itemWidth()) + pictureListFragment.listLeft()
    }

    /**
     * If the download has not finished, the task is cancelled and any exception is printed. The
     * content file and zip are then deleted, retrying once after System.gc() if the first delete
     * fails. The activity is finished on both paths.
     */
    fun cleanupDownload(task: DownloadTask?, file: File?, fileName: String) {
        if (!downloadFinished) {
            try {
                task?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                val bookContent = bookContentFile(bookUuid)
                if (!bookContent.delete()) {
                    System.gc()
                    bookContent.delete()
                }
                val absZipFileName = File(file, fileName)
                if (absZipFileName.exists() && !absZipFileName.delete()) {
                    System.gc()
                    absZipFileName.delete()
                }
                requireActivity().finish()
            }
        } else requireActivity().finish()
    }

    /**
     * Closes the dialog. Files are cleaned up and the activity finished only when a download had
     * actually started.
     */
    fun cancelDownload() {
        progressDialog.dismissDialog()

        zipFileName?.let {
            cleanupDownload(downloadTask, bookDir, zipFileName!!)
        }
    }

    /**
     * Screen states for applyCaptureState. None is the initial value, and it is handled like
     * Capturing.
     */
    enum class CaptureState {
        None,
        Capturing,
        Preview,
        Edit
    }
}
