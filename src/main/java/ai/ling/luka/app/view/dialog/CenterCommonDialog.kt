/*
 * Builds a centered dialog on top of BaseDialog, with an optional bold title, a body text and a
 * bottom row holding cancel and confirm buttons. The init block creates every view once through
 * createView and keeps them in lateinit fields. The text setters store a value and push it to its
 * view at once, and updateViews later reapplies the stored non-blank values together with the
 * button visibility rules. A button click runs its listener first and then dismisses the dialog.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import app.ui.theme.ColorPalette
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors

/**
 * Callers set texts through the setters and set behaviour through the two click listeners; the
 * show flags stay private.
 */
class CenterCommonDialog : BaseDialog() {
    private val TAG = "CenterCommonDialog"

    // region 控件
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView

    private lateinit var buttonDivider: View

    // 按钮
    private val buttonTextColor = ColorPalette.getColor("#333333")
    private lateinit var buttonContainer: LinearLayout
    private lateinit var cancelView: TextView
    private lateinit var dividerView : View
    private lateinit var confirmView: TextView

    // endregion


    var cancelClickListener: () -> Unit = {}
    /**
     * Both listeners default to no-ops, so a click with no listener assigned still dismisses the
     * dialog.
     */
    var confirmClickListener: () -> Unit = {}

    // region 变量
    private var title = ""
    private var contentText = ""
    private var cancelText = ""
    private var confirmText = ""

    /**
     * These flags are read only by updateViews, and both start as true.
     */
    private var showCancel : Boolean = true
    private var showConfirm : Boolean = true

    // endregion

    // region UI 绘制
    init {
        // Every lparams call starts from -2, which is WRAP_CONTENT, and the block then overrides
        // width or height as needed.
        createView {
            // region 根层
            verticalLayout {
                backgroundResource = R.drawable.bg_center_common_dialog
                // The root takes 85% of the screen width in pixels, so a 1080 px wide screen gives
                // a 918 px wide dialog.
                lparams(-2, -2) {
                    // 设置宽度占屏幕的85%
                    width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
                }

                // region 标题
                titleView = addText(this) {
                    lparams(-2, -2) {
                        topMargin = context.dip(26)
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    textSize = 17f

                    setTextColor(Color.BLACK)
                    gravity = Gravity.CENTER

                    paint.isFakeBoldText = true

                    // 默认隐藏
                    hide()
                }

                // endregion

                // region 文本
                contentView = addText(this) {
                    lparams(-2, -2) {
                        padding = context.dip(20)
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    textSize = 15f

                    setTextColor(ThemeColors.getDialogContentText(""))
                    // contentText is still empty when this block runs, so the body starts blank
                    // until setContentText or updateViews fills it.
                    text = getContentText()
                    gravity = Gravity.CENTER
                    // A multiplier of 1.4 spreads the lines of long messages further apart than
                    // the default spacing.
                    setLineSpacing(0f, 1.4f)
                }

                // endregion

                // region 按钮分割线
                buttonDivider = view {
                    backgroundColor = ThemeColors.getDialogDivider()
                }.lparams(-2, -2) {
                    height = context.dip(1)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                // The button row is 44 dp tall, with a 1 dp horizontal divider above it.
                buttonContainer = linearLayout {
                    lparams(-2, -2) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = context.dip(44)
                    }

                    // region 取消按钮
                    cancelView = addLabel(this, text = getAppString(R.string.button_cancel)) {
                        lparams(-2, -2) {
                            // A width of 0 with weight 1 on both buttons splits the row equally
                            // around the 1 dp vertical divider.
                            width = 0
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            weight = 1f
                        }

                        textSize = TextSizes.getLargeTextSize()
                        setTextColor(buttonTextColor)

                        // The listener runs before dismiss, so it acts while the dialog is still
                        // showing.
                        setOnClickListener {
                            cancelClickListener()
                            dismiss()
                        }
                    }

                    // endregion

                    dividerView = view {
                        backgroundColor = ThemeColors.getDialogDivider()
                    }.lparams(-2, -2) {
                        width = context.dip(1)
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    // region 确认按钮
                    confirmView = addLabel(this, text = getAppString(R.string.button_confirm)) {
                        lparams(-2, -2) {
                            width = 0
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            weight = 1f
                        }

                        textSize = TextSizes.getLargeTextSize()
                        setTextColor(buttonTextColor)

                        setOnClickListener {
                            confirmClickListener()
                            dismiss()
                        }
                    }

                    // endregion
                }
            }

            // endregion
        }
    }

    override fun updateViews() {
        // Button visibility is applied first, and then each non-blank stored text replaces the
        // text of its view.
        super.updateViews()

        // 更新控件显示状态
        updateButtonVisibility(showCancel, showConfirm)

        // The title is only ever shown here, never hidden again, so a blank title leaves it in
        // whatever state it had.
        if (!title.isBlank()) {
            titleView.text = title
            titleView.show()
        }

        // A blank content string leaves the view text untouched instead of clearing it.
        if (!contentText.isBlank()) {
            contentView.text = contentText
        }

        if (!cancelText.isBlank()) {
            cancelView.text = cancelText
        }

        if (!confirmText.isBlank()) {
            confirmView.text = confirmText
        }
    }

    // endregion

    // 获取属性
    fun getContentText() : String {
        // Returns the stored value, not the text currently shown in contentView.
        return contentText
    }

    // setter 强制 UI 更新

    fun setCancelText(value : String) {
        // The field is assigned before the view is touched, so if the view access throws, the
        // value is still kept for a later updateViews. A blank value hides the cancel button.
        try {
            cancelText = value
            cancelView.text = cancelText
            if (cancelText.isNotBlank()) {
                cancelView.show()
            } else {
                cancelView.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as setCancelText: a blank value hides the confirm button, and an exception is
     * only printed.
     */
    fun setConfirmText(value : String) {
        try {
            confirmText = value
            confirmView.text = value
            if (confirmText.isNotBlank()) {
                confirmView.show()
            } else {
                confirmView.hide()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike updateViews, a blank value here hides the body entirely.
     */
    fun setContentText(value : String) {
        try {
            contentText = value
            contentView.text = contentText
            if (contentText.isNotBlank()) {
                contentView.show()
            } else {
                contentView.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region 工具方法
    private fun updateButtonVisibility(cancelBtn: Boolean, confirmBtn: Boolean) {
        // No branch handles the case where both flags are true, so the current visibility of each
        // view is left as it is. A button hidden by a blank setter stays hidden.
        if (!cancelBtn && !confirmBtn) {
            buttonDivider.hide()
            buttonContainer.hide()
        } else if (cancelBtn && !confirmBtn) {
            cancelView.show()
            dividerView.hide()
            confirmView.hide()
        } else if (!cancelBtn && confirmBtn) {
            cancelView.hide()
            dividerView.hide()
            confirmView.show()
        }
    }
    // endregion
}
