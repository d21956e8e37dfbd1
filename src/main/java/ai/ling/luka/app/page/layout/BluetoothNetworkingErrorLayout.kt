/*
 * Builds an error page for Bluetooth networking failures: an icon, a message, a confirm hint and a
 * gradient retry button, all horizontally centered in one relative layout. Each view below the
 * icon is placed with bottomOf against the one before it. After createView, showError swaps the
 * icon and message, updateConfirmText replaces the hint, and the retry button calls
 * toBluetoothScanView at click time. Because the fields are lateinit, showError and
 * updateConfirmText must only run after createView.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.BluetoothNetworkingError
import ai.ling.luka.app.provider.SkuResourceProviders
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

class BluetoothNetworkingErrorLayout : BaseLayout() {
    private lateinit var imgErrorView: ImageView
    private lateinit var tvErrorContent: TextView
    private lateinit var tvDeviceConfirm: TextView
    private lateinit var actionButton: TextView

    override fun createView(context: Context): View = with(context) {
        relativeLayout {
            imgErrorView = imageView {
                    // An id is needed because the message below references this view through
                    // bottomOf; the same holds for the next two ids, while the button gets none
                    // since nothing is positioned against it.
                    id = View.generateViewId()
                    imageResource = R.drawable.icon_cloud_failed
                }
                .lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    centerHorizontally()
                    topMargin = dip(70)
                }

            tvErrorContent = addText(this, getAppString(this, R.string.err_bluetooth_disconnected)) {
                    id = View.generateViewId()
                    textColor = ThemeColors.instance.colorPrimary
                    textSize = 15f
                }
                .lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    centerHorizontally()
                    bottomOf(imgErrorView)
                    topMargin = dip(20)
                }

            // format("") fills the resource's first placeholder with an empty string, so the hint
            // shows without that inserted part until updateConfirmText overwrites it.
            tvDeviceConfirm = addText(this, getAppString(this, R.string.push_device_confirm).format("")) {
                    id = View.generateViewId()
                    textColor = Color.parseColor("#2F80ED")
                    textSize = 12F
                }
                .lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    centerHorizontally()
                    bottomOf(tvErrorContent)
                    topMargin = dip(10)
                }

            actionButton = addText(this, getAppString(this, R.string.re_connection)) {
                    textColor = ThemeColors.instance.colorSecondary
                    textSize = 14F
                    backgroundDrawable = GradientDrawable().apply {
                        // Two colors with the default orientation give a top-to-bottom gradient; a
                        // 20dp radius on the 40dp-high button rounds both ends into full
                        // semicircles.
                        setColors(intArrayOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")))
                        cornerRadius = dip(20).toFloat()
                    }
                    onClick {
                        // Reads the property at click time, so a handler assigned after createView
                        // is the one invoked.
                        toBluetoothScanView()
                    }
                }
                .lparams(dip(150), dip(40)) {
                    bottomOf(tvDeviceConfirm)
                    topMargin = dip(37)
                    centerHorizontally()
                }

        }
    }

    var toBluetoothScanView: () -> Unit = {}

    fun showError(error: BluetoothNetworkingError) {
        // Only two errors change the view; any other value leaves the icon and message from the
        // previous call or from createView.
        when (error) {
            BluetoothNetworkingError.BLUETOOTH_DEVICE_NOT_FOUND -> {
                imgErrorView.imageResource = R.drawable.icon_device_disabled
                tvErrorContent.text = getAppString(this, R.string.bluetooth_device_not_found)
            }
            BluetoothNetworkingError.BLUETOOTH_DISCONNECTED -> {
                imgErrorView.imageResource = R.drawable.icon_cloud_failed
                tvErrorContent.text = getAppString(this, R.string.err_bluetooth_disconnected)
            }
            else -> {}
        }
    }

    fun updateConfirmText() {
        // Replaces the whole hint, including the text formatted in createView, with the provider's
        // password value.
        tvDeviceConfirm.text = SkuResourceProviders.getResourceProvider().password
    }
}
