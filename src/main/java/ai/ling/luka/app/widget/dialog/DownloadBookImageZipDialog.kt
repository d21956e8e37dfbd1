/*
 * Builds a fixed-size download progress dialog in code: a centred title, a horizontal progress bar
 * running from 0 to 100, a hint line and a subtitle under the bar, and a bottom button with a thin
 * divider above it. The whole view tree is created once in init through generateView. Title and
 * button text are kept in fields and only copied to their views when updateViews runs. Subtitle
 * and progress are written to their views as soon as they change. Clicking the button runs
 * onButtonClick and then dismisses the dialog.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.view.dialog.BaseDialog
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.topOf
import org.jetbrains.anko.view

class DownloadBookImageZipDialog : BaseDialog() {

    private lateinit var titleView: TextView
    private var progressBar: ProgressBar? = null
    private lateinit var hintTextView: TextView
    private var subtitleView: TextView? = null
    private lateinit var button: TextView

    /**
     * Last value given to setProgress. It starts at 0, so passing 0 first leaves the bar
     * untouched.
     */
    private var progress: Int = 0

    private val dialogTag = "DownloadBookCaptureImageDialog"
    /**
     * Runs before the dialog dismisses itself. The default does nothing.
     */
    var onButtonClick: () -> Unit = {}
    private val hintTextColor by lazy { ColorPalette.toColorInt("#AAAAAA") }

    /**
     * Text cached for updateViews. A blank value leaves the view as it is, so the button keeps its
     * cancel label until a non-blank button text is set.
     */
    private var titleText = ""
    private var hintText = ""
    private var subtitleText = ""
    private var buttonText = ""

    init {
        generateView {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    .apply { width = dip(326); height = dip(218) }
                backgroundResource = R.drawable.popup_bg
                titleView = addText {
                    // The title, progress bar and button get generated ids because the below and
                    // topOf rules refer to them.
                    id = View.generateViewId()

                    textSize = 18f
                    setTextColor(ColorPalette.toColorInt("#333333"))
                    gravity = Gravity.CENTER
                }.lparams(MATCH_PARENT, WRAP_CONTENT) {
                    leftMargin = dip(35)
                    topMargin = dip(38)
                    rightMargin = dip(35)
                }
                progressBar = horizontalProgressBar {
                    id = View.generateViewId()
                    // With max at 100, setProgress values act as percentages. For example, 45
                    // fills 45 percent of the bar.
                    max = 100
                    progressDrawable = ContextCompat.getDrawable(context, R.drawable.download_progress)
                }.lparams(MATCH_PARENT, dip(5)) {
                    topMargin = dip(38)
                    leftMargin = dip(38)
                    rightMargin = dip(38)
                    below(titleView)
                }
                hintTextView = addText {
                    // Placed below the progress bar and aligned with its left edge, which is the
                    // same spot the subtitle uses. It starts hidden.
                    layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        progressBar?.also {
                            below(it)
                            sameLeft(it)
                        }
                    }
                    gravity = Gravity.START
                    setTextColor(hintTextColor)
                    textSize = 10f
                    hide()
                }
                subtitleView = addText {
                    gravity = Gravity.START
                    setTextColor(hintTextColor)
                    textSize = 12f
                }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                    progressBar?.also {
                        below(it)
                        sameLeft(it)
                    }
                    topMargin = dip(6)
                }
                button = addText(context.getContextString(R.string.common_cancel)) {
                    id = View.generateViewId()
                    setTextColor(ColorPalette.toColorInt("#888888"))
                    textSize = 18f
                    gravity = Gravity.CENTER
                    setOnClickListener {
                        onButtonClick()
                        // Closes the dialog even if its state has already been saved.
                        dismissAllowingStateLoss()
                    }
                }.lparams(MATCH_PARENT, dip(54)) {
                    alignParentBottom()
                }
                // divider line above the button
                view {
                    setBackgroundColor(ThemeColors.colorText)
                }.lparams(MATCH_PARENT, 1) {
                    topOf(button)
                }
            }
        }
    }

    /**
     * Copies each cached text to its view only when that text is not blank.
     */
    override fun updateViews() {
        super.updateViews()

        if (titleText.isNotBlank()) {
            titleView.text = titleText
        }

        if (hintText.isNotBlank()) {
            hintTextView.text = hintText
        }

        if (buttonText.isNotBlank()) {
            button.text = buttonText
        }
    }

    /**
     * Only stores the title. It shows after the next updateViews call.
     */
    fun setTitleText(value: String) {
        if (value != titleText) {
            titleText = value
        }
    }

    fun setSubtitleText(value: String) {
        if (value != subtitleText) {
            subtitleText = value
            subtitleView?.text = subtitleText
        }
    }

    /**
     * Values equal to the current progress are skipped, so the bar is not updated again for the
     * same number.
     */
    fun setProgress(value: Int) {
        if (value != progress) {
            progress = value
            progressBar?.progress = value
        }
    }

    /**
     * Only stores the label. It shows on the button after the next updateViews call.
     */
    fun setButtonText(value: String) {
        if (value != buttonText) {
            buttonText = value
        }
    }

}
