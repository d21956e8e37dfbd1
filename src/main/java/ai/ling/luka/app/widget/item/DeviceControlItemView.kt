/*
 * Shows one device control setting as a fixed-size tile with a name, a single-line hint below it,
 * and a small dot that flags new content. init builds the tile once and keeps references to the
 * two text views and the dot. Each bindData call copies the name and hint and shows or hides the
 * dot from hasNew.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DeviceControlSetting
import app.ui.theme.ThemeColors

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class DeviceControlItemView(context: Context) : BaseItemView<DeviceControlSetting>(context) {

    private lateinit var txtName: TextView
    private lateinit var txtHint: TextView
    private lateinit var viewRedPoint: View

    override fun bindData(data: DeviceControlSetting) {
        txtName.text = data.name
        txtHint.text = data.hint
        if (data.hasNew) {
            show(viewRedPoint)
        } else {
            hide(viewRedPoint)
        }
    }

    init {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                // The tile width is half of what is left after removing 20dp, 20dp and 15dp from
                // screenWidth, using integer division. For example, a 1080px screen at density 3
                // gives (1080 - 60 - 60 - 45) / 2 = 457px.
                width = (screenWidth - dip(20) - dip(20) - dip(15)) / 2
                height = dip(74)
            }
            backgroundDrawable = createGradientDrawable(listOf(ThemeColors.colorSecondary, ThemeColors.colorSecondary), dip(4))
            topPadding = dip(16)
            leftPadding = dip(13)
            rightPadding = dip(17)
            txtName = addTextDefaults {
                // The name view needs a generated id so that txtHint can be placed below it.
                id = View.generateViewId()
                singleLine = true
                textColor = ThemeColors.toColorInt("#222222")
                textSize = 17f
            }
            // Both texts are single-line, so long names or hints stay within the tile's fixed 74dp
            // height.
            txtHint = addTextDefaults {
                textColor = ThemeColors.toColorInt("#333333")
                singleLine = true
                textSize = 13f
            }.lparams {
                below(txtName)
            }

            // The dot starts hidden, and bindData sets its visibility on every call.
            viewRedPoint = view {
                backgroundDrawable = createGradientDrawable(listOf(ThemeColors.toColorInt("#E53935"), ThemeColors.toColorInt("#FF7B7B")), dip(5))
                hide(this)
            }.lparams(dip(10), dip(10)) {
                topMargin = dip(6)
                alignParentRight()
            }
        }
    }
}
