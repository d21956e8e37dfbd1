/*
 * Builds and drives a landscape capture screen for a user-made picture book. The screen has a left
 * column with the picture list, a take-photo counter and a finish button, and a right area that
 * switches between live capture, a stored-picture preview and a corner-editing view. Camera and
 * sensor callbacks feed in corner points, crop results and rotation events, while the list
 * fragment's callbacks drive selection, drag-to-delete and counts. In record mode the book's files
 * are copied to a temp directory and the Realm records point there, so edits are either committed
 * back into the local directory or discarded by restoring the original paths. Finishing checks how
 * many pictures are flagged unavailable, zips the images, writes the content JSON and starts the
 * presenter's upload. createView must run first, and imageListFragment exists only after
 * updateTakePhotoFinishedText or a successful zip download.
 */
package ai.ling.luka.app.page.layout

import ai.ling.lib.download.task.DownloadTask2
import ai.ling.lib.download.task.DownloadTaskManager
import ai.ling.lib.skel.extension.totalSize
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixRecordActionType
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.common.getImagesDirName
import ai.ling.luka.app.common.getJpgExtension
import ai.ling.luka.app.common.getZipExtension
import ai.ling.luka.app.common.saveBitmapAsJpeg
import ai.ling.luka.app.common.setAnchorPoints
import ai.ling.luka.app.common.toCoordinateList
import ai.ling.luka.app.common.zipFolder
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.db.entity.CvAnchorPoint
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.copyMissingFiles
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getClippedImagesDir
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.getImagesDir
import ai.ling.luka.app.extension.getLocalClippedImagesDir
import ai.ling.luka.app.extension.getLocalDir
import ai.ling.luka.app.extension.getLocalImagesDir
import ai.ling.luka.app.extension.getRootContentJsonFile
import ai.ling.luka.app.extension.getRootIndexFile
import ai.ling.luka.app.extension.getTempClippedImagesDir
import ai.ling.luka.app.extension.getTempDir
import ai.ling.luka.app.extension.getTempImagesDir
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import ai.ling.luka.app.model.entity.ui.captureStatusCapturing
import ai.ling.luka.app.model.entity.ui.captureStatusNoInfo
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixImageFragment
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixImageListFragment
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.luka.app.repo.entity.BookCaptureContent
import ai.ling.luka.app.repo.entity.PictureItem
import ai.ling.luka.app.sensor.DeviceOrientationSensorManger
import ai.ling.luka.app.sensor.LightSensorManager
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.RectImageView
import ai.ling.luka.app.view.RectView
import ai.ling.luka.app.view.ToastUtils as ToastUtil
import ai.ling.luka.app.view.dialog.BookCaptureHintDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.DownloadBookImageZipDialog
import ai.ling.luka.app.widget.dialog.DownloadBookResErrorDialog
import ai.ling.luka.app.widget.dialog.PictureInvalidDialog
import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.utils.NetworkUtils as NetworkUtil
import analytics.AnalysisManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import io.realm.RealmList
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.UUID
import kotlin.math.max
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette
import app.ui.theme.ColorPalette as SecondaryThemeColors

/**
 * Holds both the view tree and the screen's state machine. The owning fragment supplies fragment
 * managers, loading indicators, the record-mode flag and the upload presenter.
 */
