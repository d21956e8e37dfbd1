/*
 * Shows a connect-guide screen inside a full-size scroll view. Once start runs, it binds the
 * current SKU to the layout, wires the layout's two controls and runs a six-second countdown. The
 * start control opens the Wi-Fi entry, QR-code or Bluetooth pairing activity, chosen by the SKU
 * resource provider's networking mode. The help link logs an analytics event before showing an
 * info dialog. Each countdown tick is pushed into the layout through setCountdownState, and
 * onPause cancels the timer.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.page.activity.BluetoothPairingActivity
import ai.ling.luka.app.page.activity.ConnectGuideWifiActivity
import ai.ling.luka.app.page.activity.InputWifiActivity
import ai.ling.luka.app.page.layout.ConnectGuideLayout
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import android.os.CountDownTimer
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.support.v4.startActivity

class ConnectGuideFragment: BaseFragment() {

    private val robotStateConfirmLayout by lazy { ConnectGuideLayout() }
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built lazily, so the dialog only exists after the first help tap. Its title and body come
     * from the current SKU resource provider's language and deviceName, and it shows a confirm
     * button with no cancel.
     */
    private val dialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            val resourceProvider = SkuResourceProviders.getResourceProvider()
            setTitle(resourceProvider.language)
            setContent(resourceProvider.deviceName)
            setContentGravity(3)
            setConfirmText(getAppString(R.string.empty_confirm))
            setShowCancel(false)
        }
    }

    init {
        generateView {
            relativeLayout {
                nestedScrollView {
                    // requireContext throws if the fragment is not attached when this block runs.
                    robotStateConfirmLayout.createView(requireContext()).also {
                        addView(
                            it,
                            ViewGroup.LayoutParams(
                                matchParent,
                                matchParent
                            )
                        )
                    }
                }.lparams(width = matchParent, height = matchParent)
            }
        }
    }

    private fun setCountdownState(complete:Boolean,time: Int){
        robotStateConfirmLayout.apply {
            updateCountdown(complete, time)
        }
    }

    /**
     * For any networking mode other than the three listed, the start tap does nothing.
     */
    private fun navigateByNetworkingMode() {
        when (SkuResourceProviders.getResourceProvider().networkingMode) {
            NetworkingMode.SIN_VOICE -> startActivity<InputWifiActivity>()
            NetworkingMode.QR_CODE -> startActivity<ConnectGuideWifiActivity>()
            NetworkingMode.BLUETOOTH -> startActivity<BluetoothPairingActivity>()
            else -> Unit
        }
    }

    override fun start() {
        super.start()

        robotStateConfirmLayout.apply {
            bindSku(SkuResourceProviders.getResourceProvider().skuModel)
            startConnect.setOnClickView { navigateByNetworkingMode() }
            txtConnectGuideHelp.setOnClickListener {
                AnalysisManager.trackEvent(AnalysisEventPool2.BindDeviceLightIntroduceAction)
                dialog.showDialog(fragmentManager)
            }
        }

        // Six seconds with one-second ticks. The handle is kept so onPause can cancel it.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onFinish() {
                setCountdownState(true, 0)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a first tick at 5999 ms left shows 5, and a tick
                // with under 1000 ms left gives 0.
                val second = (millisUntilFinished / 1000).toInt()
                // A zero from truncation already marks the countdown complete on that tick, and
                // onFinish then sets the same state again.
                if (second <= 0) {
                    setCountdownState(true, 0)
                } else {
                    setCountdownState(false, second)
                }
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }
}
