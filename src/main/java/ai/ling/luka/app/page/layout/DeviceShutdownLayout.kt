/*
 * Lays out a square shutdown button centred at the top, with an explanatory tip below it, and
 * forwards button taps to onShutdownBtnClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.getAppString
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import app.ui.theme.ThemeColors

class DeviceShutdownLayout: BaseLayout() {
    
    private lateinit var deviceShutdownBtn: Button
    
    private lateinit var tipText: TextView

    /**
     * Assign this before the user can tap; the default does nothing.
     */
    var onShutdownBtnClick: () -> Unit = {}

    override fun createView(context: Context): View = context.relativeLayout {
        topPadding = dip(4)

        deviceShutdownBtn = addButton {
            // A generated id is needed because the tip text is positioned with below(), which
            // refers to this button by id.
            id = View.generateViewId()
            backgroundResource = R.drawable.bg_device_shutdown_button
            onClick { onShutdownBtnClick() }
        }.lparams {
            // The button takes 60% of the screen width, for example 648 px on a 1080 px screen,
            // and the height copies it to make a square.
            width = (DisplayUtils.getScreenWidth(context) * 0.6).toInt()
            height = width
            centerHorizontally()
        }

        tipText = addText(getAppString(R.string.device_shutdown_tip)) {
            gravity = Gravity.START
            textSize = 14f
            textColor = ThemeColors.color("#888888")
            topPadding = dip(22)
            horizontalPadding = dip(20)
            setLineSpacing(0f, 1.5f)
        }.lparams {
            below(deviceShutdownBtn)
        }
    }
}
