/*
 * Builds the confirmation screen shown before connecting: a guide image, an agreement checkbox and
 * a start button stacked in a vertical layout on the secondary theme colour. The button is created
 * with setOnclicked(false). Each later change to the checkbox passes its new checked value to the
 * button's setOnclicked, so the button's state follows the checkbox. The host reaches the button
 * through startConnect.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.ShadowButtonView
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class ConnectWiFiPrepareOfPhoneBluetoothConfirmLayout : BaseLayout() {
    private lateinit var guideImage: ImageView
    private lateinit var agreeCheckBox: CheckBox
    /**
     * Public so the host can reach the start button. It is assigned in createView after the
     * checkbox, so reading it before createView throws.
     */
    lateinit var startConnect: ShadowButtonView

    override fun createView(context: Context): View {
        return with(context) {
            relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                backgroundColor = ThemeColors.instance.colorSecondary
                verticalLayout {
                    lparams {
                        width = matchParent
                        height = wrapContent
                    }
                    guideImage = imageView {
                        imageResource = R.drawable.start_connecting_led_breath_guide
                    }.lparams {
                        topMargin = dip(42)
                        width = matchParent
                        height = dip(240)
                        horizontalMargin = dip(19)
                    }
                    agreeCheckBox = checkBox {
                        textColor = ThemeColors.instance.toColorInt("#333333")
                        textSize = 15f
                        text = getAppString(R.string.vui_agree_to_unlock)
                        leftPadding = dip(6)
                        // Maps checked to the agreed icon and not-checked to the disagreed icon. A
                        // negative attribute in a state set matches when that state is absent.
                        // This lets the checkbox show the matching icon for either state.
                        val stateListDrawable = StateListDrawable().apply {
                            addState(
                                intArrayOf(android.R.attr.state_checked),
                                ContextCompat.getDrawable(context, R.drawable.vui_agreed_icon)
                            )
                            addState(
                                intArrayOf(-android.R.attr.state_checked),
                                ContextCompat.getDrawable(context, R.drawable.vui_disagreed_icon)
                            )
                        }
                        buttonDrawable = stateListDrawable
                        // This listener reads startConnect, which is assigned a few lines below.
                        // That works only because the listener runs on later check changes, never
                        // during construction. Checking the box programmatically before
                        // startConnect is assigned would throw.
                        setOnCheckedChangeListener { _, isChecked ->
                            startConnect.setOnclicked(isChecked)
                        }
                    }.lparams {
                        topMargin = dip(52)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    startConnect = customView<ShadowButtonView> {
                        imgShadow.backgroundResource = R.drawable.shap_round_increase_radius_border_selector
                        this.id = View.generateViewId()
                        setText(this.getAppString(R.string.start_scanning_one))
                        // Starts as false to match the unchecked box. From then on, the listener
                        // above sends each checked value, e.g. ticking the box calls
                        // setOnclicked(true) and unticking calls setOnclicked(false).
                        setOnclicked(false)
                    }.lparams {
                        topMargin = dip(23)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            }
        }
    }

}
