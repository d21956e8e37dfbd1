/*
 * Scans book barcodes, either live from the camera preview or from an image picked in the gallery,
 * and sends each decoded code to the presenter, then reacts to the presenter's callbacks. Both
 * input paths end in handleScannedCode, which records scannedCode, stops continuous decoding and,
 * depending on scanMode, asks the presenter either to scan the book or to check whether it can be
 * captured. Callbacks that keep the user on this screen call resumeScanning to restart decoding,
 * while a capture start, status 0 and status 1 finish the activity. The whole view tree is built
 * in init, so scanView and the success overlay exist before onResume first runs.
 */
package ai.ling.luka.app.unit.scanbook

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.LukaAnimationView
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.resString
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.ScanBookResult
import ai.ling.luka.app.repo.entity.SupportBookEntity
import ai.ling.luka.app.unit.bookcapture.BookCaptureActivity
import ai.ling.luka.app.utils.TimeUtils
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.ViewfinderView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import ai.ling.luka.app.view.dialog.WheelSelectorDialog
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.skel.utils.BarcodeDecoder
import ai.ling.skel.utils.FileUtils
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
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
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.realm.`as`
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.topPadding
import java.util.UUID

class ScanBookFragment: BaseFragment(), ScanBookContract.ScanBookView{

    /**
     * Stores the presenter; until this is called, every presenter?. call in the fragment does
     * nothing.
     */
    override fun setPresenter(presenter: ScanBookContract.ScanBookPresenter) {
        this.presenter = presenter
    }

    /**
     * Camera preview that does the decoding; created in init, restarted by resumeScanning and
     * paused in onPause.
     */
    private lateinit var scanView: BarcodeView

    //从系统图库中选择
    private val requestCodePickImage = 100

    /**
     * Used both to look for an already shown book list dialog and as the tag it is shown under.
     */
    private val tag: String = "ScanBookFragment"

    /**
     * A single lazily built instance is reused, and showCannotCaptureDialog sets its texts and
     * listeners again on every show.
     */
    private val canNotCaptureDialog: CenterCommonDialog by lazy {
        val dialog = CenterCommonDialog()
        dialog.setClosable(true)
        dialog
    }
    /**
     * Last decoded code, kept because the support result, the book list confirm and the analytics
     * event all need it after decoding has stopped; empty until the first decode.
     */
    private var scannedCode = ""

    /**
     * Read when a code is decoded, so setScanMode must be called before that to take effect.
     */
    private var scanMode: String = ScanBookActivity.modeScanBook()

    fun setScanMode(mode: String) {
        scanMode = mode
    }

    /**
     * Restricts camera decoding to the listed linear formats plus PDF_417; the two nulls pass no
     * extra hints and no character set.
     */
    private fun createDecoderFactory(): DecoderFactory {
        return DefaultDecoderFactory(listOf(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                BarcodeFormat.ITF, BarcodeFormat.PDF_417,
                BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.UPC_EAN_EXTENSION), null, null)
    }

    private var presenter: ScanBookContract.ScanBookPresenter? = null

    private lateinit var scanSucceedView: LukaAnimationView

    private lateinit var scanSucceedViewContainer: RelativeLayout

    init {
        generateView {
            relativeLayout {
                scanView = customView<BarcodeView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    // Framing rect is 77% of the screen width with a height of 67% of that, e.g.
                    // 1080 px wide gives 831 × 556.
                    val size = (resources.displayMetrics.widthPixels * 0.77).toInt()
                    framingRectSize = Size(size,(size * 0.67).toInt())
                    decoderFactory = createDecoderFactory()
                }

                customView<ViewfinderView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }

                    setScannerLineRes(R.drawable.scanner_line)
                    hintText = resString(R.string.scan_book_hint_scan_book_hint)
                    setCameraPreview(scanView)
                }

