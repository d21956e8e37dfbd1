/*
 * Builds a settings row whose right area holds a single-line, right-aligned input placed just left
 * of a 24dp scan icon. text and hintText read and write that input directly, and an icon tap runs
 * the action last given to setOnScanClick.
 */
package ai.ling.luka.app.widget.setting

import ai.ling.luka.app.R
import ai.ling.luka.app.view.item.BaseSettingButton
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.textColor

/**
 * Setting row with a right-aligned input and a scan icon after it; the icon calls the action set
 * by setOnScanClick (the scan result is then written to text).
 */
class EditableSettingScanButton(context: Context) : BaseSettingButton(context) {

    /**
     * Starts as an empty action, so a tap before setOnScanClick does nothing.
     */
    private var onScanClick: () -> Unit = {}

    private val scanIcon = ImageView(context).apply {
        // A generated id lets the input's LEFT_OF rule refer to the icon.
        id = View.generateViewId()
        setImageResource(R.drawable.icon_book_capture_scan_code)
        layoutParams = RelativeLayout.LayoutParams(dip(24), dip(24)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        setOnClickListener { onScanClick() }
    }

    val editText = EditText(context).apply {
        background = null
        textSize = 15f
        textColor = ThemeColors.toColorInt("#FF333333")
        hintTextColor = ThemeColors.toColorInt("#FFBEBEBE")
        gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        setSingleLine(true)
        // Caps the input at 220dp so a long entry cannot stretch across the row.
        maxWidth = dip(220)
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            // LEFT_OF with an 8dp right margin leaves a gap between the input and the icon.
            addRule(RelativeLayout.LEFT_OF, scanIcon.id)
            addRule(RelativeLayout.CENTER_VERTICAL)
            rightMargin = dip(8)
        }
    }

    var hintText: String
        get() = editText.hint?.toString().orEmpty()
        set(value) {
            editText.hint = value
        }

    var text: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    init {
        // RelativeLayout resolves rules by id, so adding the icon first only sets drawing order.
        rlRightIconArea.addView(scanIcon)
        rlRightIconArea.addView(editText)
    }

    fun setOnScanClick(action: () -> Unit) {
        onScanClick = action
    }
}
