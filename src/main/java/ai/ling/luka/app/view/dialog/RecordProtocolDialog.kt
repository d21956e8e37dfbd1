/*
 * Builds a centered dialog that asks the user to accept a recording agreement. The init block lays
 * out a card with a pre-checked checkbox, a tappable HTML protocol line and an action button, plus
 * a top icon image and a close icon. Callers set the public properties after construction;
 * initView reads them to fill in the button text, pick the icon and show or hide the close icon,
 * so they must be assigned before initView runs. Unchecking the box disables the action button.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.textView

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.*

class RecordProtocolDialog: BaseCenterDialog() {

    // These views are assigned in the init block's layout builder and read later by the checkbox
    // listener and initView.
    private lateinit var checkBox: CheckBox
    private lateinit var protocolView: TextView
    private lateinit var buttonView: TextView
    private lateinit var lukaView: ImageView
    private lateinit var closeView: ImageView

    var buttonText = ""
    // Used only when icon is null; because icon has a non-null default, a caller must clear icon
    // for this resource to show.
    var lukaIconRes = R.drawable.popup_luka
    var icon: Drawable? = ResourceManager.icon(IconString.ICON_POPUP_SUCCESS)
    // Both callbacks default to no-ops, so tapping the button or protocol text does nothing unless
    // a caller replaces them.
    var onButtonClick = fun() {}
    var onProtocolClick = fun() {}
    var showCloseButton = true

    init {
        generateView {
            relativeLayout {
                lparams {
                    // The root is 94% of screen width, e.g. 1080 px wide gives 1015 px.
                    width = (context.displayMetrics.widthPixels * 0.94).toInt()
                    bottomPadding = (resources.displayMetrics.heightPixels * 0.15).toInt()
                }

                verticalLayout {
                    lparams {
                        bottomPadding = context.dip(28)
                        horizontalPadding = context.dip(22)
                        topPadding = context.dip(36)
                    }
                    backgroundResource = R.drawable.bg_luka_round_r20

                    checkBox = checkBox(getString(R.string.audio_record_dialog_content_record_protocol)) {
                        lparams {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        setButtonDrawable(R.drawable.check_box)
                        textSize = TextSizes.normal
                        // Starting checked keeps the action button enabled at first, since the
                        // listener only reacts to later changes.
                        isChecked = true
                        textColor = ColorConstants.parseColor("#3F3004")
                        compoundDrawablePadding = dip(10)
                        // Runs only after layout finishes, so buttonView, declared further down,
                        // is already set; the button's enabled state follows the checkbox.
                        onCheckedChange { _, isChecked ->
                            buttonView.isEnabled = isChecked
                        }
                    }

                    // Html.fromHtml renders the string's markup; a tap anywhere on this text calls
                    // onProtocolClick.
                    protocolView = textView(
                        Html.fromHtml(
                            getString(R.string.audio_record_dialog_content_check_protocol)
                        )
                    ) {
                        lparams {
                            topMargin = context.dip(23)
                            bottomMargin = context.dip(37)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        textColor = ColorConstants.parseColor("#999999")
                        textSize = TextSizes.normal
                        onClick {
                            onProtocolClick()
                        }
                    }

                    buttonView = textView {
                        lparams {
                            width = context.dip(175)
                            height = context.dip(33)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        textSize = TextSizes.normal
                        backgroundDrawable = ResourceDrawables.Backgrounds.buttonBackground()
                        onClick {
                            onButtonClick()
                        }
                    }
                }.lparams {
                    width = matchParent
                    // The card starts 125 dp down while lukaView is 146 dp tall at the top-left,
                    // so the image overlaps the card's top edge by 21 dp.
                    topMargin = context.dip(125)
                }

                lukaView = imageView {
                    lparams {
                        width = context.dip(210)
                        height = context.dip(146)
                    }
                }

                // Pinned to the parent's end edge, 36 dp from the top; tapping it dismisses
                // without calling either callback.
                closeView = imageView {
                    lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        topMargin = context.dip(36)
                        rightMargin = dip(26)
                    }
                    imageResource = R.drawable.icon_popup_close
                    onClick {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // With this off, the dialog should close only through the close icon or the callers' own
        // code.
        isCancelable = false
        // A blank buttonText hides the button rather than showing an empty one.
        if (buttonText.isNotBlank()) {
            buttonView.text = buttonText
        } else {
            buttonView.hide()
        }
        // A non-null icon takes precedence over lukaIconRes.
        if (icon != null) {
            lukaView.setImageDrawable(icon)
        } else {
            lukaView.imageResource = lukaIconRes
        }
        if (showCloseButton) {
            closeView.show()
        } else {
            closeView.hide()
        }
    }
}