                customView<BaseTitleBar> {
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }
                    setLeftBtnIconRes(R.drawable.icon_back_white)
                    leftIcon.setColorFilter(ContextCompat.getColor(this@ScanBookFragment.ctx, R.color.white))
                    topPadding = context.dip(26)
                    setTitleText(resString(R.string.scan_book_title_qr_code))
                    setCenterTitleTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                    setRightBtnText(resString(R.string.scan_book_button_my_gallery))
                    setRightBtnTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                    setOnLeftClick {
                        requireActivity().finish()
                    }

                    setOnRightClick {
                        launchImagePicker()
                    }
                }

                // Full-screen overlay with SIMILAR_BLACK at 0.3 alpha, hidden until a status 0
                // result shows it with the success animation.
                scanSucceedViewContainer = relativeLayout{
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    backgroundColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.SIMILAR_BLACK),0.3f)
                    hide()

                    scanSucceedView = customView<LukaAnimationView>{
                        lparams {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                        setAnimation("lottie/scanSucceed/scan_succeed.json")
                        addAnimatorListener(object : AnimatorListenerAdapter(){
                            // Closes the screen once the success animation has played; the
                            // activity check skips this when the fragment is no longer attached.
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                if (activity != null) {
                                    scanSucceedViewContainer.hide()
                                    activity.finish()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Each result from continuous decoding is handed to handleScannedCode; candidate result points
     * are ignored.
     */
    private var barcodeCallback: BarcodeCallback = object : BarcodeCallback{
        override fun barcodeResult(result: BarcodeResult) {
            handleScannedCode(result.text)
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        }
    }

    /**
     * The first-time hint is shown at most once because the flag is stored right after showing it;
     * the presenter is subscribed before scanning restarts.
     */
    override fun onResume() {
        super.onResume()
        if (AppRepository.needShowScanBookHint()) {
            initHelpDialog(resString(R.string.scan_book_hint_scan_book_hint), true)
            AppRepository.setScanBookHintShown()
        }
        presenter?.subscribe()
        resumeScanning()
    }

    /**
     * Must run after every path that stays on this screen, because handleScannedCode stops
     * decoding and nothing else restarts it.
     */
    private fun resumeScanning() {
        scanView.resume()
        scanView.decodeContinuous(barcodeCallback)
    }

    /**
     * Releases the camera while paused; onResume restarts it through resumeScanning.
     */
    override fun onPause() {
        super.onPause()
        scanView.pause()
    }

    /**
     * Releases the presenter's subscriptions when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.unsubscribe()
    }

    /**
     * Builds a new dialog on every call and replaces helpDialog; useHowToScanImage picks the
     * how_to_scan picture, otherwise the dialog's own getImageRes() value is used, and onClick
     * runs on confirm.
     */
    private fun initHelpDialog(message: String, useHowToScanImage: Boolean = false
                               , closable: Boolean = true
                               , @DrawableRes iconRes: Int = R.drawable.popup_luka
                               , image: Drawable ? = null
                               , onClick: () -> Unit = {}) {
        helpDialog = CenterLukaDialog().run {
            setOnConfirm(onClick)
            if (useHowToScanImage) {
               setImageRes(R.drawable.how_to_scan)
            } else {
                setImageRes(getImageRes())
            }
            setDialogType(1)
            setIconRes(iconRes)
            setIconDrawable(image)
            setClosable(closable)
            setMessage(message)
            this
        }
        helpDialog.show(fragmentManager)
    }

    /**
     * With no current child the code is dropped and continuous decoding keeps running, so the next
     * frame is tried again.
     */
    private fun handleScannedCode(code: String) {
        val child = AppRepository.currentChild()
        if (child != null){
            this.scannedCode = code
            // Stops decoding before the request so the same code is not sent again on every frame
            // while the presenter works.
            scanView.stopDecoding()
            if (scanMode == ScanBookActivity.modeScanBook()) {
                presenter?.scanBook(child.id, code)
            } else if (scanMode == ScanBookActivity.modeBookCapture()) {
                presenter?.checkBookSupport(child.id, code)
            }
        }
    }

    /**
     * When capture is allowed, the number of candidate books picks the path: two or more open a
     * picker, none uses an empty book name, exactly one uses that book's name; when not allowed,
     * the cannot-capture dialog is shown.
     */
    override fun onSupportBookResult(supportResult: SupportBookEntity) {
        hideLoadingView()
        if (supportResult.canMake) {
            val bookList = supportResult.data
            if (bookList != null) {
                if (bookList.size > 1) {
                    showBookListDialog(bookList.map { it.name })
                } else if (bookList.isEmpty()) {
                    findOrCreateBookCapture(scannedCode, "")
                } else {
                    findOrCreateBookCapture(scannedCode, bookList.firstOrNull()?.name ?: "")
                }
            }
        } else {
            showCannotCaptureDialog()
        }
    }

    /**
     * Reuses a stored capture for this code when one belongs to the current child and has the same
     * book name, otherwise creates and saves a new one; the child id falls back to an empty string
     * when no child is set.
     */
    private fun findOrCreateBookCapture(code: String, bookName: String) {
        val id = AppRepository.currentChild()?.id ?: ""
        // firstElement makes this a one-shot lookup: only the first emission that passes the
        // filter is handled, and errors are only printed.
        presenter?.findBookCaptures(code)
                ?.filter(Predicate<`as`<BookCaptureBook>> { it.b() })
                ?.firstElement()
                ?.subscribe(Consumer<`as`<BookCaptureBook>> {
                    val bookList = it.filter { it.childId == id && it.bookName == bookName }
                    if (bookList.isEmpty()) {
                        // New entries get a random UUID, and capture starts only after the save
                        // emits, so BookCaptureActivity receives a book that has already been
                        // stored.
                        val book = BookCaptureBook(UUID.randomUUID().toString()).also {
                            it.bookName = bookName
                            it.isbn = code
                            it.childId = id
                            it.updatedAt = TimeUtils.now()
                        }

                        presenter?.saveBookCapture(book)?.subscribe(Consumer<Unit> {
                            startBookCapture(book)
                        })

                    } else {
                        startBookCapture(bookList.first())
                    }
                }, Consumer<Throwable> {
                    it.printStackTrace()
                })
    }

    /**
     * Cancel closes the dialog and the screen; confirm closes the dialog and restarts decoding so
     * another book can be scanned.
     */
    private fun showCannotCaptureDialog() {
        canNotCaptureDialog.setTitle(resString(R.string.scan_book_dialog_book_capture_cannot_capture_title))
        canNotCaptureDialog.setContent(resString(R.string.scan_book_dialog_book_capture_cannot_capture_content))
        canNotCaptureDialog.setCancelText(resString(R.string.book_capture_dialog_button_cancel_and_back))
        canNotCaptureDialog.setConfirmText(resString(R.string.book_capture_dialog_button_capture_others))
        canNotCaptureDialog.setOnCancel {
            canNotCaptureDialog.dismiss()
            requireActivity().finish()
        }
        canNotCaptureDialog.setOnConfirm {
            canNotCaptureDialog.dismiss()
            resumeScanning()
        }

        canNotCaptureDialog.show(fragmentManager)
    }

    private var bookListDialog: WheelSelectorDialog? = null

    private lateinit var helpDialog: CenterLukaDialog

    /**
     * The dialog instance is created once and reused with fresh data and listeners; e.g. names
     * ["A", "B"] with index 1 selected calls findOrCreateBookCapture(scannedCode, "B"), while
     * cancel restarts decoding.
     */
    private fun showBookListDialog(bookList: List<String>) {
        if (bookListDialog == null) {
            bookListDialog = WheelSelectorDialog()
        }

        bookListDialog?.also {
            it.title = resString(R.string.scan_book_dialog_book_capture_title)
            it.setData(bookList.toMutableList())
            it.setOnCancel {
                resumeScanning()
                it.dismiss()
            }
            it.setOnConfirm {
                findOrCreateBookCapture(scannedCode, bookList[it.selectedIndex()])
                it.dismiss()
            }
            // Skips showing when a fragment with this tag is already found, so repeated results do
            // not stack dialogs.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                it.show(requireActivity().fragmentManager, tag)
            }
        }
    }

    /**
     * Passes only the book UUID to BookCaptureActivity and finishes this activity, so going back
     * does not return to the scanner.
     */
    private fun startBookCapture(book: BookCaptureBook) {
        startActivity<BookCaptureActivity>(BookCaptureActivity.extraBookUuid() to book.bookUuid)
        requireActivity().finish()
    }

    /**
     * Restarts decoding so the user can scan again after a failed request.
     */
    override fun onRequestFailed() {
        hideLoadingView_()
        resumeScanning()
    }

    /**
     * Status 0 plays the success animation, which finishes the activity when it ends; status 1
     * shows a non-closable dialog and finishes after two seconds; status 2 shows a closable dialog
     * whose confirm restarts decoding. The analytics event with scannedCode is sent for every
     * status.
     */
    override fun onSucceed(scanResult: ScanBookResult) {
        hideLoadingView()
        Logger.log("scan result code = ${scanResult.status}, message = ${scanResult.message}")
        when (scanResult.status) {
            0 -> {
               // 扫描成功
                scanSucceedViewContainer.show()
                scanSucceedView.playAnimation()
            }
            1 -> {
                initHelpDialog(scanResult.message, false,  false,
                        R.drawable.popup_luka_scan_offline,
                        ResourceManager.icon(IconString.ICON_POPUP_NORMAL))
                // Posting on scanView delays the finish by 2000 ms so the dialog stays readable;
                // activity?. skips the finish if the fragment was detached meanwhile.
                scanView.postDelayed({
                    activity?.finish()
                }, 2000L)
            }
            2 -> {
                initHelpDialog(scanResult.message, false, true,
                        R.drawable.popup_luka_scan_fail,
                        ResourceManager.icon(IconString.ICON_POPUP_FAIL)){
                    resumeScanning()
                }
            }
        }
        AnalysisTracker.track(AnalysisEventPool.ScanQrCode, AnalysisTracker.paramIsbn() to scannedCode)
    }

    /**
     * Shows the presenter's message and restarts decoding for another try.
     */
    override fun onScanError(errMsg: String) {
        hideLoadingView()
        ToastUtils.show(errMsg)
        resumeScanning()
    }

    /**
     * Opens the system image picker on external media; the chosen image comes back through
     * onActivityResult under requestCodePickImage.
     */
    private fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, requestCodePickImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Ignores other request codes, a cancelled pick and a result without a URI.
        if (requestCode == requestCodePickImage && resultCode == Activity.RESULT_OK && uri != null) {
            decodeImageUri(uri)
            Logger.log(uri.path)
        }
    }

    /**
     * Turns the picked URI into a file and decodes it with BarcodeDecoder; decoded text follows
     * the same handleScannedCode path as camera results, an unreadable file shows the
     * invalid-image toast, and an image with no readable code shows the not-recognised toast.
     */
    private fun decodeImageUri(uri: Uri) {
        val barCodePic = FileUtils.getFileFromUri(ctx, requireActivity().contentResolver, uri)
        if (barCodePic != null) {
            val result2 = BarcodeDecoder.decode(barCodePic.absolutePath)
            if (result2 != null) {
                Logger.log("$ bar code result = $result2")
                val scanResult = result2.text
                handleScannedCode(scanResult)
            } else {
                ToastUtils.show(resString(R.string.scancode_hint_bar_code_can_not_recognize))
            }
        } else {
            ToastUtils.show(resString(R.string.scancode_hint_image_invalide))
        }
    }
}
