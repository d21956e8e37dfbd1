/*
 * Hosts the Wi-Fi guide layout, whose scan action opens the QR-code Wi-Fi connect activity. It
 * also ties the layout's video to the fragment lifecycle: the video plays on resume, pauses on
 * pause and stops on destroy.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.activity.QrCodeWifiConnectActivity
import ai.ling.luka.app.page.layout.ConnectGuideWifiLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.startActivity

class ConnectGuideWifiFragment : BaseFragment() {

    /**
     * Assigned only inside the generateView block. start and the video callbacks read it, so they
     * throw UninitializedPropertyAccessException if that block has not run first.
     */
    private lateinit var connectGuideWifiLayout: ConnectGuideWifiLayout

    init {
        generateView {
            connectGuideWifiLayout = ConnectGuideWifiLayout()
            relativeLayout {
                addView(connectGuideWifiLayout.createView(context))
            }
        }
    }

    override fun start() {
        super.start()
        connectGuideWifiLayout.run {
            startScan = { startActivity<QrCodeWifiConnectActivity>() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectGuideWifiLayout.stopVideo()
    }

    override fun onPause() {
        super.onPause()
        connectGuideWifiLayout.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        connectGuideWifiLayout.playVideo()
    }

}
