/*
 * Runs a camera screen for photographing a book cover, then hands the photo to a presenter for
 * upload and a book check. The layout is built in the init block, and an orientation sensor
 * enables the shutter only while both tilt readings stay under a threshold. Pressing the shutter
 * grabs one preview frame, shows it full screen with recapture and upload buttons, and stops the
 * sensor; recapture reverses this. Upload writes the shown bitmap to a temp file and calls the
 * presenter, which reports back through onLoadingStarted, onBookCheckResult and onBookCheckError.
 * A presenter must be bound first, or upload saves the file and sends nothing.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.common.BookCaptureFiles
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.ChildRepository
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.SupportBookEntity
import ai.ling.luka.app.sensor.DeviceOrientationSensorManger
import ai.ling.luka.app.utils.TimeUtils
import ai.ling.luka.app.view.ViewfinderView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.lib.skel.extension.Logger2 as Logger

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.Size

import java.io.File
import java.util.UUID

import kotlin.math.abs

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

class TakeBookCoverFragment : BaseFragment(), TakeBookCoverContract.BookCoverView {

    private lateinit var cameraView: BarcodeView
    private lateinit var viewfinderView: ViewfinderView
    private lateinit var shutterView: ImageView
    private lateinit var hintView: TextView
    private lateinit var previewView: ImageView
    private lateinit var buttonContainer: RelativeLayout
    private lateinit var recaptureView: ImageView
    private lateinit var uploadView: ImageView
    private lateinit var errorView: TextView

    private var presenter: TakeBookCoverContract.BookCapturePresenter? = null

    private val coverFileName = "cover.jpg"
    /**
     * Resolved on first use and then fixed for the fragment's lifetime; falls back to an empty
     * string when there is no current child.
     */
    private val childId: String by lazy {
        ChildRepository.currentChild()?.id ?: ""
    }
    /**
     * One dialog instance serves both dialogs, so each show method overwrites the title, texts and
     * actions set by the other.
     */
    private var dialog = CenterCommonDialog()
    // Tilt reading from which the shutter gets disabled
    private val tiltThreshold = 20
    /**
     * Created on first start and reused; start and stop are balanced by onResume, onPause, the
     * shutter callback and the two return-to-capture actions.
     */
    private val orientationSensor: DeviceOrientationSensorManger by lazy {
        DeviceOrientationSensorManger(activity).apply {
            setListener { value ->
                if (abs(value[1]) >= tiltThreshold || abs(value[2]) >= tiltThreshold) {
                    // The text is assigned only when it differs, so repeated sensor events leave
                    // the view untouched.
                    if (errorView.text != string(R.string.book_capture_take_picture_wrong_phone_orientation)) {
                        errorView.text = string(R.string.book_capture_take_picture_wrong_phone_orientation)
                    }
                    errorView.show()
                    shutterView.apply {
                        isEnabled = false
                        imageResource = R.drawable.icon_book_capture_shutter_disable
                    }
                } else {
                    errorView.hide()
                    shutterView.apply {
                        isEnabled = true
                        imageResource = R.drawable.icon_book_capture_shutter
                    }
                }
            }
        }
    }

    init {
        setContent {
            relativeLayout {
                cameraView = customView<BarcodeView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    // The framing rect keeps 21dp on each side and removes 93dp and 161dp from the
                    // height; at density 3 on a 1080x1920 screen this is 1080-126 = 954 by
                    // 1920-279-483 = 1158 pixels.
                    val width = resources.displayMetrics.widthPixels - dip(21) * 2
                    val height = resources.displayMetrics.heightPixels - dip(93) - dip(161)

                    framingRectSize = Size(width, height)
                }

                viewfinderView = customView<ViewfinderView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }

                    frameOffset = -dip(34)

                    isOutlined = false

                    // cameraView must already be assigned here because it is a lateinit property
                    // read during construction.
                    setCameraPreview(cameraView)
                }

                errorView = addText {
                    lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        horizontalPadding = dip(20)
                        height = dip(24)
                    }
                    textSize = TextSizes.normal()
                    textColor = Color.WHITE
                    backgroundResource = R.drawable.bg_black_with_alpha_0_5
                    hide()
                }

                shutterView = imageView {
                    lparams {
                        width = dip(84)
                        height = dip(84)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(32)
                    }
                    // A generated id is needed because hintView is placed ABOVE this view by id,
                    // which also means the shutter must be built before the hint.
                    id = View.generateViewId()
                    imageResource = R.drawable.icon_book_capture_shutter

                    onClick {
                        // Disabled at once so further taps cannot request more frames; the
                        // recapture button and the cannot-capture dialog's right action enable it
                        // again.
                        isEnabled = false
                        // Grab a single preview frame and show it as the taken cover
                        cameraView.cameraInstance.requestPreview(object : com.journeyapps.barcodescanner.camera.PreviewCallback {
                          override fun onPreview(it: com.journeyapps.barcodescanner.SourceData) {
                            // View changes are posted to the UI thread, and nothing happens if the
                            // fragment no longer has an activity.
                            activity?.runOnUiThread {
                                // The crop covers the whole frame, with width and height swapped
                                // when the data is rotated, so a rotated 1280x720 frame gives
                                // Rect(0, 0, 720, 1280) before the bitmap is taken.
                                it.cropRect = if (it.isRotated) Rect(0, 0, it.dataHeight, it.dataWidth) else Rect(0, 0, it.dataWidth, it.dataHeight)
                                previewView.imageBitmap = it.bitmap
                                previewView.show()
                                buttonContainer.show()
                                // Stopping the sensor keeps its listener from toggling the shutter
                                // and error text while the captured cover is on screen.
                                orientationSensor.stop()
                            }
                          }

                          override fun onPreviewError(e: Exception?) {}
                        })
                    }
                }

                hintView = addText(string(R.string.take_book_cover_hint)) {
                    lparams {
                        addRule(RelativeLayout.ABOVE, shutterView.id)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        bottomMargin = dip(10)
                    }
                    textColor = Color.WHITE
                    textSize = TextSizes.normal()
                }

                // Children added later draw above earlier ones, so the preview covers the camera,
                // the buttons sit over the preview, and the title bar stays on top.
                previewView = imageView {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }

                    hide()
                }

                buttonContainer = relativeLayout {
                    lparams {
                        width = matchParent
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(37)
                    }

                    linearLayout {
                        lparams {
                            width = matchParent
                        }

                        recaptureView = imageView {
                            lparams {
                                width = 0
                                weight = 1f
                                gravity = Gravity.CENTER
                            }

                            imageResource = R.drawable.icon_book_capture_cover_recapture

                            onClick {
                                // Back to take picture state
                                buttonContainer.hide()
                                previewView.hide()

                                // The sensor restarts here because the shutter callback stopped
                                // it; it then sets the shutter's image and enabled state again
                                // from the current tilt.
                                orientationSensor.start()

                                shutterView.isEnabled = true
                            }
                        }

                        uploadView = imageView {
                            lparams {
                                width = 0
                                weight = 1f
                                gravity = Gravity.CENTER
                            }

                            imageResource = R.drawable.icon_book_capture_cover_upload

                            onClick {
                                uploadCover()
                            }
                        }
                    }

                    // Hidden until a frame has been captured.
                    hide()
                }

                customView<BaseTitleBar> {
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }

                    setLeftBtnIconRes(R.drawable.icon_back_white)
                    leftIcon.setColorFilter(ContextCompat.getColor(ctx, R.color.white))

                    topPadding = dip(26)

                    onLeftClick = {
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: Any) {
        // Throws ClassCastException when given any other type.
        bindPresenter(presenter as TakeBookCoverContract.BookCapturePresenter)
    }

    /**
     * The sensor is started here, unless the captured cover is shown, and stopped in onPause, so
     * it only runs while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Paired with cameraView.pause in onPause so the camera runs only while the fragment is
        // resumed.
        cameraView.resume()
        if (previewView.visibility != View.VISIBLE) {
            orientationSensor.start()
        }
    }

    override fun onPause() {
        super.onPause()
        cameraView.pause()
        orientationSensor.stop()
    }

    fun bindPresenter(presenter: TakeBookCoverContract.BookCapturePresenter) {
        this.presenter = presenter
    }

    private fun uploadCover() {
        // The fixed name means each upload, including a retry, overwrites the same file in the
        // temp directory.
        val file = File(BookCaptureFiles.tempDir(), coverFileName)
        // Reads the bitmap from previewView, so this needs a captured frame to have been set on it
        // by the shutter callback.
        val bitmap = (previewView.drawable as BitmapDrawable).bitmap
        BookCaptureFiles.saveBitmap(bitmap, file)

        // The progress callback only logs the uploaded and total counts; the results arrive
        // through the view callbacks below.
        presenter?.uploadCover(childId, file) { uploaded, total ->
            Logger.d("$uploaded - $total}")
        }
    }

    override fun onLoadingStarted() {
        showLoading()
    }

    /**
     * Called by the presenter after the upload; loading is hidden on both this path and the error
     * path.
     */
    override fun onBookCheckResult(checkResult: SupportBookEntity) {
        hideLoading()
        if (checkResult.canMake) {
            // A new book gets a random UUID, the current child id and the current time before it
            // is saved.
            val book = BookCaptureBook(UUID.randomUUID().toString())
            book.childId = childId
            book.updatedAt = TimeUtils.now()

            // The block given to a opens BookCaptureActivity with the new book's uuid and then
            // finishes the current activity.
            presenter?.saveBook(book)?.a {
                startActivity<BookCaptureActivity>(
                        BookCaptureActivity.bookUuidKey to book.bookUuid
                )
                requireActivity().finish()
            }
        } else {
            showCannotCaptureDialog()
        }
    }

    override fun onBookCheckError(error: ErrorEntity) {
        hideLoading()
        showUploadFailedDialog()
    }

    /**
     * The left button leaves the screen; the right button returns to the capture state exactly as
     * the recapture button does.
     */
    private fun showCannotCaptureDialog() {
        dialog.setTitle(string(R.string.scan_book_dialog_book_capture_cannot_capture_title))
        dialog.setContent(string(R.string.scan_book_dialog_book_capture_cannot_capture_content))
        dialog.setLeftText(string(R.string.book_capture_dialog_button_cancel_and_back))
        dialog.setRightText(string(R.string.book_capture_dialog_button_capture_others))
        dialog.setLeftAction {
            dialog.dismiss()
            activity?.finish()
        }
        dialog.setRightAction {
            dialog.dismiss()

            // Back to take picture state
            buttonContainer.hide()
            previewView.hide()

            orientationSensor.start()

            shutterView.isEnabled = true
        }
        // Shown with the fragment's fragmentManager, the same one both dialogs use.
        dialog.show(fragmentManager)
    }

    private fun showUploadFailedDialog() {
        dialog.setTitle(string(R.string.book_capture_upload_fail_dialog_title))
        dialog.setContent(string(R.string.book_capture_upload_fail_dialog_content))
        dialog.setRightText(string(R.string.book_capture_upload_fail_dialog_confirm))
        dialog.setLeftText(string(R.string.book_capture_upload_fail_dialog_cancel))
        dialog.setLeftAction {
            dialog.dismiss()
        }

        dialog.setRightAction {
            dialog.dismiss()
            // A retry writes the still-shown preview bitmap to the file again and uploads it anew.
            uploadCover()
        }
        dialog.show(fragmentManager)
    }
}
