/*
 * Adds a right-aligned value text to the setting row and opens a WheelSelectorDialog listing
 * R.array.baby_gender when the row is tapped. Setting text updates both the shown value and the
 * wheel's selection. Confirming writes the chosen gender to the text and calls onSelected, while
 * cancelling only dismisses.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.view.dialog.WheelSelectorDialog
import ai.ling.luka.app.view.item.BaseSettingButton
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.jetbrains.anko.textColor

/**
 * Setting row for the child's gender: tapping it offers the genders of R.array.baby_gender in a
 * wheel, and the chosen one is shown on the right and passed to onSelected.
 */
class GenderSettingButton(context: Context) : BaseSettingButton(context) {

    private val dialogTag = "GenderSelectorDialog"
    private val genders = resources.getStringArray(R.array.baby_gender).toMutableList()
    /**
     * One dialog instance is reused for every tap, so its selection carries over between openings.
     */
    private val dialog = WheelSelectorDialog().apply { items = genders }

    var onSelected: (String) -> Unit = {}

    val rightText = TextView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        textSize = 15f
        textColor = ThemeColors.toColorInt("#FF333333")
        gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        setSingleLine(true)
    }

    var text: String
        get() = rightText.text.toString()
        set(value) {
            rightText.text = value
            // Keeps the wheel in step with the shown value, so the dialog opens on the current
            // gender.
            dialog.selectValue(value)
        }

    init {
        rlRightIconArea.addView(rightText)
        setOnClickListener {
            // The context must be a FragmentActivity; the tag lookup keeps a second tap from
            // showing the dialog twice.
            val manager = (context as FragmentActivity).supportFragmentManager
            if (manager.findFragmentByTag(dialogTag) == null) dialog.showNow(manager, dialogTag)
        }
        dialog.setOnCancel { dialog.dismiss() }
        dialog.setOnConfirm {
            // An out-of-range selectedIndex yields null, so nothing is written or reported, but
            // the dialog still closes.
            genders.getOrNull(dialog.selectedIndex)?.let {
                rightText.text = it
                onSelected(it)
            }
            dialog.dismiss()
        }
    }
}
