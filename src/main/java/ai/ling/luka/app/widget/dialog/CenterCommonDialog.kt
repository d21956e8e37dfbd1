/*
 * A large centered prompt dialog: a white card with optional icon, title, subtitle, warning image,
 * content text and a bar of one or two buttons, plus an optional top-right close button. The view
 * tree is built with Anko inside BaseDialog's generateView, and each widget is kept in a lateinit
 * field. Setters store the value first and touch the widget only once it exists. updateViews then
 * copies the stored values into the widgets, so values set before the layout is built still
 * appear. Each button click runs its stored callback and then dismisses the dialog unless
 * dismissOnAction is false.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.min
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.view

/**
 * 居中大的提示对话框
 */
class CenterCommonDialog: BaseDialog() {

    /**
     * Assigned only inside the generateView block, which is why every setter checks isInitialized
     * before using one of these views.
     */
    private lateinit var imgClose: ImageView
    private lateinit var imgIcon: ImageView
    private lateinit var titleView: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var contentView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var imgWarn: ImageView

    private lateinit var buttonContainer: LinearLayout
    private lateinit var buttonDivider: View
    private lateinit var dividerView: View

    /**
     * Shared text color of the cancel and confirm buttons.
     */
    private val highlightColor = Color.parseColor("#FFC107")     //按钮文字颜色
    /**
     * Kept apart from content; updateViews applies it after the plain content, so when both are
     * non-blank the rich text is the one shown.
     */
    private var richContent: SpannableString? = null            //自定义content富文本


