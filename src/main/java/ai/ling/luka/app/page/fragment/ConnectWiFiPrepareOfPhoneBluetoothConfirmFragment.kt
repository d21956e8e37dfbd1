/*
 * Shows the phone-Bluetooth confirmation layout in a full-size scroll view. Once start runs, its
 * startConnect control opens ConnectGuideActivity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.activity.ConnectGuideActivity
import ai.ling.luka.app.page.layout.ConnectWiFiPrepareOfPhoneBluetoothConfirmLayout
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.support.v4.startActivity

class ConnectWiFiPrepareOfPhoneBluetoothConfirmFragment : BaseFragment() {

    /**
     * Lazy, so whichever of the generateView block or start touches it first builds it, and both
     * then share that one instance.
     */
    private val bluetoothConfirmLayout by lazy { ConnectWiFiPrepareOfPhoneBluetoothConfirmLayout() }

    init {
        generateView {
            relativeLayout {
                nestedScrollView {
                    // requireContext throws if the fragment is not attached when this block runs.
                    bluetoothConfirmLayout.createView(requireContext()).also {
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

    override fun start() {
        super.start()
        bluetoothConfirmLayout.startConnect.setOnClickView {
            startActivity<ConnectGuideActivity>()
        }
    }
}
