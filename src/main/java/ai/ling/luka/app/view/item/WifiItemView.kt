/*
 * Renders one Wi-Fi scan result as a 36dp row with the SSID on the left, a lock icon for secured
 * networks and a signal-strength icon pinned to the end. The init block builds the layout once and
 * keeps references to the child views. bind then fills those views from each ScanResult.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.textView

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class WifiItemView(val ctx: Context) : BaseItemView<ScanResult>(ctx) {

    /**
     * Ids are generated before any view exists because the layout rules point at siblings created
     * later: the name sits left of the lock, and the lock sits left of the strength icon.
     */
    private val strengthViewId = generateViewId()
    /**
     * Number of buckets passed to calculateSignalLevel, giving levels 0 to 2, one for each
     * strength drawable.
     */
    private val signalLevelCount = 3
    private val lockViewId = generateViewId()

    private lateinit var wifiName: TextView
    private lateinit var lockView: ImageView
    private lateinit var wifiStrengthView: ImageView

    init {
        relativeLayout {
            lparams {
                width = matchParent
                height = dip(36)
            }

            wifiName = textView {
                lparams {
                    width = matchParent
                    height = matchParent
                    addRule(RelativeLayout.LEFT_OF, lockViewId)
                    rightMargin = dip(5)
                }
                singleLine = true
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                textSize = TextSizes.content()
            }

            lockView = imageView {
                id = lockViewId
                lparams {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.LEFT_OF, strengthViewId)
                    rightMargin = dip(15)
                }
                imageResource = R.drawable.icon_wifi_locked
            }

            wifiStrengthView = imageView {
                lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                id = strengthViewId
                // Placeholder icon shown until bind sets the measured level.
                imageResource = R.drawable.icon_wifi_strength_level_2
            }
        }
    }

    override fun bind(data: ScanResult) {
        // Both branches set visibility, so the row reflects only the current result, whatever an
        // earlier bind showed.
        if (data.isSecured()) {
            lockView.show()
        } else {
            lockView.hide()
        }

        wifiName.text = data.SSID
        // Maps the RSSI in dBm to 0..2. For example, -50 dBm yields 2 and -95 dBm yields 0.
        val strength = WifiManager.calculateSignalLevel(data.level, signalLevelCount)
        wifiStrengthView.imageResource = when (strength) {
            0 -> R.drawable.icon_wifi_strength_level_0
            1 -> R.drawable.icon_wifi_strength_level_1
            else -> R.drawable.icon_wifi_strength_level_2
        }
    }

    // A network counts as locked when its capabilities mention WPA, WEP or AP.
    private fun ScanResult.isSecured(): Boolean =
            capabilities.run {
                // Matching ignores case and finds substrings anywhere, so "[WPA2-PSK-CCMP][ESS]"
                // matches WPA, while "[ESS]" alone matches none and the lock is hidden.
                contains("WPA", true) ||
                        contains("WEP", true) ||
                        contains("AP", true)
            }

}
