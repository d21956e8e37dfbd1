/*
 * Builds a full-screen camera page that finds a book cover's four corners in the live preview,
 * takes a photo only while the device is held level, and then shows the photo with an editable
 * quad before it is cropped and saved. Decode results flow through showCorners into imagePoints
 * (screen coordinates) and onto rectView. A shutter tap leads to onTakePictureResult, which fits
 * the photo to the screen, shows it in imgPreview, writes a temporary root index file and stops
 * decoding and sensors. processPicture crops the stored photo with imgPreview's quad, and
 * onCropPictureResult saves the files and the book. createView must run first because context and
 * the lazy members depend on it.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.common.getJpgExtension
import ai.ling.luka.app.common.saveBitmapAsJpeg
import ai.ling.luka.app.common.setAnchorPoints
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.getDefaultSize
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getClippedImagesDir
import ai.ling.luka.app.extension.getImagesDir
import ai.ling.luka.app.extension.getRootIndexFile
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import ai.ling.luka.app.page.activity.UserGenerateDalteNixCoverHintActivity
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixCoverFragment
import ai.ling.luka.app.sensor.DeviceOrientationSensorManger
import ai.ling.luka.app.sensor.LightSensorManager
import ai.ling.luka.app.utils.TimeUtil
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.RectView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.ViewfinderView
import ai.ling.luka.app.view.wholeFrameRect
import ai.ling.luka.app.widget.RectCoverImageView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.ScanBookResultDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.journeyapps.barcodescanner.Size
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import ai.ling.lib.skel.extension.Logger2 as AppLogger
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import statusbar.StatusBarHelper
import app.ui.theme.ColorPalette
import app.ui.theme.ColorPalette as SecondaryThemeColors

class UserGenerateDalteNixCoverLayout(val fragment: UserGenerateDalteNixCoverFragment) : PageLayoutBase() {
    /**
     * Assigned only at the start of createView; lightSensor, orientationSensor and
     * titleBarButtonBackground read it lazily, so touching them before createView throws.
     */
    private lateinit var context: Context
    lateinit var cameraView: CvCameraView
    lateinit var viewfinderView: ViewfinderView
    /**
     * Set only in onTakePictureResult; processPicture and onCropPictureResult read it, so they
     * need a capture to have happened first or the lateinit access throws.
     */
    private lateinit var currentBitmap: Bitmap
    lateinit var imgShutter: ImageView
    lateinit var hintView: TextView
    lateinit var imgPreview: RectCoverImageView
    lateinit var btnContainer: RelativeLayout
    lateinit var btnBack: ImageView
    lateinit var btnConfirm: ImageView
    lateinit var errorView: TextView
    lateinit var rectView: RectView
    /**
     * Written by the orientation listener and read by the light listener, so the low-light warning
     * is shown or hidden only while the device is level, and the angle warning takes precedence.
     */
    private var orientationOk: Boolean = false
    /**
     * Exclusive bound on the absolute values of indices 1 and 2 of each orientation reading.
     */
    private val tiltPitch = 20
    /**
     * Light readings at or below this value count as too dark.
     */
    private val lightThreshold = 150
    private var ready = true

    /**
     * Created on first access; the listener shares errorView with the orientation warning.
     */
    val lightSensor: LightSensorManager by lazy {
        val lightSensorManager = LightSensorManager(context)
        lightSensorManager.setLightListener {
            if (orientationOk) {
                if (it <= lightThreshold) {
                    AppLogger.log("$it")
                    // The text is assigned only when it differs, so repeated readings do not reset
                    // an unchanged view.
                    if(errorView.text != lightSensorManager.getAppString(R.string.light_too_low)) {
                        errorView.text = lightSensorManager.getAppString(R.string.light_too_low)
                    }
                    errorView.show()
                } else {
                    errorView.hide()
                }
            }
        }
        return@lazy lightSensorManager
    }
    /**
     * Both it[1] and it[2] must lie strictly inside (-20, 20): a reading with 10 and -19 enables
     * the shutter, while one with 20 and 0 disables it and shows the angle hint.
     */
    val orientationSensor: DeviceOrientationSensorManger by lazy {
        val orientationSensorManager = DeviceOrientationSensorManger(context)
        orientationSensorManager.setOrientationListener {
            if (abs(it[1]) < tiltPitch && abs(it[2]) < tiltPitch) {
                orientationOk = true
                errorView.hide()
                imgShutter.isEnabled = true
                imgShutter.imageResource = R.drawable.icn_shutter_able
            } else {
                orientationOk = false
                if(errorView.text != orientationSensorManager.getAppString(R.string.adjust_angle)) {
                    errorView.text = orientationSensorManager.getAppString(R.string.adjust_angle)
                }
                errorView.show()
                imgShutter.isEnabled = false
                imgShutter.imageResource = R.drawable.icn_shutter_unable
            }
        }
        return@lazy orientationSensorManager
    }
    private val titleBarButtonBackground: GradientDrawable by lazy {
        val primaryColor = SecondaryThemeColors.instance.withAlpha(ColorPalette.instance.colorPrimary, 0.5f)
        createGradientDrawable(listOf(primaryColor,primaryColor),context.dip(14))
    }
    /**
     * Each layout instance gets a fresh random UUID; the temporary root index file, the image
     * directories and the saved book are all keyed to this object.
     */
    val dalteNix = UserGenerateDalteNix(UUID.randomUUID().toString())

    /**
     * Reused across calls to showBookResults. A tap on a result first persists dalteNix through
     * the DAO, and only when that completes does it open the hint activity with the book UUID and
     * mode 0.
     */
    private val scanBookResultDialog: ScanBookResultDialog by lazy {
        val dialog = ScanBookResultDialog().apply {
            onClickScanBookResult = {
                UserGenerateDalteNixDao.instance.addOrUpdateBook(dalteNix).subscribe {
                    val activityContext: Context = requireActivity()
                    val intent = activityContext.intentFor<UserGenerateDalteNixCoverHintActivity>(
                        "key_record_picture_book_uuid" to dalteNix.bookUuid,
                        "key_record_picture_book_record_or_edit" to 0
                    )
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (activityContext !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    activityContext.startActivity(intent)
                }
            }
        }
        return@lazy dialog
    }

    /**
     * Holds the corners as four x,y pairs in screen pixels; it stays empty until the first decode
     * result arrives.
     */
    private var imagePoints = intArrayOf()
    /**
     * 调整图片大小使其适应屏幕
     */
    private fun cropToScreen(bitmap: Bitmap) : Bitmap{
        // The crop offsets computed below are in source-bitmap pixels, because they are divided
        // back by scale.
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        val targetWidth = context.resources.displayMetrics.widthPixels.toFloat()
        val targetHeight = context.resources.displayMetrics.heightPixels.toFloat()
        var offsetX = 0f
        var offsetY = 0f
        var scale: Float
        val matrix = Matrix()
        // 图片高宽比不小于屏幕，此时按屏幕宽度缩放
        if (width / height <= targetWidth / targetHeight) {
            scale = targetWidth / bitmap.width
            offsetY = (scale * height - targetHeight) / scale
        } else {
            // Example with a 1080x2160 screen and a 1200x1600 bitmap: 0.75 > 0.5, so scale =
            // 2160/1600 = 1.35 and offsetX = (1620-1080)/1.35 = 400. The bitmap is cropped at
            // x=200 with width 800 and then scaled to 1080x2160.
            scale = targetHeight / bitmap.height
            offsetX = (scale * width - targetWidth) / scale
        }
        matrix.postScale(scale, scale)

        // If the crop would be empty, or createBitmap fails, the original bitmap is returned
        // unscaled.
        if (width - offsetX > 0 && height - offsetY > 0) {
            return try {
                return Bitmap.createBitmap(
                    bitmap,
                    (offsetX / 2).absoluteValue.toInt(),
                    (offsetY / 2).absoluteValue.toInt(),
                    (width - offsetX).absoluteValue.toInt(),
                    (height - offsetY).absoluteValue.toInt(),
                    matrix,
                    false
                )
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap
            }
        }
        return bitmap
    }

    /**
     * 将识别到的角点坐标映射到屏幕并显示选框
     */
    private fun showCorners(width: Int, height: Int, cornerPosition: IntArray) {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Example with a 720x1280 frame on a 1080x2160 screen: scale = max(1.5, 1.6875) = 1.6875,
        // xOffset = (1215-1080)/2 = 67 and yOffset = 0, so the point (100, 200) becomes (101,
        // 337).
        val scale = max(
            screenWidth.toFloat() / width.toFloat(),
            screenHeight.toFloat() / height.toFloat()
        )
        val xOffset = ((width.toFloat() * scale - screenWidth) / 2).toInt()
        val yOffset = ((height.toFloat() * scale - screenHeight) / 2).toInt()
        // 图片适应屏幕大小
       for (i in cornerPosition.indices) {
           if (i % 2 == 0) {
               cornerPosition[i] = (cornerPosition[i] * scale).toInt() - xOffset
           } else {
               cornerPosition[i] = (cornerPosition[i] * scale).toInt() - yOffset
           }
        }
        // 边界控制
        imagePoints =  clampPoints(cornerPosition, screenWidth, screenHeight)
        // rectView is shown even when the array is not eight long, but it receives points only
        // when there are exactly four corners.
        rectView.show()
        if (imagePoints.size == 8) {
            rectView.setPoints(imagePoints)
        }
    }

    /**
     * From the preview, this undoes the capture and restarts decoding and both sensors, which
     * onTakePictureResult had stopped. From the live camera, it finishes the activity instead.
     */
    private fun retake() {
        if (imgPreview.visibility == View.VISIBLE) {
            // 重拍，删除之前存储的临时文件
            getRootIndexFile(dalteNix).delete()
            btnContainer.hide()
            imgPreview.hide()
            rectView.show()
            cameraView.startDecoding()
            orientationSensor.start()
            lightSensor.start()
            imgShutter.isEnabled = true
        } else {
            fragment.requireActivity().finish()
        }
    }

    /**
     * Crops the captured photo using the quad the user may have edited in imgPreview; needs a
     * prior capture.
     */
    fun processPicture() {
        cameraView.cropPicture(currentBitmap, imgPreview.imagePoints)
    }

    /**
     * Only the confirm action is wired here; it clears the capture and calls confirmBook again.
     */
    fun showUploadFailDialog() {
        val dialog  = CenterCommonDialog().apply {
            setTitle(getAppString(R.string.submit_failure))
            setContent(getAppString(R.string.submit_failed_hint))
            setCancelText(getAppString(R.string.take_again))
            setConfirmText(getAppString(R.string.upload_again))
            setOnConfirmClick {
                fragment.clearCapture()
                fragment.presenter.confirmBook()
            }
        }
        dialog.show(fragment.fragmentManager)
    }

    /**
     * Returns a new array and leaves the input unchanged. Even indices are x and odd indices are
     * y; any value at or below 0 becomes 1. With a height of 2160, y = 2200 becomes 2158, and with
     * a width of 1080, x = 1100 becomes 1078.
     */
    fun clampPoints(points: IntArray, width: Int, height: Int): IntArray {
        // Width and height are rounded down to even numbers before the upper bound is computed.
        val maxX = if(width % 2 == 0) width else width - 1
        val maxY = if(height % 2 == 0) height else height - 1
        val clampedPoints = arrayListOf<Int>()
        points.forEach {
            clampedPoints.add(it)
        }
        for (i in clampedPoints.indices) {
            val value = clampedPoints[i]
           if (i %2 == 0) {
               clampedPoints[i] = when {
                   value <= 0 -> 1
                   value > width -> maxX - 2
                   else -> value
               }
           } else {
               clampedPoints[i] = when {
                   value <= 0 -> 1
                   value > maxY -> maxY - 2
                   else -> value
               }
           }
        }
        return clampedPoints.toIntArray()
    }

    override fun createView(context: Context): View {
        // 初始化上下文
        this.context = context
        return context.relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            cameraView = customView<CvCameraView> {
                // 切图预览区大小
                val previewWidth = resources.displayMetrics.widthPixels - 2 * dip(25)
                val previewHeight = resources.displayMetrics.heightPixels - dip(312)
                this.setFramingRectSize(Size(previewWidth, previewHeight))

                onDecodeResult = { width, height, points->
                    showCorners(width, height, points)
                }
                onDecodeError = {
                    AppLogger.log("onDecodeError")
                }
                onTakeAndCropPictureResult = {
                    AppLogger.log("onTakeAndCropPictureResult")
                }
                onTakeAndCropPictureError = {
                    AppLogger.log("onTakeAndCropPictureError")
                }
                // Runs after a shutter tap: it fits the photo to the screen, sets up the preview
                // quad, writes the temporary file and freezes the live pipeline.
                onTakePictureResult = {
                    it.setCropRect(it.wholeFrameRect())
                    currentBitmap = cropToScreen(it.bitmap)
                    imgPreview.setBitmap(currentBitmap)
                    // 未识别到角点时使用默认选框
                    if (imagePoints.count { it <= 2} == 8) {
                        imagePoints = intArrayOf(
                            dip(25), dip(115),
                            currentBitmap.width - dip(25), dip(115),
                            currentBitmap.width - dip(25), currentBitmap.height - dip(156),
                            dip(25), currentBitmap.height - dip(156)
                        )
                    }
                    if (imagePoints.size == 8) {
                        imgPreview.setPoints(imagePoints)
                    }
                    // 存储图片到临时文件
                    if (getRootIndexFile(dalteNix).exists()) {
                        getRootIndexFile(dalteNix).delete()
                    }
                    currentBitmap.saveBitmapAsJpeg(getRootIndexFile(dalteNix))
                    imgPreview.show()
                    btnContainer.show()
                    rectView.hide()
                    cameraView.stopDecoding()
                    orientationSensor.stop()
                    lightSensor.stop()
                }
                // Re-enables the shutter that the click handler disabled, so the user can try
                // again.
                onTakePictureError = {
                    imgShutter.isEnabled = true
                }
                onCropPictureResult = {
                    val croppedBitmap = Bitmap.createBitmap(it.cropImageData, it.cropImageWidth, it.cropImageHeight, Bitmap.Config.RGB_565)
                    // 切图完成后，保存
                    val picture = UserGenerateDalteNixImage(0).apply {
                        // The new image record starts with id 0. Each empty URI gets a random file
                        // name in the clipped or original images directory, and an existing value
                        // is kept.
                        cropImageUri = if (TextUtils.isEmpty(cropImageUri)) {
                            val fileName = "${UUID.randomUUID()}_clipped.${getJpgExtension()}"
                            File(getClippedImagesDir(dalteNix), fileName).absolutePath } else cropImageUri
                        originImageUri = if (TextUtils.isEmpty(originImageUri)) {
                            val fileName = "${UUID.randomUUID()}.${getJpgExtension()}"
                            File(getImagesDir(dalteNix), fileName).absolutePath } else originImageUri
                        //切图特征点大于图片可用阈值，认为识别成功
                        isImageAvailable = it.featPointNumber > getDefaultSize()
                        imagePoints = imgPreview.imagePoints
                        imagePoints.setAnchorPoints(cvAnchorPoints)
                        // 保存原图和切图
                        currentBitmap.saveBitmapAsJpeg(File(originImageUri))
                        croppedBitmap.saveBitmapAsJpeg(File(cropImageUri))
                        // 同时又要保存首页
                        currentBitmap.saveBitmapAsJpeg(getRootIndexFile(dalteNix))
                    }
                    dalteNix.updatedAt = TimeUtil.getCurrentTimeSeconds()
                    dalteNix.pictures.add(picture)
                    fragment.presenter.saveBook(dalteNix)
                    fragment.saveCoverAndTakePhoto(fragment.dalteNixGroup)
                }
                // Ends the loading state started elsewhere and asks the user to retry later.
                onCropPictureError = {
                    fragment.hideLoading()
                    ToastUtils.show(getAppString(R.string.retry_later))
                }
            }.lparams {
                width = matchParent
                height = matchParent
            }
            // Draws a laser line over cameraView's preview.
            viewfinderView = customView<ViewfinderView> {
                showLaser = true
                laserColor = ColorPalette.instance.toColorInt("#2F80ED")
                setCameraPreview(cameraView)
            }.apply {
                id = View.generateViewId()
            }.lparams {
                width = matchParent
                height = matchParent
            }
            // Shows the detected quad over the live preview; showCorners reveals it and
            // onTakePictureResult hides it.
            rectView = customView<RectView> {
            }.lparams {
                width = matchParent
                height = matchParent
                centerInParent()
            }
            addText(getAppString(R.string.align_cover_with_frame)) {
                textSize = 15f
                textColor = ColorPalette.instance.colorSecondary
                backgroundResource = R.drawable.shape_oval_float_primary
                horizontalPadding = dip(22)
                verticalPadding = dip(6)
            }.lparams {
                centerHorizontally()
                topMargin = dip(65)
            }
            // Shared by the angle and low-light warnings, and hidden until a sensor reports a
            // problem.
            errorView = addText {
                textSize = 14f
                textColor = Color.WHITE
                backgroundResource = R.drawable.shape_text_error
                horizontalPadding = dip(16)
            }.lparams {
                centerInParent()
                horizontalMargin = dip(20)
                height = dip(24)
            }.apply {
                hide()
            }

            imgShutter = imageView {
                imageResource = R.drawable.icn_shutter_able
                id = View.generateViewId()
                onClick {
                    // Disabling the shutter blocks repeated taps. It is re-enabled by
                    // onTakePictureError, by retake, or by a level orientation reading.
                    isEnabled = false
                    cameraView.resumeDecoding()
                }
            }.lparams {
                width = dip(84)
                height = dip(84)
                centerHorizontally()
                alignParentBottom()
                bottomMargin = dip(24)
            }
            hintView = addText(getAppString(R.string.retry_alignment)) {
                lparams {
                    centerHorizontally()
                    bottomMargin = dip(12)
                    topOf(imgShutter)
                }
                textColor = Color.WHITE
                textSize = 15f
            }
            // Covers the camera with the captured photo and its editable quad; it is hidden until
            // a capture completes.
            imgPreview = customView<RectCoverImageView> {
                hide()
                backgroundColor = ColorPalette.instance.toColorInt("#FFFFFF")
            }.lparams {
                width = matchParent
                height = matchParent
            }

            btnContainer = relativeLayout {
                lparams {
                    width = matchParent
                    alignParentBottom()
                    bottomMargin = dip(37)
                }
                linearLayout {
                     btnBack = imageView {
                        imageResource = R.drawable.ic_rotate
                        onClick {
                            // Returns to the live camera from the preview.
                            retake()
                        }
                        hide()
                    }
                    btnConfirm = imageView {
                        imageResource = R.drawable.btn_next
                        onClick {
                            // The capture is cleared first; negative corner values in imgPreview's
                            // array are then set to 0 before the book is confirmed.
                            fragment.clearCapture()
                            val points = imgPreview.imagePoints
                            // 保证坐标永远不小于0
                            for (i in points.indices) {
                                if (points[i] < 0) {
                                    points[i] = 0
                                }
                            }
                            fragment.presenter.confirmBook()
                        }
                    }
                }.lparams {
                    width = wrapContent
                     centerInParent()
                }
            }.apply {
                hide()
            }
            // Top-left back button: from the preview it goes back to the camera, otherwise it
            // closes the activity.
            imageView {
                imageResource = R.drawable.nav_back
                setColorFilter(ColorPalette.instance.colorSecondary)
                backgroundDrawable = titleBarButtonBackground
                onClick {
                    retake()
                }
            }.lparams(dip(28), dip(28)) {
                leftMargin = dip(20)
                // Placed just below the status bar.
                topMargin = StatusBarHelper.getStatusBarHeight(context)
            }
        }
    }

    /**
     * The dialog is lazily created once and reused, so its list is cleared before the new results
     * are added, which keeps earlier results from piling up.
     */
    fun showBookResults(pictureBooks: List<DalteNixGroup>) {
        val dialog = scanBookResultDialog
        dialog.bookList.apply {
            clear()
            addAll(pictureBooks)
        }
        dialog.show(fragment.fragmentManager)
        fragment.hideLoading()
    }
}
