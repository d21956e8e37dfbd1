/*
 * Builds an account-deletion page: a centered column with an image, a tip text and a delete
 * button. The owning code drives it through setters that enable the button, relabel it, and switch
 * between a plain tip and a partly recolored one. The button starts with onclicked false, so taps
 * are ignored until setDeleteButtonDisabled(false) is called. The setters use lateinit views and
 * must run after createView.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.ShadowButtonView
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class UserDeleteLayout : PageLayoutBase() {

    private lateinit var userDeleteTipTextView: TextView
    private lateinit var userDeleteButton: ShadowButtonView

    /**
     * Runs on button taps only while the button is enabled. It defaults to a no-op, so it must be
     * assigned for taps to have an effect.
     */
    var onUserDeleteButtonClick: () -> Unit = {}

    override fun createView(context: Context): View =
            context.relativeLayout {
                verticalLayout {
                    imageView {
                        imageResource = R.drawable.cancellation
                    }.lparams(wrapContent, wrapContent)
                    userDeleteTipTextView = textView {
                        textSize = 18f
                        textColor = ThemeColors.instance.colorPrimary
                        setLineSpacing(dip(3).toFloat(), 1.5f)
                        setText(R.string.user_delete_guide_de_de)
                    }.lparams(matchParent, dip(247)) {
                        topMargin = dip(52)
                    }
                    userDeleteButton = customView<ShadowButtonView> {
                        text = getAppString(R.string.delete_account)
                        onclicked = false
                        // The listener reads onclicked at tap time, so later calls to
                        // setDeleteButtonDisabled take effect without rebinding.
                        setOnClickView {
                            if (onclicked) {
                                onUserDeleteButtonClick()
                            }
                        }
                    }.lparams(dip(202), dip(40) + dip(21))
                    gravity = Gravity.CENTER_HORIZONTAL
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(30)
                    centerInParent()
                }
            }

    /**
     * Inverts the argument: passing true clears onclicked, so the listener ignores taps.
     */
    fun setDeleteButtonDisabled(disabled: Boolean) {
        userDeleteButton.onclicked = !disabled
    }

    fun setDeleteButtonText(text: String) {
        userDeleteButton.text = text
    }

    fun showDefaultTip() {
        userDeleteTipTextView.text = getAppString(R.string.user_delete_guide_de_de)
    }

    /**
     * Shows the user_delete_notion text with the first occurrence of the user_delete_menu_medium
     * text colored #333333, and shows it uncolored if there is no match. For example, source "Open
     * Settings > Delete" with replacement "Settings" colors the span from 5 to 13, end exclusive.
     */
    fun showHighlightedTip() {
        val source = getAppString(R.string.user_delete_notion)
        val replacement = getAppString(R.string.user_delete_menu_medium)
        val result = SpannableString(source)
        source.indexOf(replacement).takeUnless { it == -1 }?.let { startIndex ->
            result.setSpan(
                    ForegroundColorSpan(ThemeColors.instance.toColorInt("#333333")),
                    startIndex,
                    startIndex + replacement.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        userDeleteTipTextView.text = result
    }
}
