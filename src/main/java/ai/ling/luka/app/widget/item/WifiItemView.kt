/*
 * Renders one Wi-Fi scan result as a 36dp-high row. The SSID sits on the left, followed by a lock
 * icon and a signal-strength icon at the end. init builds a RelativeLayout, using generated ids so
 * that the text sits left of the lock and the lock sits left of the strength icon. bind sets the
 * SSID, turns the scan's RSSI into one of three levels, picks the matching strength image and
 * makes the strength icon visible. Both icons start invisible, and bind leaves the lock icon as it
 * is.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class WifiItemView(val ctx: Context) : BaseItemView<ScanResult>(ctx) {
    private lateinit var wifiName: TextView

    /**
     * The ids are generated when the view is constructed, so layout rules can point to icons that
     * are declared later in init.
     */
    private val strengthViewId = View.generateViewId()
    private lateinit var wifiStrengthView: ImageView
    /**
     * This is the number of buckets passed to calculateSignalLevel, which gives levels 0, 1 and 2.
     */
    private val signalLevels = 3

    private val leftIconId = View.generateViewId()
    private lateinit var leftIconView: ImageView

    init {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                width = matchParent
                height = dip(36)
            }

            wifiName = addTextDefaults {
                layoutParams = RelativeLayout.LayoutParams(
                        wrapContent, wrapContent
                ).apply {
                    height = matchParent
                    width = matchParent

                    // The name fills the row but ends at the lock icon, so a long SSID is cut
                    // short on one line before the icons.
                    addRule(RelativeLayout.LEFT_OF, leftIconId)
                    rightMargin = dip(5)
                }
                singleLine = true
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textColor = ThemeColors.black
                textSize = TextSizes.mediumTextSize
            }
            leftIconView = imageView {
                setInvisible()
                id = leftIconId
                imageResource = R.drawable.ic_wifi_setting_lock
            }.lparams(wrapContent, wrapContent) {
                addRule(RelativeLayout.CENTER_VERTICAL)
                // This chains the lock to the strength icon, which is pinned to the parent's end,
                // so both icons stay at the right edge.
                addRule(RelativeLayout.LEFT_OF, strengthViewId)
                rightMargin = dip(15)
            }
            wifiStrengthView = imageView {
                // The icon stays hidden until bind shows it, so its default strength image never
                // appears before data arrives.
                setInvisible()
                id = strengthViewId
                imageResource = R.drawable.ic_wifi_setting_strength3
            }.lparams {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }
    }

    override fun bind(data: ScanResult) {
        wifiName.text = data.SSID
        // The RSSI is in dBm. With three levels, a value of -100 or lower gives 0, -55 or higher
        // gives 2, and for example -80 gives (-80+100)*2/45 = 0.
        val level = WifiManager.calculateSignalLevel(data.level, signalLevels)
        wifiStrengthView.show()
        wifiStrengthView.imageResource =
            when (level) {
                0 -> R.drawable.ic_wifi_setting_strength1
                1 -> R.drawable.ic_wifi_setting_strength2
                else -> R.drawable.ic_wifi_setting_strength3
            }
    }

}
