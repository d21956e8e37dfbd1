/*
 * Builds a fixed-width confirm dialog with Anko. It has a bold centred title, a body text and an
 * underlined tappable line, then a divider and a bottom row of cancel and confirm buttons split by
 * a second divider. Texts and click actions live in plain fields that the setters fill. The view
 * lambdas read those fields only when tapped or refreshed. Cancel only closes the dialog. Confirm
 * runs its stored action and then closes. The underlined line runs its own action and leaves the
 * dialog open.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * 上传前的提示：标题、说明、一行可点开的协议（下划线），取消与确认两个按钮。
 * 视图建好前设置的值在 [updateViews] 中补到视图上
 */
class UserAgreementDialog : BaseDialog() {

    private var title = ""
    private var content = ""
    private var subtitle = ""
    var cancelText = ""
    var confirmText = ""

    /**
     * Both actions default to empty lambdas, so a tap before the matching setter was called does
     * nothing beyond any dismiss.
     */
    private var onConfirmClick: () -> Unit = {}
    private var onAgreementClick: () -> Unit = {}

    /**
     * These are lateinit and assigned only inside the generateView block. Reading any of them in
     * updateViews before that block has run throws UninitializedPropertyAccessException.
     */
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var agreementView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView

    fun setTitle(value: String) {
        title = value
    }

    fun setContent(value: String) {
        content = value
    }

    fun setSubtitle(value: String) {
        subtitle = value
    }

    fun setOnConfirmClick(action: () -> Unit) {
        onConfirmClick = action
    }

    fun setOnAgreementClick(action: () -> Unit) {
        onAgreementClick = action
    }

    init {
        generateView {
            // The dialog is the screen width minus 49 dp on each side. For example, on a 1080 px
            // screen where dip2px gives 147 px, the width is 1080 - 147 * 2 = 786 px.
            val dialogWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 49f) * 2
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                backgroundResource = R.drawable.dialog_common_bk
                topPadding = dip(24)

                titleView = addText {
                    horizontalPadding = dip(20)
                    gravity = Gravity.CENTER
                    textSize = 18f
                    textColor = ThemeColors.parseColor("#333333")
                    paint.isFakeBoldText = true
                }.lparams(width = matchParent)

                contentView = addText {
                    horizontalPadding = dip(20)
                    gravity = Gravity.START
                    textSize = 14f
                    textColor = ThemeColors.parseColor("#666666")
                    setLineSpacing(0f, 1.2f)
                }.lparams(width = matchParent) {
                    topMargin = dip(10)
                }

                agreementView = addText {
                    horizontalPadding = dip(20)
                    gravity = Gravity.START
                    textSize = 14f
                    textColor = ThemeColors.parseColor("#2F80ED")
                    // The lambda reads the onAgreementClick field at tap time, so an action set
                    // after the layout is built still takes effect.
                    setOnClickListener { onAgreementClick() }
                }.lparams(width = matchParent) {
                    topMargin = dip(8)
                }

                // A 1 dp full-width divider separates the texts from the button row.
                view {
                    backgroundColor = Color.parseColor("#16000000")
                }.lparams(width = matchParent, height = dip(1)) {
                    topMargin = dip(24)
                }

                linearLayout {
                    cancelView = addText {
                        gravity = Gravity.CENTER
                        textSize = 18f
                        textColor = ThemeColors.parseColor("#888888")
                        setOnClickListener { dismiss() }
                    }.lparams(width = 0, height = matchParent) {
                        // Both buttons have width 0 and weight 1, so they share the row equally on
                        // either side of the 1 dp divider.
                        weight = 1f
                    }
                    view {
                        backgroundColor = Color.parseColor("#16000000")
                    }.lparams(width = dip(1), height = matchParent)
                    confirmView = addText {
                        gravity = Gravity.CENTER
                        textSize = 18f
                        textColor = ThemeColors.parseColor("#2F80ED")
                        paint.isFakeBoldText = true
                        // The stored action runs first, and only then is the dialog dismissed.
                        setOnClickListener {
                            onConfirmClick()
                            dismiss()
                        }
                    }.lparams(width = 0, height = matchParent) {
                        weight = 1f
                    }
                }.lparams(width = matchParent, height = dip(49))
            }
        }
    }

    override fun updateViews() {
        super.updateViews()
        titleView.text = title
        contentView.text = content
        // One UnderlineSpan covers the whole subtitle, from 0 to its length. An empty subtitle
        // gets a zero-length span and shows nothing.
        agreementView.text = SpannableString(subtitle).apply { setSpan(UnderlineSpan(), 0, subtitle.length, 0) }
        cancelView.text = cancelText
        confirmView.text = confirmText
    }
}
