/*
 * Runs a full-screen camera scanner that reads either QR codes or a set of linear and stacked
 * barcode formats, picked from the fragment's arguments, and hands the decoded text back to the
 * calling activity. The init block builds the layout: a BarcodeView camera preview, a
 * ViewfinderView drawn over that preview, a title bar with back and gallery buttons, and a hidden
 * dimmed overlay holding a success animation. onResume starts continuous decoding and onPause
 * pauses the camera, so the lateinit scanView must be assigned in the layout block before either
 * runs. Results from live scanning and from a picked gallery image both end in finishWithResult,
 * which returns RESULT_OK with the text and closes the activity.
 */
package ai.ling.luka.app.unit.commonscan

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.LukaAnimationView
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.resString
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.ViewfinderView
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.skel.utils.BarcodeDecoder
import ai.ling.skel.utils.FileUtils
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.Size
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.topPadding

class CommonScanFragment : BaseFragment() {
    /**
     * Tags the gallery pick so that onActivityResult only handles the result of this request.
     */
    private val pickImageRequestCode: Int = 100

    private lateinit var scanView: BarcodeView
    private lateinit var scanSucceedView: LukaAnimationView
    private lateinit var scanSucceedViewContainer: RelativeLayout

    private var scanResult: String = ""
    /**
     * The layout block overwrites this default with the argument value, or with "" when it is
     * absent, so with no arguments the fragment always falls back to QR mode.
     */
    private var scanType: String = ScanConstants.getDefaultScanType()

    init {
        generateView {
            scanType = arguments?.getString(ScanConstants.getScanTypeKey()) ?: ""

            relativeLayout {
                customView<BarcodeView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }

                    // The frame is 77% of the screen width, and its height depends on the mode. On
                    // a 1080 px wide screen, barcode mode gives 831 x 556 (831 * 0.67 = 556.77,
                    // truncated), while QR mode gives a square of 831 x 831.
                    if (arguments != null && scanType == ScanConstants.getBarCodeType()) {
                        val frameWidth = (resources.displayMetrics.widthPixels * 0.77).toInt()
                        setFramingRectSize(Size(frameWidth, (frameWidth * 0.67).toInt()))
                        setDecoderFactory(createBarcodeDecoder())
                    } else {
                        val frameWidth = (resources.displayMetrics.widthPixels * 0.77).toInt()
                        setFramingRectSize(Size(frameWidth, frameWidth))
                        setDecoderFactory(createQrDecoder())
                    }

                    // Stored here because the viewfinder below and the lifecycle methods all use
                    // this preview. The preview has to be declared before the viewfinder for this
                    // field to be set in time.
                    scanView = this
                }

                customView<ViewfinderView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }

                    setScannerLineRes(R.drawable.scanner_line)

                    if (arguments != null && scanType == ScanConstants.getBarCodeType()) {
                        hintText = resString(R.string.scancode_hint_bar_code_hint)
                    } else {
                        hintText = resString(R.string.scancode_hint_qr_code_hint)
                    }

