/*
 * Shows a bottom sheet that offers female or male choices above a cancel row. Picking a gender
 * only runs the matching callback and does not close the sheet, while cancel dismisses it. Before
 * the fragment resumes, its window is stretched to full width, pinned to the bottom and given a
 * transparent background.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import ai.ling.luka.app.extension.addText
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class GenderDialog : BaseDialogFragment() {

    /**
     * Callers assign these before showing the dialog; the defaults do nothing, so an unset choice
     * is silently ignored.
     */
    var onFemaleClick: () -> Unit = { }
    var onMaleClick: () -> Unit = { }

    init {
        generateView {
            verticalLayout {
                backgroundColor = ThemeColors.secondaryColor
                layoutParams =
                    LinearLayout.LayoutParams(
                        matchParent,
                        wrapContent
                    )

                addText(getAppString(R.string.female)) {
                    textColor = ThemeColors.primaryColor
                    textSize = 18f
                    // Only the callback runs here, so the caller decides whether to dismiss after
                    // a choice.
                    setOnClickListener {
                        onFemaleClick()
                    }
                }.lparams(ViewGroup.LayoutParams.MATCH_PARENT, dip(61))

                view {
                    backgroundColor = ThemeColors.textColor
                }.lparams(ViewGroup.LayoutParams.MATCH_PARENT, dip(1))

                addText(getAppString(R.string.male)) {
                    textColor = ThemeColors.primaryColor
                    textSize = 18f
                    setOnClickListener {
                        onMaleClick()
                    }
                }.lparams(ViewGroup.LayoutParams.MATCH_PARENT, dip(61))

                // A taller 8 dp band in a lighter color sets the cancel row apart from the two
                // choices.
                view {
                    backgroundColor = ThemeColors.color("#F7F7F7")
                }.lparams(ViewGroup.LayoutParams.MATCH_PARENT, dip(8))

                addText(getAppString(R.string.cancel)) {
                    textColor = ThemeColors.color("#888888")
                    textSize = 17f
                    setOnClickListener {
                        dismiss()
                    }
                }.lparams(ViewGroup.LayoutParams.MATCH_PARENT, dip(61))
            }
        }
    }

    /**
     * Window settings are applied here because the dialog and its window exist by this point; each
     * step is null-safe, so a fragment without a dialog skips them.
     */
    override fun onResume() {
        dialog?.let {
            val params = it.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.attributes = params
            it.window?.setGravity(Gravity.BOTTOM)
            // A transparent window background leaves only the layout's own background color
            // visible.
            it.window?.setBackgroundDrawable(ColorDrawable(0))
        }
        super.onResume()
    }

}
