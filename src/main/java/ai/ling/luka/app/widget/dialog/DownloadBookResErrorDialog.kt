/*
 * Builds an error dialog in code with Anko layout builders inside generateView: an icon, a red
 * message, a red hint, and a bottom row holding up to two text buttons. Callers set the four text
 * properties and the two click lambdas. Each text setter stores its value and writes it straight
 * to its view, and updateViews writes every non-blank stored value again. Tapping either button
 * dismisses the dialog first and then runs the matching lambda. The cancel and confirm setters
 * also show or hide their button depending on whether the text is blank.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.*
import app.ui.theme.ThemeColors

class DownloadBookResErrorDialog: BaseDialog() {
    /**
     * These views are assigned only inside the generateView block, and reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var iconView: ImageView
    private lateinit var contentView: TextView
    private lateinit var txtHintView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private lateinit var containerLayout: LinearLayout
    private lateinit var buttonLayout: LinearLayout
    private lateinit var dividerView: View
    private lateinit var verticalDividerView: View

    /**
     * Both default to no-ops, so tapping a button with no callback assigned only dismisses the
     * dialog.
     */
    public var onCancelClick: () -> Unit = {}
    public var onConfirmClick: () -> Unit = {}

    public var contentText: String = ""
        set(value) {
            // The backing field is set before the view is touched. If contentView is not yet
            // assigned, the lateinit access throws, the exception is caught and printed, and the
            // stored value is kept for updateViews to apply later.
            try {
                field = value
                contentView.text = value
            }catch(ex: Exception){
                ex.printStackTrace()
            }
        }

    public var hintText: String = ""
        set(value) {
            try {
                field = value
                txtHintView.text = value
            }catch(ex: Exception){
                ex.printStackTrace()
            }
        }

    /**
     * Read-only and shared by the content and hint views, so both texts are centered horizontally
     * and vertically.
     */
    public val gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

    public var cancelText: String = ""
        set(value) {
            try {
                field = value
                cancelView.text = value
                // A blank label, such as an empty or whitespace-only string, hides the cancel
                // button; any other label shows it.
                if(value.isNotBlank()){
                    cancelView.show()
                }else{
                    cancelView.hide()
                }
            }catch(ex: Exception){
                ex.printStackTrace()
            }
        }

    public var confirmText: String = ""
        set(value) {
            try {
                field = value
                confirmView.text = value
                if(value.isNotBlank()){
                    confirmView.show()
                }else{
                    confirmView.hide()
                }
            }catch(ex: Exception){
                ex.printStackTrace()
            }
        }

    init {
        generateView {
            // screen width minus a 49dp margin on each side
            val dialogWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 49f) * 2
            relativeLayout(){
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    // The root keeps a wrapContent height, but its width is forced to dialogWidth.
                    width = dialogWidth
                }

                containerLayout = verticalLayout {
                    topPadding = dip(26)
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                    }
                    backgroundResource = R.drawable.bg_center_video_dialog

                    iconView = imageView {
                        imageResource = R.drawable.ic_upload_failed
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        gravity = Gravity.CENTER_HORIZONTAL
                        bottomMargin = dip(19)
                    }

                    contentView = addText {
                        isSingleLine = false
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            horizontalMargin = dip(20)
                        }
                        // Inside the TextView builder a bare gravity would name the TextView's own
                        // property, so the qualified reference is needed to read the dialog's
                        // value.
                        gravity = this@DownloadBookResErrorDialog.gravity
                        textSize = 18f
                        textColor = Color.parseColor("#E53935")
                    }

                    txtHintView = addText {
                        isSingleLine = false
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            horizontalMargin = dip(20)
                            topMargin = dip(6)
                        }
                        gravity = this@DownloadBookResErrorDialog.gravity
                        textSize = 14f
                        textColor = Color.parseColor("#E53935")
                    }

                    verticalLayout {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            // This fixed 49dp height is shared by the 1dp divider and the button
                            // row beneath it.
                            height = dip(49)
                            topMargin = dip(24)
                        }

                        dividerView = view {
                            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = matchParent
                                height = dip(1)
                            }
                            backgroundColor = Color.parseColor("#EEEEEE")
                        }

                        buttonLayout = linearLayout {
                            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = matchParent
                                height = matchParent
                            }

                            cancelView = addText {
                                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    // Zero width with weight 1 on both buttons splits the row
                                    // width left after the 1dp vertical divider equally. On a 786
                                    // px row with a 3 px divider, each button gets about 391 px.
                                    width = 0
                                    height = matchParent
                                    weight = 1F
                                }
                                textSize = 18f
                                textColor = ThemeColors.instance.toColorInt("#333333")
                                setLineSpacing(0f, 1.5f)

                                // dismiss is called before onCancelClick, so the callback runs
                                // after the dismiss request has been made.
                                setOnClickListener {
                                    dismiss()
                                    onCancelClick()
                                }
                            }

                            // A 1dp line between the two buttons, in the same colour as the
                            // horizontal divider above the row.
                            verticalDividerView = view {
                                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    width = dip(1)
                                    height = matchParent
                                }
                                backgroundColor = Color.parseColor("#EEEEEE")
                            }

                            confirmView = addText {
                                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    width = 0
                                    height = matchParent
                                    weight = 1F
                                }
                                textSize = 18f
                                textColor = ThemeColors.instance.toColorInt("#333333")
                                setLineSpacing(0f, 1.5f)

                                // This uses the same order as cancel: dismiss first, then
                                // onConfirmClick.
                                setOnClickListener {
                                    dismiss()
                                    onConfirmClick()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reapplies stored text to views that may have been built after the setters ran. Blank values
     * are skipped, so a view keeps whatever text it already has rather than being cleared. Only
     * text is set here; button visibility is left as the setters made it.
     */
    override fun updateViews() {
        super.updateViews()
        if (!contentText.isBlank()) {
            contentView.text = contentText
        }
        if(!hintText.isBlank()){
            txtHintView.text = hintText
        }
        if(!cancelText.isBlank()){
            cancelView.text = cancelText
        }
        if(!confirmText.isBlank()){
            confirmView.text = confirmText
        }
    }
}