class UserGenerateDalteNixImageLayout (
    val fragment: UserGenerateDalteNixImageFragment
): PageLayoutBase() {
    /**
     * Assigned only in createView. The lazy size fields, both sensors and every dip() call read
     * it, so none of them may run before createView.
     */
    private lateinit var context: Context
    private lateinit var rlImageListPanel: RelativeLayout
    /**
     * Nullable and used only through ?. calls. When it is absent, decoding, cropping and
     * pause/resume calls do nothing.
     */
    private var cameraView: CvCameraView? = null
    lateinit var imgPreview: ImageView
    lateinit var imgShutter: ImageView
    private lateinit var imgMiddleLine: ImageView
    private lateinit var imgEditConfirm: ImageView
    private lateinit var rectView: RectView
    private lateinit var rlDelete: RelativeLayout
    private lateinit var txtDelete: TextView
    private lateinit var rlImageListContainer: RelativeLayout
    lateinit var rlImgListFragmentContainer: RelativeLayout
    private lateinit var vImgListContainerCover: View
    private lateinit var txtCoverTip: TextView
    private lateinit var llEditPictureContainer: LinearLayout
    lateinit var imgEditPreview: RectImageView
    lateinit var btnTakePhoto: TakePictureView
    private lateinit var txtTakePhotoFinished: TextView
    lateinit var txtError: TextView
    private lateinit var textHint: TextView
    private lateinit var llImageInvalid: LinearLayout
    lateinit var imageListFragment: UserGenerateDalteNixImageListFragment
    /**
     * Set by the download failure callback. Once true, the progress dialog's button just closes
     * the page, and updateTakePhotoFinishedText builds the list fragment directly instead of
     * downloading again.
     */
    var isDownloadFailed = false
    var isRemoteBook = false
    /**
     * Set to true by resetToCapture when the capture UI is shown, and set to false by
     * showCameraPreview when a stored picture is shown. Drag handling and hint logic branch on it.
     */
    var isCameraPaused = false
        private set
    var currentBook: UserGenerateDalteNix? = null
        private set
    /**
     * Holds the same detached copy that loadCurrentBook puts in currentBook. That copy keeps the
     * picture paths from before movePicturesToTemp rewrote the Realm records, which is what
     * restorePicturesFromOriginal writes back.
     */
    private var originalBook: UserGenerateDalteNix? = null
    private var cropResult: CvCropResult? = null
    var currentImage: UserGenerateDalteNixImage? = null
    /**
     * Set by movePicturesToTemp. tempImagesDir actually holds getLocalDir(book), the directory
     * that saveEditedPictures deletes and refills from tempDir.
     */
    private var tempDir: File? = null
    private var tempImagesDir: File? = null
    /**
     * True while the user retakes an existing page (startCapturing). It relaxes the picture limit
     * on the shutter and suppresses the one-time capture hint dialog.
     */
    var isCapturing = false
    /**
     * isRotated and rotationDegree describe the preview's current rotation. showImagePreview
     * resets both so that each newly selected picture starts unrotated.
     */
    private var isRotated = false
    var isLowLight = false
    private var rotationDegree = 0f
    private var hasShownCaptureHint = false
    var zipUrl: String? = null
    private var quitEditingDialog: CenterCommonDialog? = null
    private var recordDialog: CenterCommonDialog? = null

    /**
     * Maximum share of pictures flagged unavailable that still lets the book finish. For example,
     * 2 of 5 gives 0.4 and passes, while 3 of 5 gives 0.6 and is rejected.
     */
    private val invalidRatioThreshold = 0.5
    /**
     * Limit checked by the shutter click handler before it resumes decoding.
     */
    private val maxPictureCount = 101
    private val topBarId = View.generateViewId()
    private val backButtonId = View.generateViewId()
    private val takePhotoFinishedId = View.generateViewId()
    private var takePhotoState = TakePhotoState.None
    /**
     * A single matrix is reused for every animation frame. It is reset before each frame's rotate,
     * scale and translate steps.
     */
    private val imageMatrix = Matrix()
    /**
     * Cleared while a rotation animation runs and set again at its end, so taps and orientation
     * events cannot stack overlapping rotations.
     */
    private var canRotate = true
    var bookUuid: String = ""
    /**
     * List position captured when a drag starts. restoreCaptureState deletes this position if the
     * drop lands over the delete area.
     */
    private var selectedPosition = -1
    /**
     * Left list column is 18% of the screen width and the preview area is 82.1%. On a
     * 1920-pixel-wide screen these give 345 and 1576 pixels, with the preview using the full
     * height.
     */
    private val rlImgListContainerWidth: Int by lazy { (context.resources.displayMetrics.widthPixels * 0.18).toInt() }
    private val preWidth: Int by lazy { (context.resources.displayMetrics.widthPixels * 0.821).toInt() }
    private val preHeight: Int by lazy { context.resources.displayMetrics.heightPixels }
    /**
     * Position being retaken, or -1 when no page is being retaken. A value of 0 means the cover.
     */
    var currentPosition = -1
    private val normalLightLevel = 150
    private val lowLightLevel = 20
    private val minPictureCount = 1
    /**
     * Uses hysteresis: readings below 20 mark low light, readings above 150 clear the flag, and
     * readings in between keep the previous value, so the flag does not flicker near a single
     * threshold.
     */
    private val lightSensor: LightSensorManager by lazy {
        LightSensorManager(context).apply {
            setLightListener { lux: Float ->
                if (lux < lowLightLevel) {
                    isLowLight = true
                } else if (lux > normalLightLevel) {
                    isLowLight = false
                }
            }
        }
    }
    /**
     * Shared by the zip download and the upload. Each flow sets its own title and onButtonClick
     * before showing the dialog.
     */
    val progressDialog: DownloadBookImageZipDialog by lazy { DownloadBookImageZipDialog() }
    private var autoRotate = true
    /**
     * Every orientation event calls rotatePreview while autoRotate is true. The sensor is started
     * in capture mode and stopped when a stored picture is previewed.
     */
    private val orientationSensor: DeviceOrientationSensorManger by lazy {
        DeviceOrientationSensorManger(context).apply {
            setOrientationListener {
                if (autoRotate) rotatePreview()
            }
        }
    }

    /**
     * Animates the preview 90 degrees clockwise. At the end it rotates the stored original and
     * crop files, the anchor points and the book JSON on disk so that they match what is shown.
     */
    private fun rotatePreview() {
        if (!canRotate) return
        imgPreview.scaleType = ImageView.ScaleType.MATRIX
        // Animates from the current angle to the current angle plus 90, so successive calls
        // accumulate: 0→90, 90→180 and so on.
        val rotateAnimation = ValueAnimator.ofFloat(rotationDegree, rotationDegree + 90f)
        rotateAnimation.addUpdateListener { animator ->
            val degree = animator.animatedValue as Float
            val height = imgPreview.drawable.bounds.height()
            val width = imgPreview.drawable.bounds.width()
            // Scales the drawable so that its long side keeps fitting while it turns. For bounds
            // of 800×600 that are not yet rotated, the scale goes from 1.0 at the start to 600/800
            // = 0.75 at the end; when already rotated, it goes back from 0.75 to 1.0.
            val scale = if (!isRotated) {
                (animator.animatedFraction * (height - width) + width) / width.toFloat()
            } else {
                (height + animator.animatedFraction * (width - height)) / width
            }
            val pivotX = imgPreview.drawable.bounds.exactCenterX()
            val pivotY = imgPreview.drawable.bounds.exactCenterY()
            // Centres the drawable's bounds inside the preview area. For example, a 1576-wide area
            // and an 800-wide drawable give a translation of 388.
            val transX = (preWidth - width) / 2f
            val transY = (preHeight - height) / 2f
            Logger2.log("scale: $scale degree: $degree transX: $transX transY: $transY")
            // Order matters: rotation and scaling both pivot on the drawable centre before the
            // translation, so the picture turns in place and is then centred.
            imageMatrix.reset()
            imageMatrix.postRotate(degree, pivotX, pivotY)
            imageMatrix.postScale(scale, scale, pivotX, pivotY)
            imageMatrix.postTranslate(transX, transY)
            imgPreview.imageMatrix = imageMatrix
        }
        rotateAnimation.addListener(object : AnimatorListenerAdapter() {
            // Blocks further rotations until onAnimationEnd sets canRotate again.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                canRotate = false
            }

            override fun onAnimationEnd(animation: Animator) {
                // Toggled before the file work, so the next animation picks the correct scale
                // direction even if decoding fails below.
                isRotated = !isRotated
                // If the original cannot be decoded, the animation still counts as done and
                // rotation is re-enabled, but no file changes.
                val original = BitmapFactory.decodeFile(currentImage?.originImageUri) ?: run {
                    canRotate = true
                    return
                }
                currentImage?.let { image ->
                    val matrix = Matrix()
                    matrix.postRotate(90f)
                    // Rotates the full original 90 degrees and overwrites its JPEG, so later crops
                    // and uploads see the rotated image.
                    val bitmap = Bitmap.createBitmap(original, 0, 0,
                        original.width, original.height, matrix, false)
                    // Creates a UUID-named JPEG path in the book's images directory when the
                    // picture has no original path yet.
                    if (image.originImageUri == null) {
                        val imageImagesDir = currentBook?.let {
                            getImagesDir(it)
                        }
                        val imageFilename = "${UUID.randomUUID()}.${getJpgExtension()}"
                        image.originImageUri = File(imageImagesDir, imageFilename).absolutePath
                    }
                    image.originImageUri?.let {
                        bitmap.saveBitmapAsJpeg(File(it))
                    }
                    // Uses the original as the crop source when the crop file cannot be decoded.
                    // The crop then gets the same rotation and is written to its path, or to a new
                    // "_clipped" path in the clipped images directory.
                    val originCrop = BitmapFactory.decodeFile(currentImage?.cropImageUri) ?: original
                    val cropBitmap = Bitmap.createBitmap(originCrop, 0, 0,
                        originCrop.width, originCrop.height, matrix, false)
                    if (image.cropImageUri == null) {
                        val clippedImagesDir = currentBook?.let {
                            getClippedImagesDir(it)
                        }
                        val clippedFileName = "${UUID.randomUUID()}_clipped.${getJpgExtension()}"
                        image.cropImageUri = File(clippedImagesDir, clippedFileName).absolutePath
                    }
                    image.cropImageUri?.let {
                        cropBitmap.saveBitmapAsJpeg(File(it))
                    }
                    // Rewrites the content JSON with the list book's stored zip MD5, or an empty
                    // string when the book is null, so each picture's new file MD5 is recorded.
                    val jsonFileMd5 = imageListFragment.layout.book?.imageZipMd5 ?: ""
                    saveBookContent(jsonFileMd5, imageListFragment.layout.book)
                    // Width and height are taken from the bitmap as it was before rotation, which
                    // transformAnchorPoints needs in order to map the corners.
                    val originWidth = original.width
                    val originHeight = original.height
                    currentImage?.let {
                        it.cvAnchorPoints = transformAnchorPoints(originWidth, originHeight, currentImage?.cvAnchorPoints)
                    }
                    // Persists the rotated picture, then refreshes only the selected list item so
                    // its thumbnail reloads.
                    UserGenerateDalteNixDao.instance.addOrUpdatePicture(image).subscribe()
                    imageListFragment.layout.pictureListAdapter.notifyItemChanged(imageListFragment.layout.selectedPosition)
                }
                canRotate = true
            }
        })
        rotateAnimation.start()
        // Kept in the range 0–270. For example, 270 + 90 gives 0.
        rotationDegree = (rotationDegree + 90f) % 360
    }

    /**
     * With a fragment manager, asks the user before leaving. Confirming restores the original
     * picture paths and opens the book list for bookUuid. Without a fragment manager, it opens the
     * list directly and restores nothing.
     */
    fun showQuitEditingDialog() {
        if (fragment.fragmentManager != null) {
            val dialog = CenterCommonDialog()
            quitEditingDialog = dialog
            dialog.apply {
                setOnCancelClick {
                    dialog.dismiss()
                }
                setOnConfirmClick {
                    // Must run before the activity finishes, because it discards the temp copy and
                    // points the Realm records back at the original files.
                    restorePicturesFromOriginal()
                    dialog.activity?.let { activity ->
                        AnkoInternals.internalStartActivity(
                            activity,
                            UserGenerateDalteNixListActivity::class.java,
                            arrayOf("key_record_picture_book_uuid" to bookUuid)
                        )
                    }
                    dialog.activity?.finish()
                }
                setTitleText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_info_dialog_edit_title))
                setContentText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_info_dialog_edit_content))
                setCancelText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_info_dialog_edit_cancel))
                setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_info_dialog_edit_confirm))
                showDialog(fragment.fragmentManager)
            }
        } else {
            val context: Context = fragment.requireActivity()
            val intent = AnkoInternals.createIntent(
                context,
                UserGenerateDalteNixListActivity::class.java,
                arrayOf("key_record_picture_book_uuid" to bookUuid)
            )
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Needs both zipUrl and currentBook; if either is null it returns without showing anything.
     * Downloads into the parent of the book's local images directory and builds the list fragment
     * only on success.
     */
    private fun downloadImageZip() {
        val url = zipUrl ?: return
        val book = currentBook ?: return
        progressDialog.setTitleText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_download_title))
        val targetFileName = "${getImagesDirName()}.${getZipExtension()}"
        val targetZipFile = File(getLocalImagesDir(book).parentFile, targetFileName)
        // The progress callback turns bytes into a whole percentage. For example, 512 of 2048
        // gives 25.
        val downloadTask = OssPresenter(context).downloadFromOss(url,
            targetZipFile,
            object : FailureCallback {
                override fun onSuccess() {
                    progressDialog.dismiss()
                    createImageListFragment()
                    fragment.childFragmentManager.beginTransaction()
                        .replace(rlImgListFragmentContainer.id, imageListFragment)
                        .commit()
                }

                // 下载失败时删掉下了一半的文件，对话框的按钮随后关闭页面
                override fun onFailed(exception: Throwable) {
                    isDownloadFailed = true
                    targetZipFile.delete()
                }
            }) { current, total ->
            updateDownloadProgress((current * 100 / total).toInt())
        }
        // The dialog's button always ends in handleDownloadResult, which closes the page whether
        // the download failed or is still running.
        progressDialog.onButtonClick = {
            handleDownloadResult(downloadTask, targetZipFile)
        }
        progressDialog.showDialog(fragment.fragmentManager)
    }

    /**
     * Closes the page in every case. When the download did not fail, it first removes the task,
     * and if that throws, it deletes the content JSON and the partial zip.
     */
    private fun handleDownloadResult(downloadTask: DownloadTask2?, targetFile: File) {
        if (isDownloadFailed) {
            (context as BaseActivity).finish()
        } else {
            try {
                downloadTask?.let { DownloadTaskManager.instance.removeTask(it.taskId()) }
            } catch (e: Exception) {
                e.printStackTrace()
                currentBook?.let { book ->
                    getRootContentJsonFile(book).apply {
                        // Each delete is retried once after System.gc() when the first attempt
                        // returns false.
                        if (!delete()) {
                            System.gc()
                            delete()
                        }
                    }
                    if (targetFile.exists() && !targetFile.delete()) {
                        System.gc()
                        targetFile.delete()
                    }
                }
            } finally {
                (context as BaseActivity).finish()
            }
        }
    }

    /**
     * Does nothing for remote books. In record mode the Realm book is loaded and its files are
     * moved to temp, in that order, because movePicturesToTemp reads currentBook. Otherwise a new
     * empty book is created for bookUuid.
     */
    fun loadBookData() {
        if (isRemoteBook.not()) {
            if (fragment.isRecordMode) {
                loadCurrentBook()
                movePicturesToTemp()
            } else {
                // originalBook points at the same new object, so there is nothing separate to
                // restore for a new book.
                currentBook = UserGenerateDalteNix(bookUuid)
                originalBook = currentBook
            }
        }
    }

    /**
     * Builds the list fragment and wires its callbacks to this layout. The caller must still add
     * it with a fragment transaction into rlImgListFragmentContainer.
     */
    private fun createImageListFragment() {
        imageListFragment = UserGenerateDalteNixImageListFragment().apply {
            layout.title = bookUuid
            layout.onItemSelected = { position ->
                currentImage = getPictureAt(position)
                showImagePreview(currentImage)
            }
            // Runs once the list knows its size. A non-empty list shows a stored picture, while an
            // empty one opens capture. The finish button needs at least minPictureCount pictures,
            // so 0 disables it and 1 enables it.
            layout.onAdapterDataReady = { count ->
                if (count > 0) {
                    showCameraPreview()
                } else {
                    resetToCapture()
                }
                txtTakePhotoFinished.isEnabled = count >= minPictureCount
                btnTakePhoto.bindData(count.toString())
                updateImageListHeight(count)
            }
            layout.onItemClick = { _, _ ->
                showCameraPreview()
                isCapturing = false
            }
            // The delete-picture analytics event is sent as soon as a drag starts, before it is
            // known whether the drop lands on the delete area.
            layout.onDragDropStart = { position ->
                AnalysisManager.track(
                    AnalysisEventPool2.DalteNixRecordEdit,
                    *arrayOf(
                        AnalysisManager.actionKey to DalteNixRecordActionType.DELETE_PICTURE,
                        AnalysisManager.contentIdKey to bookUuid
                    )
                )
                onImageDragStart(position)
            }
            layout.onDragDropFinish = { restoreCaptureState() }
            // While the finger is over the delete column, item reordering is turned off and the
            // label switches to "release"; moving away turns reordering back on.
            layout.onFingerXChanged = {
                if (isOverDeleteArea()) {
                    layout.dragCallback().setItemMoveEnabled(false)
                    rlDelete.isActivated = true
                    txtDelete.text = getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_release_to_delete)
                } else {
                    layout.dragCallback().setItemMoveEnabled(true)
                    rlDelete.isActivated = false
                    txtDelete.text = getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_drag_here_to_delete)
                }
            }
        }
    }

    /**
     * Enters retake mode for the selected list position. Position 0 labels the counter as the
     * cover; any other position shows its number.
     */
    private fun startCapturing() {
        isCapturing = true
        hide(llImageInvalid)
        currentPosition = imageListFragment.layout.selectedPosition
        setTakePhotoState(TakePhotoState.Capturing)
        if (currentPosition == 0) {
            btnTakePhoto.bindData(getAppString(R.string.ai_ling_luka_user_generate_book_voice_text_cover))
        } else {
            btnTakePhoto.bindData(currentPosition.toString())
        }
    }

    /**
     * Loads the original file into the edit view. Its size callback then maps the detected corners
     * onto the screen through updateCornerPoints.
     */
    private fun editImage() {
        currentImage?.let { image ->
            image.originImageUri?.let { originImageUri ->
                imgEditPreview.imageResource = 0
                imgEditPreview.setImageFile(File(originImageUri))
            }
            val reDetectOriginPointList = ArrayList<Int>()
            // The callback can fire more than once. The point list is collected only when it
            // differs from what is already stored, and the corners are redrawn each time.
            imgEditPreview.setOnResetBitmapSizeCallBack(object : RectImageView.OnResetBitmapSizeCallBack {
                override fun onResultSize(width: Int, height: Int, points: IntArray?) {
                    points?.toList()?.let {
                        if (it != reDetectOriginPointList) {
                            reDetectOriginPointList.addAll(it)
                        }
                    }
                    updateCornerPoints(width, height, points ?: intArrayOf())
                }
            })
        }
    }

    /**
     * Maps corner points from decoded-image coordinates to the preview area, as with centre-crop
     * scaling: the larger of the two axis scales is used and the overflow is split evenly. Example
     * on a 1920×1080 screen with 1280×720 data: scaleX = 1574.4/1280 = 1.23, scaleY = 1.5, so the
     * scale is 1.5, dx = (1920 − 1574.4)/2 → 172 and dy = 0. A point at x = 100 therefore moves to
     * 150 − 172 = −22.
     */
    private fun updateCornerPoints(
        dataWidth: Int,
        dataHeight: Int,
        cornerPosition: IntArray
    ) {
        //首先按比例伸缩扫描出来的点
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        val scaleX = screenWidth * 0.82f / dataWidth
        val scaleY = screenHeight.toFloat() / dataHeight
        val scale = max(scaleX, scaleY)
        val dx = ((dataWidth * scale - screenWidth * 0.82f) / 2f).toInt()
        val dy = ((dataHeight * scale - screenHeight) / 2f).toInt()
        Logger2.log("scale: $scale" +
                "" + dx + "" + dy)
        // The array alternates x and y values, so even indices get the horizontal offset and odd
        // indices the vertical one. The array is changed in place before being passed to rectView.
        cornerPosition.indices.forEach {
            if (it % 2 == 0) {
                cornerPosition[it] = (cornerPosition[it] * scale).toInt() - dx
            } else {
                cornerPosition[it] = (cornerPosition[it] * scale).toInt() - dy
            }
        }
        show(rectView)
        rectView.setPoints(cornerPosition)
    }

    /**
     * Shows the corner-edit view and its confirm button. The transparent cover over the list
     * blocks list taps during editing.
     */
    private fun showEditPreview() {
        hide(llEditPictureContainer)
        show(imgEditConfirm)
        show(vImgListContainerCover)
        show(imgEditPreview)
        hide(imgPreview)
    }

    /**
     * Compares the delete column's left edge on screen with the dragged item's x position plus the
     * gap between the column width and the item width. The drop counts as over the area once the
     * item reaches that edge.
     */
    private fun isOverDeleteArea(): Boolean {
        val location = IntArray(2)
        rlDelete.getLocationOnScreen(location)
        return location[0] < imageListFragment.layout.dragX() + (rlImgListContainerWidth - imageListFragment.layout.itemWidth())
    }

    /**
     * Runs a transition only when the requested state differs from takePhotoState. Capturing and
     * None both lead to resetToCapture.
     */
    private fun setTakePhotoState(state: TakePhotoState) {
        if (takePhotoState != state) {
            when (state) {
                TakePhotoState.Capturing -> resetToCapture()
                TakePhotoState.Preview -> showCameraPreview()
                TakePhotoState.Edit -> showEditPreview()
                TakePhotoState.None -> resetToCapture()
            }
        }
    }

    /**
     * Commits record-mode edits. Each picture's two paths are rebuilt from the file name under
     * getLocalImagesDir(book). Then the local directory is deleted, the temp copy's files are
     * copied into it, and the temp directory is removed.
     */
    fun saveEditedPictures() {
        if (fragment.isRecordMode) {
            currentBook?.let { book ->
                val dao = UserGenerateDalteNixDao.instance
                val books = dao.findBooksByUuid(book.bookUuid)
                val bookInfo = books?.firstOrNull()
                val realm = dao.realm
                // Realm only accepts changes to managed objects inside a transaction, so the path
                // rewrite is wrapped in begin and commit.
                realm.beginTransaction()
                bookInfo?.pictures?.let { pictures ->
                    for (picture in pictures) {
                        val cropFile = File(picture.cropImageUri)
                        val originFile = File(picture.originImageUri)
                        picture.cropImageUri = File(
                            getLocalImagesDir(currentBook!!), cropFile.name ?: ""
                        ).absolutePath
                        picture.originImageUri = File(
                            getLocalImagesDir(currentBook!!), originFile.name ?: ""
                        ).absolutePath
                    }
                }
                realm.commitTransaction()
                realm.close()
                // Skipped when movePicturesToTemp never ran, because both directories are then
                // null.
                tempDir?.let { dir ->
                    tempImagesDir?.let { imagesDir ->
                        imagesDir.deleteRecursively()
                        dir.copyMissingFiles(getLocalDir(currentBook!!))
                        dir.deleteRecursively()
                    }
                }
            }
        }
    }

    /**
     * Discards record-mode edits by clearing the Realm picture list and rebuilding it from
     * originalBook's pictures, index by index, with their original paths, anchor points and flags.
     * The temp directory is then deleted.
     */
    fun restorePicturesFromOriginal() {
        currentBook?.let { book ->
            if (fragment.isRecordMode) {
                val dao = UserGenerateDalteNixDao.instance
                val books = dao.findBooksByUuid(book.bookUuid)
                val bookInfo = books?.firstOrNull()
                val realm = dao.realm
                realm.beginTransaction()
                bookInfo?.pictures?.clear()
                originalBook?.let { origBook ->
                    origBook.pictures?.forEachIndexed { index, originalPicture ->
                        bookInfo?.pictures?.add(
                            UserGenerateDalteNixImage(index).apply {
                                cropImageUri = originalPicture.cropImageUri
                                originImageUri = originalPicture.originImageUri
                                uuid = originalPicture.uuid
                                isImageAvailable = originalPicture.isImageAvailable
                                bitmap = originalPicture.bitmap
                                cvAnchorPoints = originalPicture.cvAnchorPoints
                            }
                        )
                    }
                }
                realm.commitTransaction()
                realm.close()
                getTempDir(book).deleteRecursively()
            }
        }
    }

    /**
     * Switches the right area to a stored-picture preview. Decoding stops, both sensors stop and
     * isCameraPaused goes false. With isTakePicture the edit buttons stay hidden and the counter
     * stays highlighted.
     */
    fun showCameraPreview(isTakePicture: Boolean = false) {
        hide(rectView)
        hide(imgShutter)
        show(imgPreview)
        show(llEditPictureContainer)
        hide(imgEditConfirm)
        hide(vImgListContainerCover)
        btnTakePhoto.setSelectedState(false)
        cameraView?.stopDecoding()
        hide(imgEditPreview)
        isCameraPaused = false
        hide(textHint)
        hide(txtError)
        hide(txtCoverTip)
        lightSensor.stop()
        orientationSensor.stop()
        if (isTakePicture) {
            hide(llEditPictureContainer)
            btnTakePhoto.setSelectedState(true)
        }
    }

    /**
     * Deletes the images directory, the clipped-images directory and the root index file when each
     * exists, then empties the in-memory picture list.
     */
    private fun deleteBookFiles() {
        currentBook?.let { book ->
            with (getLocalImagesDir(book)) {
                if (exists()) {
                    deleteRecursively()
                }
            }
            with (getLocalClippedImagesDir(book)) {
                if (exists()) {
                    deleteRecursively()
                }
            }
            with (getRootIndexFile(book)) {
                if (exists()) {
                    deleteRecursively()
                }
            }
            book.pictures.clear()
        }
    }

    /**
     * Without a network connection it offers a retry dialog and stops. Otherwise it shows upload
     * progress, makes the first picture's original file the root index file, zips the images
     * directory, writes the content JSON with the zip's MD5 and starts the upload.
     */
    private fun takePhotoFinished() {
        if (NetworkUtil.isNetworkAvailable(context).not()) {
            showUploadFailDialog()
            return
        }
        progressDialog.setTitleText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_title))
        progressDialog.setButtonText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_cancel))
        // Cancel is wired to both the button and dismissal, so closing the dialog in any way
        // cancels the upload.
        progressDialog.onButtonClick = {
            progressDialog.dismiss()
            fragment.presenter.cancelUpload()
        }
        progressDialog.setDismissCallback {
            fragment.presenter.cancelUpload()
        }
        progressDialog.showDialog(fragment.fragmentManager)
        // The old index file is removed first, and the copy overwrites it, so the index always
        // reflects the current first picture, the cover.
        imageListFragment.layout.book?.let { book ->
            with(getRootIndexFile(book)) {
                if (exists()) {
                    delete()
                }
            }
            val coverFile = File(book.pictures.firstOrNull()?.originImageUri)
            if (coverFile.exists()) {
                coverFile.copyTo(getRootIndexFile(book), true)
            }
        }
        currentBook?.let { book ->
            val imagesDir = getImagesDir(book)
            println("getFileSize() = ${imagesDir.totalSize()}")
            // The zip is created beside the images directory, named after it with the zip
            // extension.
            val zipFile = File(imagesDir.absolutePath + "." + getZipExtension())
            imagesDir.absolutePath.zipFolder(zipFile.absolutePath, false)
            val rootContentJson = getRootContentJsonFile(book)
            // The MD5 has to be taken after zipping completes, because the JSON records the MD5 of
            // the finished archive.
            saveBookContent(zipFile.getFileMd5(), imageListFragment.layout.book)
            mutableListOf(rootContentJson, zipFile, getRootIndexFile(book))
            fragment.presenter.startUpload()
        }
    }

    /**
     * Writes the book's content JSON: the zip MD5 plus, for each picture in order, its original
     * file name without extension, its anchor coordinates and its original file's MD5. The output
     * path comes from currentBook while the pictures come from bookData. Any exception, including
     * a null path, is only logged.
     */
    fun saveBookContent(zipMd5: String, bookData: UserGenerateDalteNix?) {
        bookData?.apply {
            val bookPicture = ArrayList<PictureItem>()
            for (picture in bookData.pictures) {
                bookPicture.add(
                    PictureItem(
                        File(picture.originImageUri).nameWithoutExtension,
                        picture.cvAnchorPoints.toCoordinateList(),
                        File(picture.originImageUri).getFileMd5()
                    )
                )
            }
            val bookContent = BookCaptureContent(
                zipMd5, bookPicture
            )
            try {
                val rootContentJsonFile = currentBook?.let {
                    getRootContentJsonFile(it)
                }
                FileOutputStream(rootContentJsonFile).use { outputStream ->
                    outputStream.writer(Charsets.UTF_8).use {
                        it.write(JsonUtils.toJson(bookContent))
                    }
                    Logger2.log(JsonUtils.toJson(bookContent))
                }
            } catch (exception: Throwable) {
                Logger2.log(exception.message)
            }
        }
    }

    /**
     * Copies the book's local directory into its temp directory, then rewrites every Realm picture
     * path to the temp images and temp clipped-images directories, keeping the file names. The
     * detached currentBook copy keeps the old paths.
     */
    fun movePicturesToTemp() {
        currentBook?.let { book ->
            tempDir = getTempDir(book)
            tempImagesDir = getLocalDir(book)
            tempDir?.let { dir ->
                tempImagesDir?.let { imagesDir ->
                    imagesDir.copyMissingFiles(dir)
                }
            }
            val dao = UserGenerateDalteNixDao.instance
            val books = dao.findBooksByUuid(book.bookUuid)
            val bookInfo = books?.firstOrNull()
            val realm = dao.realm
            // The path rewrite runs in its own transaction. Calling this twice would point the
            // paths at temp again and copy only the files still missing.
            realm.beginTransaction()
            bookInfo?.pictures?.let { pictures ->
                for (picture in pictures) {
                    val cropFile = File(picture.cropImageUri)
                    val originFile = File(picture.originImageUri)
                    picture.cropImageUri = File(
                        currentBook?.let { getTempClippedImagesDir(it) }, cropFile.name ?: ""
                    ).absolutePath
                    picture.originImageUri = File(
                        currentBook?.let { getTempImagesDir(it) }, originFile.name ?: ""
                    ).absolutePath
                }
            }
            realm.commitTransaction()
            realm.close()
        }
    }

    /**
     * Hides the control that is visible in the current mode, the shutter during capture or the
     * edit buttons during preview, and shows the delete column in its place.
     */
    private fun onImageDragStart(position: Int) {
        if (isCameraPaused) {
            hide(imgShutter)
        } else {
            hide(llEditPictureContainer)
        }
        show(rlDelete)
        selectedPosition = position
    }

    /**
     * Loads the first Realm book with bookUuid as a detached copy. If none exists, currentBook
     * keeps its previous value. originalBook is set to the same object either way.
     */
    fun loadCurrentBook() {
        val dao = UserGenerateDalteNixDao.instance
        val realm = dao.realm
        dao.findBooksByUuid(bookUuid)?.let {
            val book = it.firstOrNull()
            if (book != null) {
                // copyFromRealm gives an unmanaged object, so later changes to the Realm records
                // do not alter currentBook or originalBook.
                val copiedBook = realm.copyFromRealm(book)
                currentBook = copiedBook ?: UserGenerateDalteNix(bookUuid)
            }
        }
        originalBook = currentBook
    }

    /**
     * Does nothing when the list book has no pictures. Otherwise, if the unavailable ratio is
     * within the threshold, the upload runs only when picture 0 is available, and the retake hint
     * appears when it is not. For example, 4 pictures with only the cover unavailable give 0.25,
     * which passes the ratio, yet the retake hint is shown.
     */
    private fun checkPictureValidity() {
        val currentBook = imageListFragment.layout.book
        val images = currentBook?.pictures
        var inValidCount = 0
        images?.forEach {
            if (!it.isImageAvailable) {
                inValidCount++
            }
        }
        if ((images?.size ?: 0) > 0) {
            //清晰度是否合格
            if (inValidCount * 1.0 / (images?.size ?: 0) <= invalidRatioThreshold) {
                //首张为封面，封面为已矫正图
                if (images?.get(0)?.isImageAvailable == true) {
                    takePhotoFinished()
                } else {
                    showRetakeHintDialog()
                }
            } else {
                showInvalidPictureDialog()
            }
        }
    }

    /**
     * Called for a newly captured picture. The list grows to pageNumber + 1 rows, the picture is
     * added and selected as the last item, and the counter shows the new total.
     */
    fun onImageDataChanged(userGenerateDalteNixImage: UserGenerateDalteNixImage) {
        updateImageListHeight(userGenerateDalteNixImage.pageNumber + 1)
        imageListFragment.addPicture(userGenerateDalteNixImage)
        txtTakePhotoFinished.isEnabled = imageListFragment.layout.pictureCount() >= minPictureCount
        imageListFragment.selectPicture(imageListFragment.layout.pictureCount() - 1)
        btnTakePhoto.bindData(imageListFragment.layout.pictureCount().toString())
    }

    fun applyCropResult(result: CvCropResult) {
        cropResult = result
    }

    /**
     * True only during a retake of a specific position, which is the case where a new capture
     * replaces a page instead of appending one.
     */
    fun isEditingImage() = isCapturing && currentPosition != -1

    fun resetCaptureState() {
        isCapturing = false
        currentPosition = -1
    }

    fun refreshTakePhotoState() = btnTakePhoto.bindData(imageListFragment.layout.pictureCount().toString())

    fun updateInvalidImageHint(userGenerateDalteNixImage: UserGenerateDalteNixImage) {
        if (userGenerateDalteNixImage.isImageAvailable) {
            hide(llImageInvalid)
        } else {
            show(llImageInvalid)
        }
    }

    /**
     * Sets the counter button's top margin so that it sits just below the list rows, capped at the
     * usable height. Example with width 1920, height 1080 and density 2: a row is 345 × 0.53 ≈
     * 182.85 and the usable height is 1080 − 328 = 752. Three rows give 182 × 3 = 546, while five
     * rows exceed 752/182.85 ≈ 4.1 and give 752.
     */
    fun updateImageListHeight(dataCount: Int) {
        val childViewHeight = (context.resources.displayMetrics.widthPixels * 0.18).toInt() * 0.53f
        val childViewOffset = context.dip(60)
        val dialogHeightPx = context.dip(56)
        val shortTopPadding = context.dip(48)
        val imageListRealHeight = context.resources.displayMetrics.heightPixels - dialogHeightPx - childViewOffset - shortTopPadding
        animateImageListMargin(
            if (dataCount < imageListRealHeight / childViewHeight) {
                childViewHeight.toInt() * dataCount
            } else {
                imageListRealHeight
            }
        )
    }

    /**
     * Animates from the current top margin to the target. The layout params are reassigned on each
     * frame so the view is laid out again.
     */
    private fun animateImageListMargin(margin: Int) {
        val lp = btnTakePhoto.layoutParams as RelativeLayout.LayoutParams
        val animator = ValueAnimator.ofInt(lp.topMargin, margin)
        animator.addUpdateListener { animation ->
            lp.topMargin = animation.animatedValue as Int
            btnTakePhoto.layoutParams = lp
        }
        animator.start()
    }

    enum class TakePhotoState {
        None,
        Capturing,
        Preview,
        Edit,
    }

    /**
     * First deletes the Realm book if it is still capturing or has no info and has no pictures, so
     * empty drafts are not left behind. Record mode then asks before leaving; otherwise the book
     * list opens and this activity finishes.
     */
    fun finishAndNavigateToBookList() {
        val uuid = bookUuid
        val dao = UserGenerateDalteNixDao.instance
        val book = dao.findBooksByUuid(uuid).firstOrNull()
        if (book != null) {
            val captureStatus = book.captureStatus
            if ((captureStatus == captureStatusCapturing || captureStatus == captureStatusNoInfo)
                && book.pictures.size == 0
            ) {
                Logger2.log("delete $uuid: ${dao.deleteBooksByUuid(uuid)}")
            }
        }
        if (fragment.isRecordMode) {
            showQuitEditingDialog()
        } else {
            val context: Context = fragment.requireActivity()
            val intent = AnkoInternals.createIntent(
                context,
                UserGenerateDalteNixListActivity::class.java,
                arrayOf("key_record_picture_book_uuid" to uuid)
            )
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            fragment.activity?.finish()
        }
    }

    fun updateDownloadProgress(progress: Int) {
        progressDialog.let { dialog ->
            dialog.setProgress(progress)
            dialog.setSubtitleText("$progress%")
        }
    }

    /**
     * Counter tile at the top of the left column, 18% of the screen wide and 60dp tall. The left
     * label holds the page number or the cover text, and the right part holds the take-picture
     * text.
     */
    class TakePictureView(
        ctx: Context
    ): BaseItemView<String>(ctx) {

        private lateinit var title: TextView
        private lateinit var rlContainer: RelativeLayout
        init {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = (resources.displayMetrics.widthPixels * 0.18).toInt()
                    height = dip(60)
                }
                backgroundColor = SecondaryThemeColors.colorOf("#F7F7F7")
                rlContainer = relativeLayout {
                    title = addText("1") {
                        id = View.generateViewId()
                    }.lparams {
                        width = dip(23)
                        alignParentBottom()
                    }
                    relativeLayout {
                        backgroundColor = SecondaryThemeColors.colorOf("#FFFFFF")
                        addText(context.getContextString(R.string.ai_ling_luka_user_generate_picture_book_image_text_take_picture)) {
                            textColor = Color.WHITE
                        }
                    }.lparams {
                        rightOf(title)
                        width = matchParent
                        height = matchParent
                        horizontalMargin = dip(3)
                        verticalPadding = dip(3)
                    }
                }.lparams {
                    rightMargin = dip(10)
                    leftMargin = dip(8)
                    verticalMargin = dip(3)
                }
            }
        }

        /**
         * "0" and "-1" both show the cover label, so an empty list and a cover retake read the
         * same. Any other value is shown as it is.
         */
        override fun bindData(data: String) {
            when (data) {
                "0", "-1" -> title.text = getAppString(R.string.ai_ling_luka_user_generate_book_voice_text_cover)
                else -> title.text = data
            }
        }

        /**
         * The tile is highlighted while capture is active and cleared when a stored picture is
         * shown.
         */
        fun setSelectedState(value: Boolean) {
            if (value) {
                rlContainer.backgroundColor = SecondaryThemeColors.colorOf("#F7F7F7")
            } else {
                rlContainer.backgroundColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Stores the context first because the lazy sizes and dip() depend on it. The root holds two
     * layers: the camera layer with preview, masks and delete column, and an overlay with the list
     * column, click blockers and the capture or edit controls.
     */
    override fun createView(context: Context): View {
        this.context = context
        return context.relativeLayout {
            relativeLayout {
                rlImageListPanel = relativeLayout {
                    // The decoder's corners are drawn live; a decode error simply restarts
                    // decoding. Crop results go to the two handler objects, which receive both the
                    // camera view and this layout.
                    cameraView = customView<CvCameraView> {
                        onDecodeResult = { width, height, points ->
                            updateCornerPoints(width, height, points)
                        }
                        onDecodeError = {
                            startDecoding()
                        }
                        onTakeAndCropPictureResult = CropResultHandler(this, this@UserGenerateDalteNixImageLayout)
                        onTakeAndCropPictureError = {
                            fragment.hideLoading()
                        }
                        // The loading indicator starts when the raw picture arrives and is hidden
                        // by the crop error callbacks. During a retake the counter is refreshed to
                        // the current count.
                        onTakePictureResult = {
                            fragment.showLoading()
                            if (isCapturing) {
                                btnTakePhoto.bindData(imageListFragment.layout.pictureCount().toString())
                            }
                        }
                        // Re-enables the shutter after a failed shot, since the click handler
                        // disabled it.
                        onTakePictureError = {
                            imgShutter.isEnabled = true
                            fragment.hideLoading()
                        }
                        onCropPictureResult = CropResultReceiver(this, this@UserGenerateDalteNixImageLayout)
                        onCropPictureError = {
                            fragment.hideLoading()
                        }
                    }.lparams {
                        width = preWidth
                        height = preHeight
                        centerInParent()
                    }
                    // Semi-transparent frame around the capture area: 42dp top, 34dp bottom, with
                    // side strips sized to fill the height between them (preHeight − 76dp, since
                    // 42 + 34 = 76).
                    relativeLayout {
                        alpha = 0.3f
                        view {
                            backgroundColor = ColorPalette.maskColor()
                            id = topBarId
                        }.lparams {
                            width = preWidth
                            height = dip(42)
                            alignParentTop()
                        }
                        view {
                            backgroundColor = ColorPalette.maskColor()
                        }.lparams {
                            width = preWidth
                            height = dip(34)
                            alignParentBottom()
                        }
                        view {
                            backgroundColor = ColorPalette.maskColor()
                        }.lparams {
                            width = dip(24)
                            height = preHeight - dip(76)
                            alignParentLeft()
                            below(topBarId)
                        }
                        view {
                            backgroundColor = ColorPalette.maskColor()
                        }.lparams {
                            width = dip(18)
                            height = preHeight - dip(76)
                            alignParentRight()
                            below(topBarId)
                        }
                        // Centre guide. Its height of preHeight − 104dp plus a 14dp top margin
                        // leaves 14dp above and below within the 76dp frame, since 104 − 76 = 28 =
                        // 2 × 14. updateHintVisibility shows it for non-cover pages only.
                        imgMiddleLine = imageView {
                            backgroundResource = R.drawable.ic_book_capture_middle_line
                            hide(this)
                        }.lparams {
                            below(topBarId)
                            height = preHeight - dip(104)
                            topMargin = dip(14)
                            centerHorizontally()
                        }
                    }.lparams {
                        width = preWidth
                        height = preHeight
                        centerInParent()
                    }
                    rectView = customView<RectView> {
                        hide(this)
                    }.lparams {
                        width = preWidth
                        height = preHeight
                        centerInParent()
                    }
                    // Starts with CENTER scale. rotatePreview switches it to MATRIX, and
                    // showImagePreview switches it back.
                    imgPreview = imageView {
                        backgroundColor = ColorPalette.colorOf("#F7F7F7")
                        scaleType = ImageView.ScaleType.CENTER
                        hide(this)
                    }.lparams {
                        width = preWidth
                        height = preHeight
                        centerInParent()
                    }
                    // Drop target for drag-to-delete, 60dp wide at the right edge. It stays hidden
                    // except during a drag.
                    rlDelete = relativeLayout {
                        verticalLayout {
                            imageView {
                                imageResource = R.drawable.ic_book_capture_delete_image
                            }.lparams(dip(22), dip(28))
                            txtDelete = addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_drag_here_to_delete)) {
                                textColor = Color.WHITE
                            }.lparams {
                                topMargin = dip(4)
                                height = wrapContent
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }.lparams {
                            centerInParent()
                        }
                        backgroundColor = ColorPalette.colorOf("#F7F7F7")
                        hide(this)
                    }.lparams {
                        width = dip(60)
                        height = matchParent
                        alignParentEnd()
                    }
                    relativeLayout {
                        textHint = addLabel {
                            textColor = Color.WHITE
                        }.lparams {
                            centerVertically()
                        }
                    }.lparams {
                        height = dip(42)
                        leftMargin = dip(24)
                    }
                }.lparams {
                    width = preWidth
                    height = preHeight
                    alignParentEnd()
                }
            }
            relativeLayout {
                backgroundColor = Color.TRANSPARENT
                rlImageListContainer = relativeLayout {
                    relativeLayout {
                        backgroundColor = SecondaryThemeColors.colorOf("#F7F7F7")
                    }.lparams {
                        width = rlImgListContainerWidth
                        height = matchParent
                    }
                    // Needs a generated id because fragment transactions replace the list into it
                    // by id. The margins leave room for the 56dp back bar above and for the 48dp
                    // finish button plus the 60dp counter below.
                    rlImgListFragmentContainer = relativeLayout {
                        clipToPadding = false
                        clipChildren = false
                        id = View.generateViewId()
                    }.lparams {
                        width = matchParent
                        height = matchParent
                        topMargin = dip(56)
                        bottomMargin = dip(48) + dip(60)
                    }
                    // Close button. It runs the same cleanup and navigation as leaving the book.
                    relativeLayout {
                        backgroundColor = ColorPalette.colorOf("#2F80ED")
                        id = backButtonId
                        leftPadding = dip(14)
                        imageView {
                            imageResource = R.drawable.ic_close_black
                        }.lparams {
                            topMargin = dip(20)
                        }
                        setOnClickListener {
                            finishAndNavigateToBookList()
                        }
                    }.lparams {
                        width = rlImgListContainerWidth
                        height = dip(56)
                    }
                    // Tapping the counter always returns to capture mode.
                    btnTakePhoto = customView<TakePictureView> {
                        setOnClickListener {
                            resetToCapture()
                        }
                    }.lparams {
                        below(backButtonId)
                    }
                    // Disabled until the list reports at least one picture. Its click runs the
                    // validity check, which leads to upload or to a hint dialog.
                    txtTakePhotoFinished = addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_take_finish)) {
                        id = takePhotoFinishedId
                        backgroundResource = R.drawable.bg_book_capture_take_photo_finished
                        setTextColor(resources.getColorStateList(R.color.take_photo_finished_text_color))
                        textSize = 17f
                        gravity = Gravity.CENTER
                        isEnabled = false
                        setOnClickListener {
                            checkPictureValidity()
                        }
                    }.lparams {
                        width = rlImgListContainerWidth
                        height = dip(48)
                        alignParentBottom()
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                }
                //拦截点击
                view {
                    backgroundColor = Color.TRANSPARENT
                    setOnClickListener { }
                }.lparams {
                    width = preWidth
                    height = preHeight
                    alignParentEnd()
                }
                // Shown only while editing corners, to consume taps over the list column.
                vImgListContainerCover = view {
                    setOnClickListener { }
                    backgroundColor = Color.TRANSPARENT
                    hide(this)
                }.lparams {
                    width = rlImgListContainerWidth
                    height = matchParent
                }
                relativeLayout {
                    txtCoverTip = addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_cover_tip)) {
                        textColor = Color.WHITE
                    }.lparams {
                        centerInParent()
                    }
                    // Starts disabled until resetToCapture. At 101 or more pictures it shows the
                    // limit toast unless a retake happens with exactly 101 pictures, so replacing
                    // a page at the limit is still allowed. Otherwise it resumes decoding and
                    // disables itself until a result or error arrives.
                    imgShutter = imageView {
                        imageResource = R.drawable.ic_book_capture_shutter
                        isEnabled = false
                        setOnClickListener {
                            if (imageListFragment.layout.pictureCount() >= maxPictureCount
                                && (!isCapturing || imageListFragment.layout.pictureCount() != maxPictureCount)
                            ) {
                                ToastUtil.show(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_toast_image_limited))
                            } else {
                                cameraView?.resumeDecoding()
                                imgShutter.isEnabled = false
                            }
                        }
                    }.lparams {
                        centerVertically()
                        alignParentEnd()
                        marginEnd = dip(22)
                    }
                    // Preview-mode actions: retake enters capture for the selected position, edit
                    // loads the corner editor, and rotate starts the 90-degree animation.
                    llEditPictureContainer = verticalLayout {
                        addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_retake)) {
                            setOnClickListener { startCapturing() }
                        }
                        addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_edit)) {
                            setOnClickListener {
                                editImage()
                                setTakePhotoState(TakePhotoState.Edit)
                            }
                        }
                        addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_rotate)) {
                            setOnClickListener { rotatePreview() }
                        }
                        hide(this)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.lparams {
                        alignParentEnd()
                        alignParentBottom()
                        marginEnd = dip(16)
                    }
                    imgEditPreview = customView<RectImageView> {
                        backgroundColor = ColorPalette.colorOf("#F7F7F7")
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        hide(this)
                    }.lparams {
                        width = preWidth
                        height = preHeight
                        alignParentEnd()
                    }
                    // Clamps negative corner coordinates to 0 before cropping. The same corners
                    // are written into the current picture's anchor points and saved to the
                    // database.
                    imgEditConfirm = imageView {
                        imageResource = R.drawable.ic_book_capture_edit_confirm
                        setOnClickListener {
                            fragment.showLoading()
                            val imagePoints = imgEditPreview.imagePoints
                            for (i in imagePoints.indices) {
                                if (imagePoints[i] < 0) {
                                    imagePoints[i] = 0
                                }
                            }
                            cameraView?.cropPicture(imgEditPreview.bitmap, imagePoints)
                            currentImage?.let {
                                setAnchorPoints(imagePoints, it.cvAnchorPoints)
                                UserGenerateDalteNixDao.instance.addOrUpdatePicture(it).subscribe()
                            }
                        }
                        hide(this)
                    }.lparams {
                        centerVertically()
                        alignParentEnd()
                        marginEnd = dip(30)
                    }
                    txtError = addLabel {
                        hide(this)
                    }
                    llImageInvalid = linearLayout {
                        imageView {
                            imageResource = R.drawable.ic_image_invalid
                        }.lparams {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_toast_image_invalid)) {
                            textColor = Color.WHITE
                        }.lparams {
                            gravity = Gravity.CENTER_VERTICAL
                            leftMargin = dip(4)
                        }
                        horizontalPadding = dip(15)
                        hide(this)
                        backgroundResource = R.drawable.bg_book_capture_image_invalid
                    }.lparams {
                        height = dip(24)
                        horizontalMargin = dip(10)
                        centerHorizontally()
                        topMargin = dip(18)
                    }
                }.lparams {
                    width = preWidth
                    height = preHeight
                    alignParentEnd()
                }
            }.lparams(matchParent, matchParent)
        }
    }

    /**
     * A value of 0 shows the finish text and any other value shows the modify text. In landscape
     * orientation only, the list fragment is then created: remote books that have not failed
     * download their image zip first, and the rest get the fragment immediately.
     */
    fun updateTakePhotoFinishedText(showRecordOrEditDialog: Int) {
        txtTakePhotoFinished.text = when (showRecordOrEditDialog) {
            0 -> getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_take_finish)
            else -> getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_text_modify_time)
        }

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isRemoteBook && !isDownloadFailed) {
                downloadImageZip()
            } else {
                createImageListFragment()
                fragment.childFragmentManager.beginTransaction()
                    .replace(rlImgListFragmentContainer.id, imageListFragment)
                    .commit()
            }
        }
    }

    /**
     * Cancel only hides the loading indicator, while retry shows it again and restarts the upload.
     */
    fun showUploadFailDialog() {
        CenterCommonDialog().apply {
            setIconRes(R.drawable.ic_upload_failed)
            setTitleText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_fail_title))
            setContentText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_fail_content))
            setCancelText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_invalid_pass))
            setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_fail_retry))
            setOnCancelClick {
                fragment.hideLoading()
            }
            setOnConfirmClick {
                fragment.showLoading()
                fragment.presenter.startUpload()
            }
        }.also {
            it.showDialog(fragment.fragmentManager)
        }
    }

    /**
     * Both buttons just dismiss. The dialog is kept in recordDialog.
     */
    fun startRecordingDialog(userGenerateDalteNix: UserGenerateDalteNix) {
        val dialog = CenterCommonDialog()
        recordDialog = dialog
        dialog.apply {
            setOnCancelClick {
                dialog.dismiss()
            }
            setOnConfirmClick {
                dialog.dismiss()
            }
            setTitleText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_is_picture_modified))
            setContentText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_is_picture_modified_message))
            setCancelText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_button_is_picture_modified_deny))
            setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_button_is_picture_modified_record))
            showDialog(fragment.fragmentManager)
        }
    }

    /**
     * Confirm starts the zip download again; cancel only dismisses.
     */
    fun showDownloadZipFailDialog() {
        DownloadBookResErrorDialog().apply {
            contentText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed)
            hintText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_hint)
            cancelText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_cancel)
            confirmText = getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_confirm)
            onCancelClick = {
                dismiss()
            }
            onConfirmClick = {
                downloadImageZip()
            }
            showDialog(fragment.fragmentManager)
        }
    }

    /**
     * Shown when the cover is flagged unavailable. It has no cancel button, only the confirm text.
     */
    fun showRetakeHintDialog() {
        CenterCommonDialog().apply {
            setShowCancel(false)
            setContentText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_valid_content))
            setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_invalid_pass))
        }.also {
            it.showDialog(fragment.fragmentManager)
        }
    }

    private fun showInvalidPictureDialog() {
        PictureInvalidDialog().apply {
            confirmText = getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_dialog_image_invalid_pass)
        }.also {
            it.showDialog(fragment.fragmentManager)
        }
    }

    /**
     * Resumes the camera view and starts both sensors. resetToCapture calls it once each time
     * capture mode is entered, guarded by isCameraPaused.
     */
    fun pauseCamera() {
        cameraView?.resume()
        lightSensor.start()
        orientationSensor.start()
    }

    /**
     * Fits the image inside the target box without changing its aspect ratio by applying the
     * smaller of the two scales to both axes. Example: 4000×3000 into 1576×1080 gives 0.394 and
     * 0.36, so 0.36 is used and the result is 1440×1080. A file that cannot be decoded returns
     * null.
     */
    fun decodeScaledBitmap(filePath: String, newWidth: Int, newHeight: Int): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(filePath)

        val width = bitmap?.width ?: 0
        val height = bitmap?.height ?: 0
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        if (scaleHeight > scaleWidth) {
            matrix.postScale(scaleWidth, scaleWidth)
        } else {
            matrix.postScale(scaleHeight, scaleHeight)
        }
        val newBM = bitmap?.let { Bitmap.createBitmap(it, 0, 0, width, height, matrix, true) }
        return newBM
    }

    /**
     * Only a picture with a crop path is shown. The rotation state is reset first so that the next
     * rotate starts from 0 degrees with CENTER scaling. The unavailable hint is updated even when
     * there is no crop path.
     */
    fun showImagePreview(currentSelectedImage: UserGenerateDalteNixImage?) {
        currentSelectedImage?.let { image ->
            image.cropImageUri?.let {
                imageMatrix.reset()
                isRotated = false
                imgPreview.imageMatrix = imageMatrix
                rotationDegree = 0f
                imgPreview.scaleType = ImageView.ScaleType.CENTER
                val bitmap = decodeScaledBitmap(it, preWidth, preHeight)
                imgPreview.imageBitmap = bitmap
                showCameraPreview()
            }
            updateInvalidImageHint(image)
        }
    }

    /**
     * Pauses the camera view and stops both sensors.
     */
    fun stopCameraAndSensors() {
        cameraView?.pause()
        lightSensor.stop()
        orientationSensor.stop()
    }

    /**
     * For an empty list or a cover retake, the cover tip is shown and the middle guide is hidden.
     * Other pages get the generic hint and the guide.
     */
    private fun updateHintVisibility() {
        val imageCount = imageListFragment.layout.pictureCount()
        if (imageCount == 0 || currentPosition == 0) {
            show(txtCoverTip)
            hide(imgMiddleLine)
            show(textHint)
            hide(textHint)
        } else {
            hide(txtCoverTip)
            textHint.text = getAppString(R.string.ai_ling_luka_user_generate_picture_book_image_hint_of_other_picture)
            show(imgMiddleLine)
            show(textHint)
        }
    }

    /**
     * Ends a drag by bringing back the control hidden at drag start. A drop over the delete area
     * removes the picture and updates the sizes and the counter. In preview mode, deleting the
     * selected picture selects the first remaining one, or returns to capture with the finish
     * button disabled when none remain.
     */
    private fun restoreCaptureState() {
        if (isCameraPaused) {
            show(imgShutter)
        } else {
            show(llEditPictureContainer)
        }
        if (isCameraPaused) {
            updateHintVisibility()
        }
        hide(rlDelete)
        if (isOverDeleteArea()) {
            imageListFragment.deletePicture(selectedPosition)
            updateImageListHeight(imageListFragment.layout.pictureCount())
            btnTakePhoto.bindData(imageListFragment.layout.pictureCount().toString())
            if (!isCameraPaused && selectedPosition == imageListFragment.layout.selectedPosition) {
                imageListFragment.layout.selectedPosition = -1
                if (imageListFragment.layout.pictureCount() != 0) {
                    imageListFragment.selectPicture(0)
                } else {
                    resetToCapture()
                    txtTakePhotoFinished.isEnabled = false
                }
            }
        }
    }

    /**
     * Enters capture mode. The camera is resumed only on the first entry, then decoding starts,
     * the shutter is enabled, the list selection is cleared and the sensors and hints are turned
     * on. The counter is rebound with the current count at the end.
     */
    private fun resetToCapture() {
        if (!isCameraPaused) {
            pauseCamera()
            isCameraPaused = true
        }
        cameraView?.startDecoding()
        hide(rectView)
        show(imgShutter)
        imgShutter.isEnabled = true
        hide(imgPreview)
        hide(llImageInvalid)
        hide(llEditPictureContainer)
        btnTakePhoto.setSelectedState(true)
        imageListFragment.clearSelection(imageListFragment.layout.selectedPosition)
        show(textHint)
        show(txtError)
        lightSensor.start()
        orientationSensor.start()
        updateHintVisibility()
        // The capture hint dialog appears at most once per layout, and only when there is exactly
        // one picture and no retake is in progress.
        if (imageListFragment.layout.pictureCount() == 1 && !isCapturing && !hasShownCaptureHint) {
            BookCaptureHintDialog().showDialog(fragment.fragmentManager)
            hasShownCaptureHint = true
        }
        btnTakePhoto.bindData(imageListFragment.layout.pictureCount().toString())
    }

    //顺时针旋转90度后重新排列四个角点
    private fun transformAnchorPoints(originWidth: Int, originHeight: Int, cvAnchorPoints: RealmList<CvAnchorPoint>?): RealmList<CvAnchorPoint> {
        // Changes the given points in place, mapping (x, y) to (originHeight − y, x), then returns
        // them reordered as 3, 0, 1, 2. For example, with an original height of 600, (100, 50)
        // becomes (550, 100). A null input gives an empty list; fewer than four points throws.
        val transformPoints = RealmList<CvAnchorPoint>()
        cvAnchorPoints?.let {
            for (i in it) {
                val tmp = i.x
                i.x = originHeight - i.y
                i.y = tmp
            }
            transformPoints.add(it[3]!!)
            transformPoints.add(it[0]!!)
            transformPoints.add(it[1]!!)
            transformPoints.add(it[2]!!)
        }
        return transformPoints
    }
}
