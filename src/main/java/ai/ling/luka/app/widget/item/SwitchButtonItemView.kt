/*
 * Shows a single on/off switch, 200 by 28dp with a 33dp bottom margin, centred in a row 40dp
 * narrower than the screen. Checked changes from the switch are forwarded to the onCheckedChange
 * callback. Bound data sets the switch state directly.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.widget.SwitchCompatEx
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.wrapContent

class SwitchButtonItemView(context: Context): BaseItemView<Any>(context) {
    private lateinit var switchBtn: SwitchCompatEx

    /**
     * The callback does nothing by default. It is read at each change, so assigning it after
     * construction still takes effect.
     */
    var onCheckedChange: (Boolean) -> Unit = {}

    init {
        linearLayout {
            switchBtn = customView<SwitchCompatEx> {
                textOff = getContextString(context, R.string.off)
                textOn = getContextString(context, R.string.on)

                // Only the new checked state is passed on, and the button argument is dropped.
                setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
            }.lparams(dip(200), dip(28)) {
                bottomMargin = dip(33)
            }
        }.apply {
            layoutParams = LinearLayout.LayoutParams(DisplayUtils.getScreenExactWidth(context) - dip(40), wrapContent)
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    override fun bind(data: Any) {
        // data must be a Boolean, and any other type throws ClassCastException here.
        setSwitchChecked(data as Boolean)
    }

    /**
     * This can be called from outside bind to change the state without new data.
     */
    fun setSwitchChecked(checked: Boolean) = switchBtn.setChecked(checked)
}
