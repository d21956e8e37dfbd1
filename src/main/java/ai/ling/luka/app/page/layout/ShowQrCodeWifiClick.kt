/*
 * On click, opens an information dialog about Wi-Fi setup. It picks the 5G or the other content
 * text based on whether the layout's current SKU supports 5G Wi-Fi.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.dialog.QrCodeWifiDialog
import android.view.View

private class ShowQrCodeWifiClick(private val layout: InputWifiLayout) : (View?) -> Unit {
    override fun invoke(view: View?) {
        QrCodeWifiDialog().apply {
            setSubTitle(getAppString(R.string.qrcode_wifi_illustration))
            setSubContent(
                if (layout.getCurrentSku().isSupport5GWifi()) getAppString(R.string.qrcode_wifi_illustration_content_5g)
                else getAppString(R.string.qrcode_wifi_illustration_content_2g)
            )
            // Only a confirm button is offered, because cancel and the QR code image are both
            // turned off.
            setShowCancel(false)
            setShowQrCode(false)
            setConfirmText(getAppString(R.string.i_know))
            // All settings are applied before show, using the parent fragment manager of the
            // layout's fragment.
            show(layout.fragment.parentFragmentManager)
        }
    }
}
