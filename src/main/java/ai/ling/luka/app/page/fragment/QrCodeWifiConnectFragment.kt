/*
 * A QR-code WiFi binding screen that acts as the view for a presenter injected through
 * setPresenter. start logs setup analytics, shows the current WiFi info and wires the "not
 * connected" tap to a help dialog. It then subscribes the presenter and brightens the window while
 * keeping it awake, presumably so the QR code stays readable. The presenter then drives the screen
 * through the WifiBindView callbacks: video on bind start, progress updates, a toast on error, the
 * help dialog on cancel, and navigation once a robot is reported. The video follows the fragment
 * lifecycle: play on resume, pause on pause, hide on destroy.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.extension.Logger2
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.model.entity.ui.WifiBindRobot
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.page.activity.InputWifiActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.layout.QrCodeWifiConnectLayout
import ai.ling.luka.app.presenter.contract.LifecycleContract13
import ai.ling.luka.app.presenter.contract.WifiBindView
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.QrCodeWifiDialog
import analytics.AnalysisManager
import settings.AppConfig
import app.ui.theme.AppThemeBase
import app.ui.theme.ThemeColors
import android.view.WindowManager
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.startActivity

class QrCodeWifiConnectFragment : BaseFragment(), WifiBindView {

    /**
     * Stays null until setPresenter runs, so every use is a safe call that does nothing before
     * injection.
     */
    private var presenter: LifecycleContract13? = null
    private val layout by lazy { QrCodeWifiConnectLayout() }
    /**
     * Set only in showRobot just before navigateAfterBind, which returns early while it is false.
     */
    private var bindRequested = false
    /**
     * Stops repeated "not connected" taps from stacking help dialogs. It is cleared on dismiss or
     * cancel and set right after the dialog is shown.
     */
    private var helpDialogShown = false
    /**
     * Built once, on the first showBindSuccess. requireContext throws if the fragment is not
     * attached at that moment. Confirm opens MainActivity with key_select_home_tab set to 1, and
     * there is no cancel button.
     */
    private val duplicateBindDialog by lazy {
        CenterCommonDialog().apply {
            setContent(getContextString(this@QrCodeWifiConnectFragment.requireContext(), R.string.ai_ling_luka_qr_code_wifi_dialog_duplicate_content))
            setShowCancel(false)
            setConfirmText(getContextString(this@QrCodeWifiConnectFragment.requireContext(), R.string.ai_ling_luka_qr_code_wifi_dialog_duplicate_confirm))
            setOnConfirmClick {
                startActivity<MainActivity>(Pair("key_select_home_tab", 1))
            }
        }
    }

    init {
        generateView {
            relativeLayout {
                addView(layout.createView(context))
            }
        }
    }

    override fun setPresenter(presenter: LifecycleContract13) {
        this.presenter = presenter
    }

    override fun start() {
        val provider = SkuResourceProviders
        val domain = provider.getDataProvider().wifiName
        val wifiInfo = provider.getDataProvider().wifiInfo
        // 埋点
        AnalysisManager.track(
            AnalysisEventPool2.NetworkConfig, *arrayOf(
                AnalysisManager.getHistoryRulesPeriodKey() to domain,
                AnalysisManager.splashIdKey() to wifiInfo
            )
        )
        layout.setWifiInfo(wifiInfo)
        // Only this tap path checks helpDialogShown. showBindCancel opens the dialog
        // unconditionally.
        layout.noConnectSuccessClick = {
            if (!helpDialogShown) {
                showConnectHelpDialog()
            }
        }
        presenter?.subscribe()
        // showLoading is followed right away by showContent, so any loading state lasts only as
        // long as the presenter keeps it.
        presenter?.showLoading()
        presenter?.showContent()

        // Raise brightness and keep the screen on
        activity?.let {
            // The attributes object has to be assigned back to the window for the new brightness
            // to take effect. 0.75f sits on the 0 to 1 brightness scale and applies only to this
            // window.
            val lp = it.window.attributes
            lp.screenBrightness = 0.75f
            it.window.attributes = lp

            // Passing the same value as flag and mask turns on just FLAG_KEEP_SCREEN_ON and leaves
            // the other window flags untouched.
            it.window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    private fun showConnectHelpDialog() {
        QrCodeWifiDialog().apply {
            setTitleText(getAppString(R.string.ai_ling_luka_wifi_qrcode_dialog_title))
            setContentText(getAppString(R.string.ai_ling_luka_wifi_qrcode_dialog_content_check_wifi_info))
            setSubTitle(getAppString(R.string.ai_ling_luka_wifi_qrcode_dialog_sub_title_check_light))
            setSubContent(getAppString(R.string.ai_ling_luka_wifi_qrcode_dialog_sub_content_check_light_info))
            setCustomerServiceTime(getAppString(R.string.ai_ling_luka_wifi_qrcode_dialog_customer_service_time))
            setShowCancel(true)
            // The help QR image depends on AppConfig.isKoreaRegion. All other region settings get
            // the default image.
            setQrCodeResId(
                if (AppConfig.isKoreaRegion) {
                    R.drawable.img_qr_code_help_korea
                } else {
                    R.drawable.img_qr_code_help
                }
            )
            setCancelText(getAppString(R.string.ai_ling_luka_wifi_qrcode_dialog_cancel_check_wifi))
            setConfirmText(getAppString(R.string.ai_ling_luka_qr_code_wifi_dialog_help_confirm))
            setDismissCallback {
                helpDialogShown = false
            }
            // Cancel resets the flag itself before leaving for InputWifiActivity, where the WiFi
            // credentials can be entered again.
            setOnCancelClick {
                helpDialogShown = false
                startActivity<InputWifiActivity>()
            }
            showDialog(this@QrCodeWifiConnectFragment.fragmentManager)
            // The flag is set after showDialog returns, so it is already true by the time the next
            // tap arrives.
            helpDialogShown = true
        }
    }

    override fun showBindStart() {
        layout.showVideo()
    }

    override fun showBindSuccess() {
        duplicateBindDialog.showDialog(fragmentManager)
    }

    override fun showRobot(wifiBindRobot: WifiBindRobot) {
        Logger2.log(this, "AccountManager.getRobotUdid() is ${AppConfig.getRobotUdid()}")
        AnalysisManager.track(
            AnalysisEventPool2.BindDevice, *arrayOf(
                AnalysisManager.getShareActionIdAltKey() to true,
                AnalysisManager.getDeviceIdKey() to AppConfig.getRobotUdid()
            )
        )
        // This records layout.progress at the moment the robot is reported, as the bind time
        // metric.
        AnalysisManager.track(
            AnalysisEventPool2.BindDeviceTime, *arrayOf(
                AnalysisManager.domainKey() to layout.progress
            )
        )
        // Navigation needs a host activity. Without one, only the AppThemeBase event is posted.
        if (null != activity) {
            bindRequested = true
            navigateAfterBind(wifiBindRobot)
        } else {
            AppThemeBase().post()
        }
    }

    private fun navigateAfterBind(role: WifiBindRobot) {
        if (!bindRequested) {
            return
        }
        // hasChild decides where to go next. If true, the robot id is stored and the home tab
        // opens. If false, BabyInfoActivity opens in create-baby mode.
        if (role.hasChild) {
            RobotManager.setRobotId(AppConfig.getRobotId())
            startActivity<MainActivity>(Pair("key_select_home_tab", 1))
        } else {
            startActivity<BabyInfoActivity>("intent_type_from" to "intent_type_create_baby")
        }
        // These run after either branch: the alarm check is scheduled and FinishWifiBindEvent is
        // posted.
        ChildSecurityAlarmManager.scheduleCheck()
        FinishWifiBindEvent().post()
    }

    override fun setProgress(progress: Int) {
        layout.progress = progress
    }

    override fun showBindError(errorMsg: String) {
        // The error text goes to the BindDevice event under the result key and is also shown as a
        // toast.
        AnalysisManager.track(AnalysisEventPool2.BindDevice, *arrayOf(AnalysisManager.getResultKey() to errorMsg))
        ToastUtils.show(errorMsg)
    }

    override fun showBindCancel() {
        layout.txtNotConnect.apply {
            text = getAppString(R.string.ai_ling_luka_qr_code_wifi_text_not_connected)
            setTextColor(ThemeColors.toColorInt("#888888"))
        }
        showConnectHelpDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached before the video is hidden. This happens only in onDestroy,
        // not onDestroyView.
        presenter?.detachView()
        layout.hideVideo()
    }

    override fun onPause() {
        super.onPause()
        layout.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        layout.playVideo()
    }


}