                    // Links the overlay to the camera preview so the viewfinder can follow it.
                    // This only works because scanView was assigned in the block above.
                    setCameraPreview(scanView)
                }

                customView<BaseTitleBar> {
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }

                    leftBtnIconRes = R.drawable.icon_back_white
                    topPadding = dip(26)
                    if (arguments != null && scanType == ScanConstants.getBarCodeType()) {
                        titleText = resString(R.string.scancode_hint_bar_code)
                    } else {
                        titleText = resString(R.string.scancode_hint_qr_code)
                    }
                    centerTitleTextColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    rightBtnText = resString(R.string.scan_book_button_my_gallery)
                    rightBtnTextColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    // Back leaves the activity without setting a result.
                    setOnLeftClick {
                        requireActivity().finish()
                    }
                    setOnRightClick {
                        startGalleryPicker()
                    }
                }

                // Overlay holding the scan-succeed animation
                relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }

                    // Black at 30% alpha, which dims the camera preview behind the animation.
                    backgroundColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.SIMILAR_BLACK), 0.3f)

                    // Starts hidden, so the overlay does not block the scanner while it is idle.
                    hide()

                    customView<LukaAnimationView> {
                        lparams {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                        setAnimation("lottie/scanSucceed/scan_succeed.json")
                        addAnimatorListener(object : AnimatorListenerAdapter() {
                            // When the animation ends, the overlay is hidden and the activity is
                            // finished. The activity check skips this if the fragment is no longer
                            // attached.
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                activity?.let {
                                   scanSucceedViewContainer.hide()
                                   activity?.finish()
                                }

                            }
                        })
                    }.also { scanSucceedView = it }
                }.also { scanSucceedViewContainer = it }
            }
        }
    }

    /**
     * Every decoded result goes straight to finishWithResult. The candidate points reported during
     * detection are ignored.
     */
    private val scanCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            finishWithResult(result.text)
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) { }
    }

    /**
     * Limits decoding to QR codes only. It passes no hints, no character set, and a mode value of
     * 0.
     */
    private fun createQrDecoder(): DecoderFactory {
        val hint = null
        val characterSet = null
        val formats = listOf(BarcodeFormat.QR_CODE)
        val decoder: DecoderFactory = DefaultDecoderFactory(formats, hint, characterSet, 0)

        return decoder
    }

    /**
     * Covers one-dimensional retail and industrial formats, plus PDF_417 and the RSS variants. QR
     * codes are excluded, so barcode mode does not read them.
     */
    private fun createBarcodeDecoder(): DecoderFactory {
        val hint = null
        val characterSet = null
        val formats = listOf(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                BarcodeFormat.ITF, BarcodeFormat.PDF_417, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION)

        val decoder: DecoderFactory = DefaultDecoderFactory(formats, hint, characterSet, 0)

        return decoder
    }

    override fun onResume() {
        super.onResume()

        startScanning()
    }

    /**
     * resume opens the camera, and decodeContinuous keeps calling scanCallback for each result
     * until decoding is stopped. Because this runs on every resume, scanning restarts after the
     * gallery picker returns.
     */
    private fun startScanning() {
        scanView.resume()
        scanView.decodeContinuous(scanCallback)
    }

    override fun onPause() {
        super.onPause()

        // Releases the camera while the fragment is not visible, for example while the gallery
        // picker is open.
        scanView.pause()
    }

    /**
     * The decoded text goes into the result extra under the key from ScanConstants.getResultKey().
     * stopDecoding runs before finish so that no further frames reach the callback while the
     * activity is closing.
     */
    private fun finishWithResult(result: String) {
        val intent = Intent()
        intent.putExtra(ScanConstants.getResultKey(), result)
        requireActivity().setResult(Activity.RESULT_OK, intent)

        scanView.stopDecoding()

        requireActivity().finish()
    }

    private fun startGalleryPicker() {
        // Opens the system picker limited to images in external media storage.
        val picker = Intent(Intent.ACTION_PICK, null)
        picker.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(picker, pickImageRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only this fragment's request when it completes with OK and returns a URI.
        // Cancelled picks and empty results are ignored.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && data?.data != null) {
            val imageUri: Uri = data.data!!
            decodeScanImage(imageUri)
            Logger.d(imageUri.path)
        }
    }

    private fun decodeScanImage(fileUri: Uri) {
        // Resolves the content URI to a file. A null result shows the invalid-image toast and no
        // decoding is attempted.
        val file = FileUtils.getFile(ctx, requireActivity().contentResolver, fileUri)
        if (file != null) {
            // Decodes the file at its path. It does not use the decoder factory chosen for the
            // camera.
            val result = BarcodeDecoder.decodeImage(file.absolutePath)

            // On success this leaves the screen through the same path as live scanning. On failure
            // the message depends on the mode, using the same barcode-type test as the layout.
            if (result != null) {
                Logger.d("$ bar code result = $result")
                finishWithResult(result.text)
            } else if (arguments != null && scanType == ScanConstants.getBarCodeType()) {
                ToastUtils.show(resString(R.string.scancode_hint_bar_code_can_not_recognize))
            } else {
                ToastUtils.show(resString(R.string.scancode_hint_qr_code_can_not_recognize))
            }
        } else {
            ToastUtils.show(resString(R.string.scancode_hint_image_invalide))
        }
    }
}
