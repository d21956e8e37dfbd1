/*
 * Shows a Wi-Fi QR code for a device to scan and then waits for the presenter to report whether
 * binding worked. The layout is built in the init block, and onBindViews starts presenter loading,
 * opens the scan help dialog and creates the Wi-Fi scanner. The help dialog's start-scan callback
 * is what switches the scanner on and hands it qrData. Both bind callbacks lead to
 * showResultViews, which swaps the QR code for a looping animation. The failed, canFinish and
 * viewsShown flags decide what each animation repeat does next.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.LukaAnimationView
import ai.ling.luka.app.ResourceManager.ResourceHelper
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.constant.BindSucceedEvent
import app.ui.theme.TextSizes
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.ChildRepository
import ai.ling.luka.app.unit.aboutluka.AboutLukaFragment
import ai.ling.luka.app.unit.deviceinfo.DeviceInfoContract2
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import ai.ling.luka.app.view.dialog.QrCodeHelpDialog2
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.skel.wifi.WifiScanner
import app.screen.ScreenUtils
import ai.ling.skel.view.QRCodeView
import ai.ling.luka.app.extension.button
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.textView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class QrCodeWifiInfoFragment : BaseFragment(), DeviceInfoContract2.DeviceInfoView {
    /**
     * Must be set through setPresenter or bindPresenter before onBindViews or onDestroy run,
     * because both use it unguarded.
     */
    private lateinit var presenter: DeviceInfoContract2.Presenter

    //View
    private lateinit var failView: TextView
    private lateinit var hintView: TextView
    private lateinit var reconnectButton: Button
    private lateinit var lottieView: LukaAnimationView
    /**
     * Created only when the failure text is clicked, and each click builds a new dialog.
     */
    private lateinit var helpDialog: CenterLukaDialog
    private lateinit var qrCodeHelpDialog: QrCodeHelpDialog2

    private lateinit var qrCodeView: QRCodeView

    /**
     * Set only by onBindFailed and read on each animation repeat to choose between starting the
     * next flow and offering the reconnect button.
     */
    private var failed = false
    /**
     * Stays false until a failed repeat, so the reconnect button does nothing before that.
     */
    private var canFinish = false
    /**
     * Makes showResultViews run at most once even if both success and failure are reported.
     */
    private var viewsShown = false
    /**
     * Generated when the fragment is constructed so the RelativeLayout rules in the layout can
     * refer to the title bar and QR view.
     */
    private val titleBarId = View.generateViewId()
    private val qrCodeViewId = View.generateViewId()
    private var wifiScanner: WifiScanner? = null

    /**
     * Defaults to the account signed in when the fragment is constructed; if a caller sets a
     * different value, onBindViews skips presenter loading.
     */
    var accountId = AccountManager.accountId()
    /**
     * Read both when the layout builder runs (QR image content) and when scanning starts, so it
     * should be assigned before either.
     */
    var qrData = ""

    /**
     * The value "lukababy" switches the first help text to a device-specific variant; any other
     * value uses the default text.
     */
    var deviceType = "luka"

    override fun showError(errorMsg: String) {

    }

    override fun onBindViews() {
        super.onBindViews()
        // Loading only starts when the stored account still matches the current one.
        if (accountId == AccountManager.accountId()) {
            presenter.startLoading()
        }

        initQrCodeHelpDialog()

        // Raises window brightness to full so the on-screen QR code is easier to read; skipped
        // when no activity is attached.
        activity?.let {
            val params = it.window.attributes
            params.screenBrightness = 1f
            it.window.attributes = params
        }

        // A new scanner is created on every bind but only starts scanning after the help dialog's
        // start-scan callback.
        wifiScanner = WifiScanner()
        wifiScanner?.start()
    }

    private fun initQrCodeHelpDialog() {
        qrCodeHelpDialog = QrCodeHelpDialog2()
        var help2Code = string(R.string.qr_code_hint_start_scan_wifi)
        if ("lukababy" == deviceType) {
            help2Code = string(R.string.qr_code_hint_start_scan_wifi_for_lukababy)
        }

        // The texts are passed to the help dialog in the order it displays them.
        qrCodeHelpDialog.setHelpTexts(listOf<String>(
                help2Code,
                string(R.string.qr_code_hint_put_phone_before_luka),
                string(R.string.qr_code_hint_put_phone_before_luka)
        ))
        // Scanning is enabled before the QR data is handed to the scanner.
        qrCodeHelpDialog.setOnStartScan {
            wifiScanner?.setScanning(true)
            wifiScanner?.setQrData(qrData)
        }
        qrCodeHelpDialog.show(fragmentManager)
    }

    private fun initHelpDialog() {
        helpDialog = CenterLukaDialog()
        helpDialog.apply {
            setOnCloseClick {
                helpDialog.dismiss()
                // Closing the dialog also releases the activity's animations.
                ResourceHelper.releaseAnimations(this@QrCodeWifiInfoFragment.activity)
            }
            // The help content string takes the app version as a format argument.
            val content = this@QrCodeWifiInfoFragment.string(R.string.qr_code_dialog_content_qr_code_connect_help).format(AboutLukaFragment.appVersion())
            setContent(content)
            setContentTopMargin(10)
            setButtonText(this@QrCodeWifiInfoFragment.string(R.string.qr_code_button_retry))
            show(this@QrCodeWifiInfoFragment.fragmentManager)
        }
    }

    override fun onBindSucceed() {
        // Stops scanning and polling before the views switch, so no further bind results are
        // expected from them.
        wifiScanner?.setScanning(false);

        presenter.stopPolling()
        presenter.finishBinding()
        showResultViews()
        AnalysisTracker.trackEvent(AnalysisEventPool.BindDevice, AnalysisTracker.successKey() to true)
    }

    private fun showResultViews() {
        if (viewsShown) {
            return
        }
        viewsShown = true
        qrCodeView.gone()
        hintView.gone()
        failView.gone()
        lottieView.show()
        // The current animation is cancelled before the file changes; looping is required because
        // all follow-up logic runs in onAnimationRepeat.
        lottieView.cancelAnimation()
        lottieView.setAnimation(animationFile())
        lottieView.loop(true)
        lottieView.playAnimation()
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {

            // Runs once per loop. After a success the next flow starts at the first repeat; a
            // failure, even one reported after the views are shown, shows the reconnect button at
            // the next repeat.
            override fun onAnimationRepeat(animation: Animator?) {
                if (!failed) {
                    // Removing the listener first keeps the child or account flow from starting
                    // again on later repeats.
                    lottieView.removeAnimatorListener(this)
                    if (ChildRepository.hasChild()) {
                        AccountManager.startChildFlow()
                    } else {
                        AccountManager.startAccountFlow()
                    }
                } else {
                    reconnectButton.show()
                    canFinish = true
                }
            }
        })

    }

    override fun onBindFailed() {
        // A failure report is ignored once a child is already bound.
        if (ChildRepository.isBound()) {
            return
        }
        // Expects the host activity to be QrCodeWifiInfoActivity; it stops listening for bind
        // results before failure is shown. Without an activity, a BindSucceedEvent is posted
        // instead.
        if (activity != null) {
            (activity as QrCodeWifiInfoActivity).unregisterBindListener()
            failed = true
            showResultViews()
        } else {
            BindSucceedEvent().post()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter and turns scanning off; the scanner object itself is kept.
        presenter.detach()
        wifiScanner?.setScanning(false)
    }


    override fun setPresenter(presenter: Any) {
        // Any argument that is not a DeviceInfoContract2.Presenter throws ClassCastException here.
        bindPresenter(presenter as DeviceInfoContract2.Presenter)
    }

    fun bindPresenter(presenter: DeviceInfoContract2.Presenter) {
        this.presenter = presenter
    }


    init {
        generateView {
            // Keeps the screen on while the QR code is shown.
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            relativeLayout {
                backgroundResource = R.drawable.bg_qr_code

                customView<BaseTitleBar> {
                    id = titleBarId
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }
                    topPadding = dip(26)
                    setTitleText(string(R.string.qr_code_title_qr_code_connect))
                    setOnLeftClick {
                        requireActivity().finish()
                    }
                }

                verticalLayout {
                    relativeLayout {
                        qrCodeView = customView<QRCodeView> {
                            lparams {
                                // The QR view is square at 78% of screen width, e.g. 1080 px gives
                                // 1080 * 78 / 100 = 842 px per side.
                                width = ScreenUtils.screenWidth(activity) * 78 / 100
                                height = width
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                            }
                            id = qrCodeViewId
                            backgroundColor = Color.TRANSPARENT
                            setDataColor(ResourceManager.color(AppColor.MAIN_CONTENT))
                            setData(qrData)
                        }
                        hintView = textView(string(R.string.qr_code_hint_put_phone_before_luka)) {
                            movementMethod = ScrollingMovementMethod.getInstance()
                            textSize = TextSizes.mediumTextSize
                            textColor = Color.WHITE
                            maxWidth = ScreenUtils.screenWidth(activity) * 78 / 100
                        }.lparams {
                            // The gap is 6% of screen height, e.g. 1920 px gives 115 px below the
                            // QR code.
                            topMargin = (resources.displayMetrics.heightPixels * 0.06).toInt()
                            width = wrapContent
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                            addRule(RelativeLayout.BELOW, qrCodeView.id)
                        }


                        lottieView = customView<LukaAnimationView> {
                            lparams {
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                            }
                        }

                    }.lparams {
                        width = matchParent
                        // Zero height with weights 457 and 100 splits the column, giving this area
                        // 457/557, about 82% of the height.
                        height = 0
                        weight = 457f
                    }


                    relativeLayout {
                        reconnectButton = button(string(R.string.qr_code_button_reconnect_luka)) {
                            lparams {
                                // The button is 67% of screen width and 22% of that as height,
                                // e.g. 1080 px gives 723 by 159 px.
                                width = (ScreenUtils.screenWidth(activity) * 0.67f).toInt()
                                height = (width * 0.22f).toInt()
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                            }
                            // Hidden until a failed animation repeat shows it.
                            gone()
                            setTextColor(resources.getColorStateList(R.color.text_color_selector))
                            backgroundResource = R.drawable.btn_bg_login
                            transformationMethod = null
                            onClick {
                                // Finishing the activity only works after canFinish has been set
                                // on a failed repeat.
                                if (canFinish) {
                                    requireActivity().finish()
                                }
                            }
                        }


                        // The label is parsed as HTML; tapping it opens the connection help
                        // dialog.
                        failView = textView(Html.fromHtml(string(R.string.qr_code_button_connect_failed))) {
                            lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                bottomMargin = (resources.displayMetrics.widthPixels * 0.04).toInt()
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                            }
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_qr_info, 0, 0, 0)
                            compoundDrawablePadding = dip(11)
                            textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            textSize = TextSizes.mediumTextSize
                            onClick {
                                initHelpDialog()
                            }
                        }
                    }.lparams {
                        width = matchParent
                        height = 0
                        weight = 100f
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                    addRule(RelativeLayout.BELOW, titleBarId)
                    // The content column starts below the title bar with a top margin of 3% of
                    // screen height, e.g. 58 px on a 1920 px screen.
                    topMargin = (resources.displayMetrics.heightPixels * 0.03).toInt()
                }
            }
        }
    }

    private fun animationFile(): String {
        // The asset path is relative to the app's assets, inside the lottie folder.
        return "lottie/luka_wifi_done.json"
    }
}
