/*
 * Adds a round count badge to the right icon area inherited from BaseSettingButton and shows it
 * only while msgCount is positive. The badge is built hidden in init and kept in editText, which
 * the msgCount setter updates.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getTypeface

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class MsgCountHintSettingButton(context: Context) : BaseSettingButton(context) {

    lateinit var editText: TextView

    var msgCount: Int = 0
        set(value) {
            field = value
            editText.text = "$value"
            // Zero or negative counts hide the badge but still set its text; for example, 3 shows
            // "3" and 0 hides it.
            if (value > 0) {
                editText.show()
            } else {
                editText.hide()
            }
        }

    init {
        rlRightIconArea.addView(createHintView())
        // The cast needs the area's layout params to be RelativeLayout params; the margin moves it
        // 8dp in from the right.
        val lp = rlRightIconArea.layoutParams as RelativeLayout.LayoutParams
        lp.rightMargin = dip(8)
    }

    private fun createHintView(): View = TextView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(wrapContent, dip(24)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        // A minimum width equal to the 24dp height keeps one-digit counts circular, and longer
        // numbers widen the oval.
        minWidth = dip(24)
        gravity = Gravity.CENTER
        typeface = getTypeface()
        textSize = TextSizes.mediumTextSize
        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
        backgroundResource = R.drawable.bg_oval_main_theme
        editText = this
    }.hide()
}
