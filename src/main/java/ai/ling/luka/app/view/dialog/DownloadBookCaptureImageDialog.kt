/*
 * Builds a fixed-size download-progress dialog whose layout is created once in init through
 * generateView: a title, a horizontal progress bar running 0 to 100, two hint texts under the bar,
 * a divider and a full-width bottom button. The title, hint and buttonText setters only store
 * values, and those values reach the views when updateViews runs. subHint and setProgress instead
 * write straight to their views. The button runs onButtonClick and then dismisses the dialog.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.view
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

class DownloadBookCaptureImageDialog : BaseDialog() {
    private val tag: String = "DownloadBookCaptureImageDialog"
    /**
     * Called by the bottom button's click listener before dismiss(); the default does nothing.
     */
    var onButtonClick = { -> Unit }

    /**
     * Lazily resolved gray shared by both hint views, so they always use the same color.
     */
    private val hintTextColor by lazy { ColorPalette.instance.toColorInt("#AAAAAA") }

    /**
     * The setter only stores the value; titleView shows it only after updateViews runs.
     */
    var title: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }

    override fun updateViews() {
        super.updateViews()

        // Blank values are skipped, so an empty or whitespace-only title keeps whatever text the
        // view already shows.
        if (title.isNotBlank()) {
            titleView.text = title
        }
        // Only the text is set here; hintTextView was hidden in init, and nothing here makes it
        // visible.
        if (hint.isNotBlank()) {
            hintTextView.text = hint
        }

        // When buttonText is blank, the button keeps the dialog_cancel label it was given in init.
        if (buttonText.isNotBlank()) {
            button.text = buttonText
        }
    }

    var hint: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Unlike title and hint, this setter writes to subHintView at once, and the safe call skips it
     * while that view is null.
     */
    var subHint: String = ""
        set(value) {
            if (field != value) {
                field = value
                subHintView?.text = value
            }
        }

    var buttonText: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }

    private var progressBar: ProgressBar? = null
    /**
     * Caches the last value so that repeating the same number does not touch the bar; with max =
     * 100, a value of 45 fills 45 percent of it.
     */
    private var progress: Int = 0

    fun setProgress(value: Int) {
        if (value != progress) {
            progress = value
            progressBar?.progress = value
        }
    }

    /**
     * Assigned only inside the generateView block in init; updateViews reads all three.
     */
    private lateinit var titleView: TextView
    private lateinit var hintTextView: TextView
    private lateinit var button: TextView

    private var subHintView: TextView? = null

    init {
        generateView {
            relativeLayout {
                lparams {
                    width = dip(326)
                    height = dip(218)
                }

                backgroundResource = R.drawable.dialog_bg

                titleView = addTextDefaults {
                    id = View.generateViewId()
                    textSize = 18F
                    textColor = ColorPalette.instance.toColorInt("#222222")
                    gravity = Gravity.CENTER
                }.lparams(
                    width = matchParent
                ) {
                    horizontalMargin = dip(35)
                    topMargin = dip(38)
                }

                // The id is created before the bar so that both hint views can anchor to it
                // through addRule.
                val progressId = View.generateViewId()

                progressBar = horizontalProgressBar {
                    id = progressId
                    max = 100
                    progressDrawable = resources.getDrawable(R.drawable.progress_normal)
                }.lparams(
                    width = matchParent,
                    height = dip(5)
                ) {
                    topMargin = dip(38)
                    horizontalMargin = dip(38)

                    below(titleView)
                }

                // Placed under the progress bar, starts hidden
                hintTextView = addTextDefaults {
                    // Both hint views use the same BELOW and ALIGN_LEFT anchors, so they share one
                    // spot under the bar; subHintView is moved down only by its 6dp top margin.
                    lparams {
                        addRule(RelativeLayout.BELOW, progressId)
                        addRule(RelativeLayout.ALIGN_LEFT, progressId)
                    }

                    gravity = Gravity.START

                    textColor = hintTextColor

                    textSize = 10F
                    hide()
                }

                subHintView = addTextDefaults {
                    gravity = Gravity.START

                    textColor = hintTextColor

                    textSize = 12F

                }.lparams {
                    addRule(RelativeLayout.BELOW, progressId)
                    addRule(RelativeLayout.ALIGN_LEFT, progressId)

                    topMargin = dip(6)
                }

                // The click runs onButtonClick first, while the dialog is still showing, and then
                // dismisses it.
                button = addText(context.getContextString(R.string.dialog_cancel)) {
                    id = View.generateViewId()
                    textColor = ColorPalette.instance.toColorInt("#888888")
                    textSize = 18F

                    gravity = Gravity.CENTER

                    setOnClickListener {
                        onButtonClick()
                        dismiss()
                    }
                }.lparams(width = matchParent, height = dip(54)) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                // Divider line above the button
                view {
                    backgroundColor = ThemeColors.instance.getColorText()
                }.lparams(width = matchParent, height = 1) {
                    topOf(button)
                }
            }
        }
    }

}
