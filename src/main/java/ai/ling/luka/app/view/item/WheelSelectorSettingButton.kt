/*
 * Shows a settings row whose right-hand text displays the chosen value, with a click-to-choose
 * placeholder until a value is picked. Tapping the row opens a WheelSelectorDialog. Confirming
 * copies the selected list entry into the text and reports its index through onSelected, while
 * cancelling only dismisses. The list and text setters push their values into the dialog, so they
 * must be set for the dialog to show the right items and preselection. The context must be a
 * FragmentActivity, otherwise construction throws at the cast.
 */
package ai.ling.luka.app.view.item

import androidx.fragment.app.FragmentActivity
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.view.dialog.WheelSelectorDialog
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.onClick
import org.jetbrains.anko.wrapContent

class WheelSelectorSettingButton(context: Context) : BaseSettingButton(context) {

    /**
     * Assigned by createRightTextView from init.
     */
    lateinit var rightText: TextView
    private val dialogTag = "WheelSelectorDialog"


    var activity = context as FragmentActivity

    var onSelected: (index: Int) -> Unit = {}

    /**
     * The setter runs only on later assignments, and then hands the dialog a fresh mutable copy.
     */
    var list: List<String> = mutableListOf("","")
        set(value) {
            field = value
            dialog.items = value.toMutableList()
        }

    var dialog = WheelSelectorDialog()
    /**
     * Reads always come from the TextView, so the backing field is never returned.
     */
    var text: String = ""
        get() = rightText.text.toString()
        set(value) {
            field = value
            rightText.text = value
            dialog.selectValue(value)
        }

    init {
        rlRightIconArea.addView(createRightTextView())

        onClick {
            // The tag lookup keeps a repeated tap from stacking a second dialog.
            if (activity.supportFragmentManager.findFragmentByTag(dialogTag) == null) {
                // A shown text that is not in list, such as the placeholder, keeps the last selection.
                dialog.selectValue(rightText.text.toString())
                // showNow adds the fragment synchronously, so the next tap's tag lookup already
                // finds it.
                dialog.showNow(activity.supportFragmentManager,dialogTag)
            }
        }

        dialog.setOnCancel {
            dialog.dismiss()
        }

        dialog.setOnConfirm {
            // An index at or past the list end leaves the text unchanged and skips onSelected, but
            // the dialog is still dismissed.
            if (dialog.selectedIndex < list.size) {
                rightText.text = list[dialog.selectedIndex]
                onSelected.invoke(dialog.selectedIndex)
            }
            dialog.dismiss()
        }
    }

    /**
     * Disabling also switches the text to the disabled color from its ColorStateList.
     */
    var available: Boolean = true
        set(value) {
            isEnabled = value
            rightText.isEnabled = value
            field = value
        }

    private fun createRightTextView(): View {
        rightText = TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            typeface = getTypeface()
            textSize = TextSizes.normal()
            // Enabled text uses MAIN_THEME and disabled text uses MAIN_CONTENT_GRAY.
            setTextColor(ColorStateList(
                    arrayOf(
                            intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(-android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                            ResourceManager.color(AppColor.MAIN_THEME),
                            ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                    )
            ))
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            setSingleLine(true)
            text = resources.getString(R.string.global_common_click_to_choose)
        }
        return rightText
    }

    /**
     * Compares the displayed text against the placeholder string, so an entry equal to the
     * placeholder counts as unchosen.
     */
    fun hasChosenValue(): Boolean {
        return rightText.text != resources.getString(R.string.global_common_click_to_choose)
    }

}
