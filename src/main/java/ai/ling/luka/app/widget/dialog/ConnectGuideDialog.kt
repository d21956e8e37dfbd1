/*
 * Shows a rounded white card dialog with a guide image at the top, a grey tips line and a blue
 * confirm button at the bottom. The whole view tree is built once in init, and the lateinit fields
 * keep references to the views inside it. Callers set imageResId, tipsText and confirmText, and
 * updateViews copies whichever of them are set into those views. Tapping confirm closes the dialog
 * and then runs confirmClick.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.RoundedCornerRelativeLayout
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.custom.customView

class ConnectGuideDialog : BaseDialog() {

    /**
     * These are assigned inside the generateView block, and updateViews reads them, so it must not
     * run before that block has built the views.
     */
    private lateinit var imgView: ImageView
    private lateinit var txtTips: TextView
    private lateinit var txtConfirm: TextView

    /**
     * The id is generated once for each dialog instance and given to the guide image.
     */
    private val viewId = View.generateViewId()

    /**
     * -1 means no image; updateViews leaves the image view untouched in that case.
     */
    var imageResId: Int = -1
    /**
     * Blank values keep the current text: an empty tips line, and the dialog_success string on the
     * button.
     */
    var tipsText: String = ""
    var confirmText: String = ""
    /**
     * Runs after dismiss() when the confirm button is tapped; the default does nothing.
     */
    var confirmClick: () -> Unit = {}

    init {
        isCancelable = true
        generateView {
            relativeLayout {
                val displayWidth = DisplayUtils.screenWidth(context)
                // imageWidth is used only to derive the card height. For example, on a 1080 px
                // wide screen at density 3, dp(34) is 102, so the width is 1080 - 204 = 876 and
                // the integer height is 876 * 435 / 307 = 1241.
                val imageWidth = displayWidth - DisplayUtils.dp(context, 34f) * 2
                // card height follows a 307:435 width-to-height ratio
                val imageHeight = imageWidth * 435 / 307
                customView<RoundedCornerRelativeLayout> {
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // This overrides the WRAP_CONTENT passed to the constructor, so the card
                        // fills the parent's width while its height comes from the ratio.
                        width = matchParent
                        height = imageHeight
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    setRoundedRadius(context.dip(18))
                    backgroundColor = Color.parseColor("#ffffff")
                    val guideImage = imageView {
                        id = viewId
                    }
                    guideImage.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = context.dip(38)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                    // The qualified this stores the view in the dialog's field rather than on the
                    // DSL receiver.
                    this@ConnectGuideDialog.imgView = guideImage
                    this@ConnectGuideDialog.txtConfirm = addText(getAppString(R.string.dialog_success)) {
                        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            id = View.generateViewId()
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            bottomMargin = context.dip(37)
                        }
                        horizontalPadding = context.dip(77)
                        verticalPadding = context.dip(10)
                        textSize = 15f
                        textColor = Color.parseColor("#ffffff")
                        backgroundResource = R.drawable.bg_btn_blue
                        // The dialog is dismissed first, so confirmClick runs after it has been
                        // closed.
                        setOnClickListener {
                            dismiss()
                            confirmClick()
                        }
                    }
                    this@ConnectGuideDialog.txtTips = addTextDefaults {
                        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            // This anchors the tips above the confirm button, so the button must
                            // be created before this block reads txtConfirm.
                            topOf(this@ConnectGuideDialog.txtConfirm)
                            topMargin = context.dip(38)
                            bottomMargin = context.dip(10)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                        horizontalPadding = context.dip(20)
                        textSize = 14f
                        textColor = Color.parseColor("#767676")
                    }
                }
            }
        }
    }

    override fun updateViews() {
        super.updateViews()
        if (-1 != imageResId) {
            // The resource is applied as the view's background, not as its image source.
            imgView.setBackgroundResource(imageResId)
        }
        // isNotBlank means a whitespace-only value leaves the existing text unchanged.
        if (tipsText.isNotBlank()) {
            txtTips.text = tipsText
        }
        if (confirmText.isNotBlank()) {
            txtConfirm.text = confirmText
        }
    }
}
