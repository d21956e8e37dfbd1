/*
 * Runs the QR-code Wi-Fi step of network setup. It reads an account-flow tag, a device SKU and
 * Wi-Fi info from the launching intent and passes them to a fragment. It then wraps that fragment
 * in a presenter and subscribes to bind messages, which it forwards to the presenter. The listener
 * is registered under a fixed tag, so removing that tag in unregisterBindListener or onDestroy
 * undoes it.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.manager.ImManager
import ai.ling.nim.luka.entity.BindMessage

class QrCodeWifiInfoActivity : BaseTransparentTitleActivity() {
    private lateinit var presenter: QrCodeWifiInfoPresenter

    private var extraTag: String = AccountManager.accountFlow.defaultTag

    override fun initPage() {
        super.initPage()

        // A missing or empty extra leaves the default tag from the account flow in place.
        intent.getStringExtra(AccountManager.accountFlow.extraKey)?.also {
            if (it.isNotEmpty()) extraTag = it
        }

        val qrCodeWifiInfoFragment = QrCodeWifiInfoFragment()
        val sku = intent.getStringExtra(InputWifiActivity.keySkuDeviceType)
        qrCodeWifiInfoFragment.setSkuDeviceType(sku)
        // The default SKU is read back from the fragment after setting, so it takes whatever value
        // the fragment stores for the raw extra.
        ResourceManager.setDefaultSku(qrCodeWifiInfoFragment.getSkuDeviceType())
        val wifiInfo = intent.getStringExtra(InputWifiActivity.keyWifiInfo)
        qrCodeWifiInfoFragment.setWifiInfo(wifiInfo)
        presenter = QrCodeWifiInfoPresenter(qrCodeWifiInfoFragment)

        qrCodeWifiInfoFragment.setExtraTag(extraTag)

        showFragment(qrCodeWifiInfoFragment)

        // Each bind message goes to the presenter, and the listener returns false after forwarding
        // it.
        ImManager.BindMessageManager.addListener({ id: String, msg: BindMessage ->
            presenter.handleBindMessage(msg)
            false
        }, tag = "QrCodeWifiInfoActivity")
    }

    override fun onStop() {
        super.onStop()
    }

    fun unregisterBindListener() {
        ImManager.BindMessageManager.removeListener(tag = "QrCodeWifiInfoActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        ImManager.BindMessageManager.removeListener(tag = "QrCodeWifiInfoActivity")
    }
}