    /**
     * Renames the property setter on the JVM to assignTitle, because its default name setTitle
     * would clash with the explicit setTitle(CharSequence) function further down.
     */
    @set:JvmName("assignTitle")
    var title: CharSequence = ""
        set(value) {
            // Stored before any view access so that updateViews can apply the value later if the
            // layout does not exist yet.
            field = value
            try {
                // Without the layout, the value only waits in the field; updateViews shows it once
                // it runs.
                if (!::titleView.isInitialized) {
                    return
                }
                titleView.text = value
                // Blank means empty or whitespace only, for example "  ", and such a value hides
                // the title instead of showing an empty line.
                if (value.isNotBlank()) {
                    titleView.show()
                } else {
                    titleView.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * Follows the same store-then-update pattern as title. It does not reset the
     * LinkMovementMethod that setRichContent may already have put on contentView.
     */
    @set:JvmName("assignContent")
    var content: CharSequence = ""
        set(value) {
            field = value
            try {

                if (!::contentView.isInitialized) {
                    return
                }
                contentView.text = value
                if (value.isNotBlank()) {
                    contentView.show()
                } else {
                    contentView.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * Has no custom setter; it is changed only through setSubtitle.
     */
    private var subtitle: String = ""
    /**
     * A blank value hides the cancel button right away. updateViews, by contrast, writes the text
     * only when it is non-blank and leaves visibility to updateButtonVisibility.
     */
    @set:JvmName("assignCancelText")
    var cancelText: String = ""
        set(value) {
            field = value
            try {

                if (!::cancelView.isInitialized) {
                    return
                }
                cancelView.text = value
                if (value.isNotBlank()) {
                    cancelView.show()
                } else {
                    cancelView.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    @set:JvmName("assignConfirmText")
    var confirmText: String = ""
        set(value) {
            field = value
            try {

                if (!::confirmView.isInitialized) {
                    return
                }
                confirmView.text = value
                if (value.isNotBlank()) {
                    confirmView.show()
                } else {
                    confirmView.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * -1 is the "no icon" marker checked by updateViews and setIconRes.
     */
    private var iconRes = -1
    private var hasTopClose = false
    /**
     * Read once when contentView is built, so it is Gravity.CENTER there; later changes reach the
     * view through setContentGravity.
     */
    private var contentGravity = Gravity.CENTER
    /**
     * These two flags reach the views only when updateViews calls updateButtonVisibility.
     */
    private var showCancel = true
    private var showConfirm = true
    private var showWarn = false
    /**
     * When true, a click on cancel or confirm dismisses the dialog after its callback has run.
     */
    private var dismissOnAction = true

    init {
        generateView {
            // 宽度取屏幕短边减去两侧各 49dp
            val dialogWidth = min(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context)) - DisplayUtils.dip2px(context, 49F) * 2
            // A RelativeLayout root lets the close button sit over the card's top-right corner
            // without taking space in the vertical column.
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = dialogWidth
                }
                // The white rounded card; updateViews changes its top padding depending on whether
                // the close button is shown.
                llRoot = verticalLayout {
                    topPadding = dip(24)
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                    }
                    backgroundResource = R.drawable.bg_corner15dp_white
                    // Hidden until a resource other than -1 is applied.
                    imgIcon = imageView {
                        hide()
                    }.lparams {
                        gravity = Gravity.CENTER_HORIZONTAL
                        width = wrapContent
                        height = wrapContent
                        bottomMargin = dip(19)
                    }

                    titleView = addText {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            horizontalMargin = dip(20)
                            width = wrapContent
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        textSize = 18F
                        textColor = Color.parseColor("#000000")
                        paint.isFakeBoldText = true
                        hide()
                    }

                    txtSubtitle = addText {
                        gravity = Gravity.START
                        textSize = 15F
                        textColor = ThemeColors.instance.colorPrimary
                        hide()
                    }.lparams {
                        horizontalMargin = dip(20)
                        topMargin = dip(10)
                    }

                    imgWarn = imageView {
                        imageResource = R.drawable.img_warn_grade
                        hide()
                    }.lparams {
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = dip(10)
                        bottomMargin = dip(5)
                    }

                    // Multi-line body text. Its gravity comes from contentGravity as it stands at
                    // build time.
                    contentView = addText {
                        setSingleLine(false)
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            horizontalMargin = dip(20)
                            topMargin = dip(8)
                            width = matchParent
                        }
                        gravity = contentGravity
                        textSize = 14F
                        textColor = Color.parseColor("#FF666666")
                        setLineSpacing(0F, 1.2F)
                        hide()
                    }

                    // A fixed 49dp bar holding a 1dp top divider and the button row.
                    verticalLayout {
                        buttonDivider = view {
                            backgroundColor = Color.parseColor("#16000000")
                        }.lparams {
                            width = matchParent
                            height = dip(1)
                        }

                        buttonContainer = linearLayout {
                            // Width 0 with weight 1 splits the row evenly between the buttons;
                            // when one is hidden, the other takes the whole width.
                            cancelView = addText {
                                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    width = 0
                                    height = matchParent
                                    weight = 1F
                                }
                                textSize = 18F
                                textColor = highlightColor
                                setLineSpacing(0F, 1.5F)
                                // The callback runs while the dialog is still showing, and only
                                // then may the dialog dismiss.
                                onClick {
                                    onCancelClick()
                                    if (dismissOnAction) {
                                        dismiss()
                                    }
                                }
                            }

                            dividerView = view {
                                backgroundColor = Color.parseColor("#16000000")
                            }.lparams {
                                width = dip(1)
                                height = matchParent
                            }

                            confirmView = addText {
                                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    width = 0
                                    height = matchParent
                                    weight = 1F
                                }
                                textSize = 18F
                                textColor = highlightColor
                                setLineSpacing(0F, 1.5F)
                                paint.isFakeBoldText = true
                                onClick {
                                    onConfirmClick()
                                    if (dismissOnAction) {
                                        dismiss()
                                    }
                                }
                            }
                        }.lparams {
                            width = matchParent
                            height = matchParent
                        }
                    }.lparams {
                        width = matchParent
                        height = dip(49)
                        topMargin = dip(24)
                    }
                }

                // Declared after llRoot so it is drawn above the card. Its click only dismisses,
                // allowing state loss; it does not call onCancelClick and ignores dismissOnAction.
                imgClose = imageView {
                    imageResource = R.drawable.img_alert_dialog_close
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    onClick {
                        dismissAllowingStateLoss()
                    }
                    hide()
                }.lparams {
                    width = dip(26)
                    height = dip(26)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    topMargin = dip(13)
                    rightMargin = dip(13)
                }
            }
        }
    }

    /**
     * Copies the stored state into the views. Texts are written and shown only when non-blank, and
     * the text views start hidden, so blank values stay hidden.
     */
    override fun updateViews() {
        super.updateViews()

        updateButtonVisibility(showCancel, showConfirm)

        // The icon is set as the view's background, not its image source.
        if (-1 != iconRes) {
            imgIcon.backgroundResource = iconRes
            imgIcon.show()
        }
        if (title.isNotBlank()) {
            titleView.text = title
            titleView.show()
        }
        if (subtitle.isNotBlank()) {
            txtSubtitle.text = subtitle
            txtSubtitle.show()
        }
        if(content.isNotBlank()) {
            contentView.text = content
            contentView.show()
        }
        // Runs after the plain content block, so non-blank rich text replaces plain content and
        // makes its links clickable.
        if(null != richContent && richContent!!.isNotBlank()) {
            contentView.movementMethod = LinkMovementMethod.getInstance()
            contentView.text = richContent
            contentView.show()
        }
        if (cancelText.isNotBlank()) {
            cancelView.text = cancelText
        }
        if (confirmText.isNotBlank()) {
            confirmView.text = confirmText
        }

        // Top padding grows from 24dp to 33dp when the close button is visible.
        if (hasTopClose) {
            llRoot.topPadding = requireActivity().dip(33)
            imgClose.show()
        } else {
            llRoot.topPadding = requireActivity().dip(24)
            imgClose.hide()
        }

        if(showWarn) {
            imgWarn.show()
        } else {
            imgWarn.hide()
        }
    }

    /**
     * Applies the two flags. When both are false, the whole bar and its top divider are hidden.
     * When one is false, the other button stays, the middle divider goes, and the visible button
     * fills the row. When both are true, no branch matches and the views are left as they are.
     */
    private fun updateButtonVisibility(showCancel: Boolean, showConfirm: Boolean) {
        if (!showCancel && !showConfirm) {
            buttonDivider.hide()
            buttonContainer.hide()
        } else if (showCancel && !showConfirm) {
            cancelView.show()
            dividerView.hide()
            confirmView.hide()
        } else if (!showCancel && showConfirm) {
            confirmView.show()
            dividerView.hide()
            cancelView.hide()
        }
    }

    /**
     * The stored lambda is read at click time, so it can be replaced at any point before the
     * click.
     */
    fun setOnConfirmClick(value: () -> Unit) {
        onConfirmClick = value
    }

    fun setHasTopCloseValue(value: Boolean) {
        this.hasTopClose = value
    }

    fun setDismissOnActionValue(value: Boolean) {
        this.dismissOnAction = value
    }

    /**
     * Works like the property setters: it stores the value, returns early without the layout, and
     * otherwise shows or hides the subtitle by blankness.
     */
    fun setSubtitle(value: String) {
        try {
            subtitle = value

            if (!::txtSubtitle.isInitialized) {
                return
            }
            txtSubtitle.text = value
            if (value.isNotBlank()) {
                txtSubtitle.show()
            } else {
                txtSubtitle.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCancelText(value: String) {
        cancelText = value
    }


    fun setConfirmText(value: String) {
        confirmText = value
    }

    fun getOnConfirmClick(): () -> Unit = onConfirmClick
    fun getDismissOnAction(): Boolean = dismissOnAction
    fun getContentGravity():Int = contentGravity

    fun setContent(value: CharSequence) {
        content = value
    }

    /**
     * Alias for setContent.
     */
    fun setContentText(value: CharSequence) = setContent(value)

    fun setTitleText(value: CharSequence) {
        title = value
    }

    /**
     * Updates the stored gravity and, once built, applies it straight to contentView.
     */
    fun setContentGravity(value: Int) {
        try {
            contentGravity = value

            if (!::contentView.isInitialized) {
                return
            }
            contentView.gravity = value
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null or blank value hides contentView even when plain content is set. Otherwise the links
     * in the spannable become clickable through LinkMovementMethod.
     */
    fun setRichContent(value: SpannableString?) {
        try {
            richContent = value

            if (!::contentView.isInitialized) {
                return
            }
            //让富文本中的链接可点击
            contentView.movementMethod = LinkMovementMethod.getInstance()
            contentView.text = value
            if (null != value && value.isNotBlank()) {
                contentView.show()
            } else {
                contentView.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes effect only at the next updateViews.
     */
    fun setShowCancel(value: Boolean) {
        showCancel = value
    }

    fun setShowConfirm(value: Boolean) {
        showConfirm = value
    }

    /**
     * Read only in updateViews, which shows or hides the warning image.
     */
    fun setShowWarn(value: Boolean) {
        showWarn = value
    }


    fun setOnCancelClick(value: () -> Unit) {
        onCancelClick = value
    }

    fun getOnCancelClick(): () -> Unit = onCancelClick

    fun setTitle(value: CharSequence) {
        title = value
    }

    /**
     * Unlike updateViews, this also hides the icon when -1 is passed after a real resource.
     */
    fun setIconRes(value: Int) {
        try {
            iconRes = value
            if (!::imgIcon.isInitialized) {
                return
            }
            // -1 clears the background. It also controls whether the icon view is shown.
            imgIcon.backgroundResource = if (-1 != value) value else 0
            if (-1 != value) {
                imgIcon.show()
            } else {
                imgIcon.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No-op defaults. They are initialized after the init block in declaration order, but they are
     * only read when a button is clicked.
     */
    private var onConfirmClick: () -> Unit = {}
    private var onCancelClick: () -> Unit = {}
}
