/*
 * Builds a full-screen login choice screen in code: a centered logo, a 280dp pill-shaped
 * account-login button below it, and a tourist-login text link below that. Clicks on the button or
 * the link call the two public lambdas, which start as no-ops. Each onClick closure reads the
 * property when the click happens, so a lambda can be replaced before or after createView. The
 * views must be built in this order, because each later view's `below(...)` rule points at a view
 * that is already assigned and has an id.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ColorPalette
import app.ui.theme.ColorPalette as SecondaryThemeColors
import statusbar.StatusBarHelper
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class LoginGuideLayout : BaseLayout() {

    private lateinit var rlLoginWithAccount: RelativeLayout
    private lateinit var touristLoginText: TextView
    private lateinit var logoImage: ImageView

    /**
     * Starts as an empty lambda, so clicks do nothing until a caller assigns a handler.
     */
    var loginWithAccountClick = {}
    var loginAsTouristClick = {}

    override fun createView(context: Context): View = with(context) {
        relativeLayout {
            backgroundColor = SecondaryThemeColors.instance.colorGray
            lparams(width = matchParent, height = matchParent)

            logoImage = imageView {
                // A generated id is needed so the `below(logoImage)` rule on the button container
                // can find this view.
                id = View.generateViewId()
                imageResource = R.drawable.ic_luka
            }.lparams {
                centerHorizontally()
                // Subtracts the status bar height from a fixed 115dp. For example, at density 3
                // this is 345px, and with a 72px status bar the margin becomes 273px.
                topMargin = dip(115) - StatusBarHelper.getStatusBarHeight(context)
            }

            rlLoginWithAccount = relativeLayout {
                id = View.generateViewId()
                onClick {
                    loginWithAccountClick()
                }

                // This is the container's first child, so the text added after it is drawn on top
                // of it and spans the same width.
                imageView {
                    backgroundResource = R.drawable.bg_white_stroke_26_r
                    scaleType = ImageView.ScaleType.FIT_XY
                }.lparams {
                    alignParentLeft()
                    alignParentRight()
                }

                addText(getAppString(R.string.login_with_account)) {
                    // A left-to-right gradient between two blues. The 26dp corner radius is half
                    // of the 52dp text height, which gives the button fully rounded ends.
                    val shape = GradientDrawable()
                    shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    shape.colors = intArrayOf(
                        ColorPalette.instance.toColorInt("#5AA0FF"),
                        ColorPalette.instance.toColorInt("#2F80ED")
                    )
                    shape.cornerRadius = dip(26).toFloat()
                    backgroundDrawable = shape
                    gravity = Gravity.CENTER
                    singleLine = true
                    textColor = SecondaryThemeColors.instance.colorGray
                    textSize = 20.0f
                    paint.isFakeBoldText = true
                }.lparams {
                    width = matchParent
                    height = dip(52)
                    // Leaves 20dp of space under the pill inside the wrap-content container. The
                    // tourist link's 35dp top margin is measured from below that space.
                    bottomMargin = dip(20)
                }
            }.lparams(width = dip(280), height = wrapContent) {
                topMargin = dip(43)
                below(logoImage)
                centerHorizontally()
            }

            // Kept in a field, although nothing else in this layout refers to it.
            touristLoginText = addText(getAppString(R.string.login_as_tourist)) {
                textSize = 15.0f
                textColor = SecondaryThemeColors.instance.parseColor("#888888")
                onClick {
                    loginAsTouristClick()
                }
            }.lparams {
                topMargin = dip(35)
                below(rlLoginWithAccount)
                centerHorizontally()
            }
        }
    }

}
