/*
 * Runs a full-screen camera barcode scanner for book ISBNs and decides what happens with each
 * decoded code. The BarcodeView feeds barcodeCallback, which checks the network and hands the text
 * to onScanResult. That either returns the code to the calling activity, or stops decoding and
 * asks the presenter to look it up. The presenter answers through the StoryListView3 callbacks,
 * and searchIsbnSuccess either opens the photo flow through toTakePhoto or shows the result
 * dialog. Every dialog here pauses the camera while it is up and restarts it on dismiss, and the
 * launch mode kept in scanFrom chooses among these paths.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.StartDalteNixCreateType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.captureStatusCapturing
import ai.ling.luka.app.page.activity.UserGenerateDalteNixCoverActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixCoverHintActivity
import ai.ling.luka.app.presenter.contract.BookIsbnView
import ai.ling.luka.app.presenter.contract.StoryListView3
import ai.ling.luka.app.utils.TimeUtil
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.ViewfinderView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.ScanBookResultDialog
import ai.ling.lib.skel.extension.Logger2 as Logger
import ai.ling.lib.skel.utils.NetworkUtils as NetUtil

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import analytics.AnalysisManager

import org.greenrobot.eventbus.EventBus

import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.Intents
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.Size

import ai.ling.lib.skel.extension.Logger2 as LogUtil

import statusbar.StatusBarHelper as StatusBarUtil

import app.ui.theme.ColorPalette
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors

import java.util.UUID

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ScanBookFragment : BaseFragment(), StoryListView3 {

    /**
     * Set from outside through setPresenter, and every use is null-safe, so with no presenter a
     * scan in lookup mode only stops decoding.
     */
    private var presenter: BookIsbnView? = null

    /**
     * Shown when a code is decoded while the network is unavailable. Its callbacks pause the
     * camera while it is up and restart continuous decoding once it closes, so scanning resumes
     * after the user confirms.
     */
    private val netDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setContent(getAppString(R.string.loseConnect2))
            setShowCancel(false)
            this.setConfirmText(getAppString(R.string.sure))
            setDismissCallback {
                startScanning()
            }
            setShowCallback {
                pauseScanning()
            }
        }
    }

    private lateinit var scanView: BarcodeView
    private lateinit var txtNoIsbn: TextView
    /**
     * Height of the scan frame in pixels, worked out in the layout builder and reused to place the
     * hint text above the frame.
     */
    private var framingRectSize: Int = 0
    /**
     * Launch mode read from the intent in initData; it stays empty when the extra is absent, which
     * takes the default dialog path everywhere.
     */
    private var scanFrom = ""

    /**
     * Last decoded text, saved as the ISBN by toTakePhoto and queried again from the failure
     * dialog.
     */
    private var scanResult: String? = null
    /**
     * Built once on first use, so source takes whatever scanResult held at that moment; its result
     * action calls toTakePhoto with no group.
     */
    private val scanBookResultDialog: ScanBookResultDialog by lazy {
        ScanBookResultDialog().apply {
            source = scanResult ?: ""
            onClickScanBookResult = { toTakePhoto(null) }

            setDismissCallback {
                startScanning()
            }

            setShowCallback {
                pauseScanning()
            }
        }
    }

    /**
     * Accepts the thirteen linear and stacked formats listed, with no extra hints or character
     * set, in the normal scan mode. QR codes are not in the list, so they are never reported.
     */
    private fun createDecoderFactory(): DecoderFactory = DefaultDecoderFactory(
        listOf(
            BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13,
            BarcodeFormat.ITF,
            BarcodeFormat.PDF_417,
            BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.UPC_EAN_EXTENSION
        ), null, null, Intents.Scan.NORMAL_SCAN
    )

    /**
     * Background for the close button: the primary theme color at half alpha, used for both
     * gradient stops, which gives a flat fill.
     */
    private val titleBarButtonBackground: GradientDrawable by lazy {
        val buttonBackgroundColor = ColorPalette.withAlpha(
            ThemeColors.colorPrimary,
            0.5f
        )

        createGradientDrawable(
            listOf(buttonBackgroundColor,
                buttonBackgroundColor),
            requireActivity().dip(14)
        )
    }

    /**
     * Builds the whole view tree when the fragment is constructed. The order of the children sets
     * the stacking, so the viewfinder overlay, texts and button draw over the camera preview.
     */
    init {
        generateView {
            relativeLayout {
                scanView = customView<BarcodeView> {
                    scanView = this
                    id = View.generateViewId()
                    lparams {
                        width = matchParent
                        height = matchParent
                        centerInParent()
                    }
                    // 扫描框宽为屏幕宽度的 0.77，高为宽的 0.67
                    val rectWidth = (resources.displayMetrics.widthPixels * 0.77).toInt()
                    // The frame width is 77% of the screen width and its height is 67% of that, so
                    // a 1080-pixel-wide screen gives 831 by 556 pixels.
                    this@ScanBookFragment.framingRectSize = (rectWidth * 0.67).toInt()
                    setFramingRectSize(Size(rectWidth, this@ScanBookFragment.framingRectSize))
                    // Installed here so that decoding uses only the formats chosen in
                    // createDecoderFactory.
                    decoderFactory = createDecoderFactory()
                }

                customView<ViewfinderView> {
                    id = View.generateViewId()
                    lparams {
                        width = matchParent
                        height = matchParent
                        centerInParent()
                    }
                    maskColor = ThemeColors.parseColor("#E9E9E9")
                    setScannerLineRes(R.drawable.img_scan_book_line)
                    setCameraPreview(scanView)
                }

                val hint = getAppString(R.string.ai_ling_luka_scan_book_text_hint)
                // The hint is skipped entirely when its string resource is blank.
                if (hint.isNotBlank()) {
                    addText(hint) {
                        backgroundResource = R.drawable.bg_scan_book_hint
                        textSize = 15f
                        textColor = ThemeColors.contentColor
                        horizontalPadding = requireActivity().dip(22)
                        verticalPadding = requireActivity().dip(6)
                    }.lparams {
                        centerHorizontally()
                        // Places the hint two thirds of the way down the gap above the frame,
                        // after taking 27dp off the gap. For a 1920-pixel screen with a 556-pixel
                        // frame at density 3, the gap is 960 - 278 = 682, less 81 is 601, and two
                        // thirds of that gives 400.
                        val spaceAboveFrame = DisplayUtils.getScreenHeight(context) / 2 - framingRectSize / 2
                        topMargin = ((spaceAboveFrame - requireActivity().dip(27)) / 3f * 2).toInt()
                    }
                }

                // Kept as a field because initData shows or hides it by launch mode. Tapping it
                // skips scanning and opens the cover activity directly.
                txtNoIsbn = addText(getAppString(R.string.ai_ling_luka_scan_book_text_no_isbn)) {
                    textColor = ThemeColors.contentColor
                    textSize = 15f
                    gravity = Gravity.CENTER
                    onClick {
                        activity?.startActivity<UserGenerateDalteNixCoverActivity>()
                    }
                }.lparams(matchParent, wrapContent) {
                    // Computes the frame height again from the screen width and adds 60dp, which
                    // puts the link below the frame. For 1920 by 1080 at density 3 this is 960 +
                    // 278 + 180 = 1418.
                    topMargin = resources.displayMetrics.heightPixels / 2 +
                            (resources.displayMetrics.widthPixels * 0.77 * 0.67).toInt() / 2 +
                            requireActivity().dip(60)
                }

                // Close button in the top-left corner that finishes the host activity. Its top
                // margin includes the status bar height so that it sits below the bar.
                imageView {
                    imageResource = R.drawable.ic_scan_book_frame
                    setColorFilter(ThemeColors.contentColor)
                    backgroundDrawable = titleBarButtonBackground
                    onClick {
                        activity?.finish()
                    }
                }.lparams(requireActivity().dip(28), requireActivity().dip(28)) {
                    leftMargin = requireActivity().dip(20)
                    topMargin = requireActivity().dip(10) + StatusBarUtil.getStatusBarHeight(context)
                }
            }
        }
    }

    /**
     * Called for each decoded barcode while continuous decoding runs. The context check drops
     * results that arrive after the fragment has been detached. Without a network the result is
     * dropped and netDialog is shown, which pauses the camera.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (context != null) {
                if (NetUtil.isNetworkAvailable(context)) {
                    onScanResult(result.text)
                } else {
                    netDialog.showDialog(fragmentManager)
                }
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {}
    }

    /**
     * Creates a new local record with a random UUID, the current time in seconds and the last
     * scanned ISBN, then saves it. Only after the save emits does it log the scan-ISBN start
     * event, open the cover hint screen with the record's UUID in capturing mode and finish the
     * host activity.
     */
    fun toTakePhoto(dalteNixGroup: DalteNixGroup?) {
        val userGenerateDalteNix: UserGenerateDalteNix
        if (dalteNixGroup == null) {
            userGenerateDalteNix = UserGenerateDalteNix(UUID.randomUUID().toString()).apply {
                this.updatedAt = TimeUtil.getCurrentTimeSeconds()
                isbn = scanResult ?: ""
            }
        } else {
            userGenerateDalteNix = UserGenerateDalteNix(UUID.randomUUID().toString()).apply {
                this.updatedAt = TimeUtil.getCurrentTimeSeconds()
                isbn = scanResult ?: ""
            }
        }
        UserGenerateDalteNixDao.addOrUpdateBook(userGenerateDalteNix).subscribe {
            AnalysisManager.trackEvent(AnalysisEventPool2.StartDalteNixWay,
                AnalysisManager.createTypeKey() to StartDalteNixCreateType.SCAN_ISBN
            )

            activity?.apply {
                startActivity(intentFor<UserGenerateDalteNixCoverHintActivity>(
                    "key_record_picture_book_uuid" to userGenerateDalteNix.bookUuid,
                    "key_record_picture_book_record_or_edit" to captureStatusCapturing
                ))
            }

            activity?.finish()
        }
    }

    /**
     * Subscribes the presenter, then reads the launch mode. Only key_record_picture_book shows the
     * no-ISBN link.
     */
    override fun initData() {
        super.initData()
        presenter?.subscribe()

        scanFrom = activity?.intent?.getStringExtra("key_scan_from") ?: ""

        when (scanFrom)  {
            "key_record_picture_book" -> txtNoIsbn.show()
            else -> txtNoIsbn.hide()
        }
    }

    /**
     * The isRegistered check keeps unregister from running for a fragment that is not subscribed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.unsubscribe()
    }

    /**
     * Stops the camera when leaving the screen and closes a result dialog that is still attached.
     */
    override fun onPause() {
        super.onPause()

        pauseScanning()

        if (scanBookResultDialog.isAdded) {
            scanBookResultDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        startScanning()
    }

    private fun pauseScanning() {
        scanView.pause()
    }

    /**
     * Pausing before resuming gives a fresh camera start even if the preview was already running.
     * decodeContinuous attaches barcodeCallback again, which is needed after stopDecoding in
     * onScanResult.
     */
    private fun startScanning() {
        scanView.pause()
        scanView.resume()
        scanView.decodeContinuous(barcodeCallback)
    }

    /**
     * Signals that a lookup has started. The loading dialog is closed in searchIsbnSuccess or
     * onError.
     */
    override fun onRefresh() {
        showLoadingDialog()
    }

    override fun deleteBooksSuccess() { }

    /**
     * A failed lookup closes the loading dialog, shows the message and opens showUploadFailDialog
     * so the user can retry.
     */
    override fun onError(errMsg: String) {
        dismissLoadingDialog()
        ToastUtils.show(errMsg)
        showUploadFailDialog()
    }

    /**
     * Replaces the result dialog's checkbox handler, so each later tap sets the box to the
     * opposite of the reported state and undoes the toggle. The handler stays in place for the
     * life of the single dialog.
     */
    override fun deleteBooksFailed(errMsg: String) {
        scanBookResultDialog.collectClick = { checkBox, isChecked ->
            checkBox.isChecked = !isChecked
            LogUtil.debug("isChecked===$isChecked")
        }
        ToastUtils.show(errMsg)
    }

    /**
     * Same checkbox handling as deleteBooksFailed, applied when collecting fails.
     */
    override fun collectFailed(errMsg: String) {
        scanBookResultDialog.collectClick = { checkBox, isChecked ->
            checkBox.isChecked = !isChecked
            LogUtil.debug("isChecked===$isChecked")
        }
        ToastUtils.show(errMsg)
    }

    /**
     * In record mode the result decides the route. No match starts a new photo record, and a
     * single match whose current item is not readable goes to toTakePhoto. A single readable
     * match, or several matches, show the dialog. Other modes always show the dialog, even for an
     * empty list.
     */
    override fun searchIsbnSuccess(bookList: MutableList<DalteNixGroup>) {
        dismissLoadingDialog()
        if ("key_record_picture_book" == scanFrom) {
            // 录制，创建 or 编辑,需要跳转

            when {
                bookList.isEmpty() -> {
                    toTakePhoto(null)
                }

                1 == bookList.size -> {
                    if (!bookList[0].currentDalteNix.readable) {
                        toTakePhoto(bookList[0])
                    } else {
                        showScanBookResultDialog(bookList)
                    }
                }

                else -> showScanBookResultDialog(bookList)
            }

        } else {
            showScanBookResultDialog(bookList)
        }
    }

    /**
     * Reuses the one lazily built dialog. It replaces the contents of the dialog's list in place
     * and sets the show and dismiss callbacks again before showing it.
     */
    fun showScanBookResultDialog(bookList: MutableList<DalteNixGroup>){
        scanBookResultDialog.apply {
            this.bookList.apply {
                clear()
                addAll(bookList)
            }

            setDismissCallback {
                startScanning()
            }

            setShowCallback {
                pauseScanning()
            }
        }.showDialog(fragmentManager)
    }

    /**
     * In info mode the code goes back to the caller under a fixed extra key with scanResultCode,
     * and the activity closes. Otherwise decoding stops, so the same barcode is not reported again
     * while the lookup runs; startScanning restarts it when a dialog closes.
     */
    private fun onScanResult(result: String) {
        Logger.debug("扫描结果为==$result")
        scanResult = result
        if ("key_record_picture_book_info" == scanFrom){
            // 结果传回调用页面
            val intent = Intent()
            intent.putExtra("key_record_picture_book_info_scan_result", result)
            requireActivity().setResult(scanResultCode, intent)
            requireActivity().finish()
        } else {
            presenter?.loadByIsbn(result)
            scanView.stopDecoding()
        }
    }

    override fun collectSuccess() { }


    override fun setPresenter(presenter: BookIsbnView) {
        this.presenter = presenter
    }

    companion object {
        /**
         * Result code set on the host activity when a scan is returned in info mode; resultCode
         * exposes the same value.
         */
        const val scanResultCode = 0x379

        fun resultCode(): Int = scanResultCode
    }

    /**
     * Shown after a failed lookup. The cancel button repeats the query with the last scanned text,
     * and closing the dialog restarts scanning.
     */
    fun showUploadFailDialog(){
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.scan_result_null_title))
            setContent(getAppString(R.string.scan_result_null_message))
            setCancelText(getAppString(R.string.shoot_book))
            setConfirmText(getAppString(R.string.shoot_reselect))
            setOnCancelClick {
                scanResult?.let {
                    presenter?.loadByIsbn(it)
                }
            }
            setDismissCallback {
                startScanning()
            }

            setShowCallback {
                pauseScanning()
            }

        }.showDialog(fragmentManager)
    }
}
