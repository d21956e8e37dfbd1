/*
 * Builds a centred dialog with a main text, an optional smaller subtext, an optional image and an
 * optional button on a translucent card, plus a Luka picture and a close icon. The init block
 * builds the view tree once through generateView and keeps each view in a lateinit field. Callers
 * set content, subContent, contentGravity, buttonText, closeVisible and onButtonClick, and
 * initView then copies those values into the views. The button runs onButtonClick and then
 * dismisses the dialog. The close icon only dismisses.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.widget.dialog.ViewClickListener
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import app.ui.theme.ColorPalette
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 提供Luka角色显示的通用对话框
 */
class CenterLukaDialog : BaseDialog() {

    private lateinit var contentView: TextView
    private lateinit var subcontentView: TextView
    private lateinit var buttonView: TextView
    private lateinit var imageView: ImageView
    private lateinit var lukaView: ImageView
    private lateinit var closeView: ImageView
    private val lukaDrawable: Drawable? = null
    private val noImageRes = -1
    private val imageRes = -1
    private val textId = View.generateViewId()
    var content: String = ""
    var subContent: String = ""
    var contentGravity = Gravity.START
    private val subcontentGravity = Gravity.START
    private val subcontentWidth = matchParent
    val contentMaxLines = 5
    val subcontentMaxLines = 2
    private val lukaRes = R.drawable.image_luka_default
    var onButtonClick: () -> Unit = {}

    private val lineSpacingMultiplier = 2.0f

    /**
     * The value is stored before closeView is touched. If the lateinit view is not assigned yet,
     * the access throws and the exception is swallowed, but initView still applies the stored
     * value later.
     */
    var closeVisible = true
        set(value) {
            try {
                field = value
                if (field) {
                    closeView.show()
                } else {
                    closeView.hide()
                }
            } catch (ex: Exception) {
            }
        }

    /**
     * As with closeVisible, the text is kept even when buttonView cannot be reached yet. A blank
     * value hides the button instead of showing an empty one.
     */
    var buttonText = ""
        set(value) {
            try {
                field = value
                buttonView.text = value
                if (value.isNotBlank()) {
                    buttonView.show()
                } else {
                    buttonView.hide()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }


    init {

        generateView {

            relativeLayout {
                val lp = RelativeLayout.LayoutParams(wrapContent, wrapContent)
                // The root is 94% of the screen width, and its bottom padding is 15% of the screen
                // height. For example, a 1080×1920 px screen gives 1015 px (1015.2 truncated) and
                // 288 px.
                lp.width = (resources.displayMetrics.widthPixels * 0.94).toInt()
                bottomPadding = (resources.displayMetrics.heightPixels * 0.15).toInt()
                layoutParams = lp


                // The card has a 125dp top margin, which leaves room at the top of the
                // RelativeLayout for lukaView.
                verticalLayout {
                    val verticalLp = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    bottomPadding = dip(28)
                    horizontalPadding = dip(22)
                    topPadding = dip(36)
                    layoutParams = verticalLp
                    backgroundResource = R.drawable.bg_dialog_translate

                    // textId is generated once per dialog, so contentView has a stable id within
                    // this layout.
                    contentView = addTextDefaults {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            height = wrapContent
                        }
                        gravity = Gravity.START
                        id = textId
                        textColor = ThemeColors.instance.colorWhite
                        textSize = TextSizes.mediumTextSize
                        maxLines = contentMaxLines
                    }

                    subcontentView = addTextDefaults {

                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            height = wrapContent
                            topMargin = dip(12)
                        }
                        gravity = Gravity.START
                        // The subtext is drawn in grey at the small text size. It starts hidden
                        // and is shown only by initView when subContent is not blank.
                        textColor = ColorPalette.instance.toColorInt("#ACACAC")
                        textSize = TextSizes.smallTextSize
                        maxLines = subcontentMaxLines
                        hide()
                    }

                    imageView = imageView {
                        id = View.generateViewId()
                        hide()
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dip(40)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    buttonView = addTextDefaults {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = dip(175)
                            height = dip(33)
                            gravity = Gravity.CENTER_HORIZONTAL
                            topMargin = dip(20)
                        }
                        textColor = ThemeColors.instance.colorWhite
                        textSize = TextSizes.mediumTextSize
                        backgroundResource = R.drawable.shape_iknow_btn_bg
                        // The callback runs before dismiss, so it fires while the dialog is still
                        // attached.
                        setOnClickListener(
                            ViewClickListener {
                                onButtonClick.invoke()
                                dismiss()
                            }
                        )
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    width = matchParent
                    topMargin = dip(125)
                }
                // lukaView has no placement rules, so it sits at the parent's top-left corner.
                // Because it is added after the card, it draws over the card's upper area.
                lukaView = imageView {

                }.lparams(width = dip(210), height = dip(146))

                // The close icon is aligned to the parent's end edge and uses the same 36dp top
                // offset as the card's top padding.
                closeView = imageView {
                    imageResource = R.drawable.ic_dialog_close
                    setOnClickListener(
                        ViewClickListener {
                            dismiss()
                        }
                    )
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    topMargin = dip(36)
                    rightMargin = dip(26)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // With cancelling off, back presses and outside touches do nothing. The dialog closes only
        // through the button or the close icon.
        isCancelable = false
        // contentGravity is applied only together with non-blank content. Otherwise the text stays
        // empty with the START gravity set in the builder.
        if (content.isNotBlank()) {
            contentView.text = content
            contentView.gravity = contentGravity
        }

        // A blank buttonText hides the button, whichever value was set before the views existed.
        if (buttonText.isNotBlank()) {
            buttonView.text = buttonText
        } else {
            buttonView.hide()
        }

        // noImageRes marks "no image". Any other resource id is loaded into imageView and shown,
        // 40dp below the text.
        if (imageRes != noImageRes) {
            imageView.imageResource = imageRes
            imageView.show()
        } else {
            imageView.hide()
        }

        // A multiplier of 2.0 with no extra spacing doubles each line's height. For example, 16px
        // lines step by 32px.
        contentView.setLineSpacing(0.0f, lineSpacingMultiplier)

        if (subContent.isNotBlank()) {
            // This cast holds because the builder gave subcontentView a LinearLayout.LayoutParams.
            val lp = subcontentView.layoutParams as LinearLayout.LayoutParams
            lp.gravity = subcontentGravity
            lp.width = subcontentWidth
            subcontentView.text = subContent
            subcontentView.setLineSpacing(0.0f, lineSpacingMultiplier)
            subcontentView.show()
        } else {
            subcontentView.hide()
        }

        // A non-null lukaDrawable takes precedence. Otherwise the default lukaRes resource is
        // used.
        if (lukaDrawable != null) {
            lukaView.setImageDrawable(lukaDrawable)
        } else {
            lukaView.imageResource = lukaRes
        }

        if (closeVisible) {
            closeView.show()
        } else {
            closeView.hide()
        }
    }
}
