/*
 * Makes a settings row whose right-hand view is a SwitchButton. Writing ischecked or available
 * passes the value on to that switch, and user toggles are sent to onCheckedChange. Taps on the
 * right icon area reach onDisableClick only while available is false.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import android.content.Context
import android.graphics.RectF
import android.view.View
import com.kyleduo.switchbutton.SwitchButton
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick

open class SwitchSettingButton(ctx: Context) : BaseSettingButton(ctx) {

    lateinit var switchButton: SwitchButton
    var onCheckedChange: (Boolean) -> Unit = {}
    var onDisableClick: () -> Unit = {}
    /**
     * The initial false goes straight into the backing field without running the setter. That
     * matters because switchButton is not yet assigned when this initializer runs.
     */
    var ischecked: Boolean = false
        set(value) {
            field = value
            switchButton.isChecked = value
        }

    var available: Boolean = false
        set(value) {
            field = value
            // A disabled switch ignores touches, which is why init listens for taps on the area
            // around it instead.
            switchButton.isEnabled = field
        }
    init {
        rightView = createSwitchView()
        rlRightIconArea.onClick {
            if (!available) {
                onDisableClick()
            }
        }
    }

    private fun createSwitchView(): View {
        return SwitchButton(context).apply {
            // The lateinit is assigned here, inside init, before the view is returned. After this
            // point the ischecked and available setters can safely reach it.
            switchButton = this
            setAnimationDuration(300)
            setBackDrawable(ResourceDrawables.Backgrounds.switchBackDrawable())
            setThumbRangeRatio(1.4f)
            setThumbDrawableRes(R.drawable.ios_thumb_selector)
            // The negative margins let the thumb reach beyond the back drawable, most of all at
            // the bottom (8.5dp) compared with the top (2dp).
            setThumbMargin(RectF(
                -context.dip(5).toFloat(),
                -context.dip(2.0f).toFloat(),
                -context.dip(5).toFloat(),
                -context.dip(8.5f).toFloat()
            ))
            setOnCheckedChangeListener { _, checked ->
                onCheckedChange(checked)
            }
        }
    }
}
