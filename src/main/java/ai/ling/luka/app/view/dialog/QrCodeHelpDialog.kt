/*
 * Shows a centered help dialog on a rounded panel: a close button at the top end, a help image
 * below it and a hint text below that. The whole layout is built once in the initializer through
 * setContent with Anko builders. Each view is stored in a lateinit field so the next sibling can
 * anchor to it with below(). The views must therefore be created in this order, top to bottom.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addText
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class QrCodeHelpDialog: BaseCenterDialog() {

    // Built UI
    private lateinit var closeButton: ImageView
    /**
     * Kept as fields so later siblings in the same RelativeLayout can position themselves relative
     * to these views.
     */
    private lateinit var lukaView: ImageView
    private lateinit var hintView: TextView

    init {
        // With cancel disabled, back presses and outside touches do not close the dialog, so in
        // this code it closes only through the X button's dismiss().
        setCancelable(false)
        setContent(
                _parent@ {
                    relativeLayout {
                        relativeLayout {
                            lparams {
                                // The panel takes 94% of the screen width, truncated to whole
                                // pixels: a 1080 px screen gives 1080 * .94 = 1015.2, so 1015 px.
                                width = (context.displayMetrics.widthPixels * .94).toInt()
                            }

                            backgroundResource = R.drawable.bg_luka_round_r20

                            // X button
                            closeButton = imageView {
                                lparams {
                                    alignParentEnd()

                                    topMargin = dip(15)
                                    rightMargin = dip(15)
                                }
                                // RelativeLayout rules such as below() locate their anchor by id,
                                // so the anchor view needs a generated id for the rule to resolve.
                                id = View.generateViewId()
                                imageResource = R.drawable.icon_popup_close

                                onClick {
                                    dismiss()
                                }
                            }

                            lukaView = imageView {
                                lparams {
                                    // closeButton has already been assigned at this point, so this
                                    // rule can reference it.
                                    below(closeButton)

                                    topMargin = dip(15)
                                    centerHorizontally()
                                }
                                id = View.generateViewId()
                                imageResource = R.drawable.qr_code_help
                            }

                            hintView = addText(getString(R.string.qr_code_hint_put_phone_before_luka)) {
                                lparams {
                                    width = matchParent
                                    height = wrapContent

                                    topMargin = dip(30)
                                    bottomMargin = dip(25)
                                    below(lukaView)
                                }
                                // The text spans the panel's full width, and this 48 dp padding on
                                // each side narrows the area the words wrap within.
                                horizontalPadding = dip(48)
                                textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                                textSize = TextSizes.body
                            }
                        }
                    }
                }
        )
    }
}
