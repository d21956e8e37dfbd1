/*
 * Shows a settings row whose right text stays as the caller sets it and whose tap opens a single
 * WheelSelectorDialog filled by setList. Confirm passes the dialog's selectedIndex to the
 * setOnSelected action only when it is a valid index of the current list. Both dialog buttons
 * dismiss it, and the row itself never writes the chosen type into rightText.
 */
package ai.ling.luka.app.widget.setting

import ai.ling.luka.app.view.dialog.WheelSelectorDialog
import ai.ling.luka.app.view.item.BaseSettingButton
import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/**
 * The feedback question-type row: the title on the left, the chosen type on the right; tapping
 * it offers the types set by setList in a wheel and reports the chosen index to setOnSelected.
 */
class OnlineFeedbackSelectorButton(context: Context) : BaseSettingButton(context) {

    /**
     * The tag lets a tap check whether the dialog is already showing, so repeated taps do not open
     * it twice.
     */
    private val dialogTag = "OnlineFeedbackSelectorDialog"
    private val dialog = WheelSelectorDialog()
    private var onSelected: (Int) -> Unit = {}

    val leftText: TextView get() = tvTitle

    val rightText = TextView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        setSingleLine(true)
    }

    private var types: List<String> = emptyList()

    val list: List<String> get() = types

    init {
        rlRightIconArea.addView(rightText)
        setOnClickListener {
            // The cast requires the row to sit in a FragmentActivity; any other context throws
            // ClassCastException.
            val manager = (context as FragmentActivity).supportFragmentManager
            // showNow adds the fragment at once, so the next tap finds it by tag; an empty list
            // opens nothing.
            if (list.isNotEmpty() && manager.findFragmentByTag(dialogTag) == null) dialog.showNow(manager, dialogTag)
        }
        dialog.setOnCancel { dialog.dismiss() }
        dialog.setOnConfirm {
            if (dialog.selectedIndex in list.indices) onSelected(dialog.selectedIndex)
            dialog.dismiss()
        }
    }

    fun setList(list: List<String>) {
        types = list
        // The dialog gets its own mutable copy, while types keeps the list as passed.
        dialog.items = list.toMutableList()
    }

    fun setOnSelected(action: (Int) -> Unit) {
        onSelected = action
    }
}
