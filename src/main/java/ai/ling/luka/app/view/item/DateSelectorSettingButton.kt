/*
 * A settings row that shows a date string on its right and lets the user pick a date in a dialog.
 * Init adds the right-hand text view, then wires a click on the row to open the DateSelectorDialog
 * through the activity's fragment manager. On confirm, the dialog's current date goes to
 * onSelected and the dialog closes; on cancel, it only closes. The row does not update its own
 * text when a date is picked, so the caller sets text from onSelected.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.getAppString
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import ai.ling.luka.app.view.dialog.DateSelectorDialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.Date
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class DateSelectorSettingButton(context: Context): BaseSettingButton(context) {
    private val dialogTag = "DateSelectorDialog"

    /**
     * The context must be an AppCompatActivity, or this cast throws ClassCastException while the
     * button is being built.
     */
    var activity = context as AppCompatActivity
    lateinit var rightText: TextView

    /**
     * Gets the picker's current date on confirm, which is null when the dialog has no picker.
     */
    var onSelected: (Date?) -> Unit = {}

    var dialog: DateSelectorDialog = DateSelectorDialog().apply {
        setCancelText(getAppString(R.string.ai_ling_luka_global_sheet_option_cancel))
        setConfirmText(getAppString(R.string.ai_ling_luka_global_sheet_option_confirm))
    }

    /**
     * Reads come from rightText, which exists only after init has called createRightText.
     */
    var text = ""
        get() = rightText.text.toString()
        set(value) {
            field = value
            rightText.text = value
        }

    /**
     * Disabling the row also stops its click listener, so the dialog cannot be opened.
     */
    var available = true
        set(value) {
            field = value
            isEnabled = value
            rightText.isEnabled = value
        }

    private fun createRightText(): View {
        val tv = TextView(context).also {
            rightText = it
        }

        return tv.apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                leftMargin = dip(5)
            }
            ellipsize = TextUtils.TruncateAt.END
            typeface = getTypeface()
            textSize = TextSizes.mediumTextSize
            textColor = ThemeColors.primary
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            singleLine = true
            hint = resources.getString(R.string.ai_ling_luka_baby_info_hint_click_choice)
            hintTextColor = ThemeColors.toColorInt("#BEBEBE")
        }
    }

    init {
        rlRightIconArea.addView(createRightText())
        // Show the picker unless it is already on screen
        val showDialog: (View?) -> Unit = {
            activity.supportFragmentManager.apply {
                // showNow commits at once, so a second tap finds the tag and does not add another
                // dialog.
                if (findFragmentByTag(dialogTag) == null) {
                    dialog.showNow(this, dialogTag)
                }
            }
        }
        setOnClickListener(showDialog)

        dialog.setOnCancel {
            dialog.dismiss()
        }

        // onSelected runs before dismiss, while the picker can still be read.
        dialog.setOnConfirm { onSelected(dialog.picker?.currentDate); dialog.dismiss() }
    }
}
