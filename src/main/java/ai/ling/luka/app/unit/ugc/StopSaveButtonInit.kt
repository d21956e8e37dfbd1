/*
 * Sets up the stop-and-save TextView with ButtonLayoutParams, 14 dip padding, medium text in the
 * main theme color, a click that stops and saves the current page, and the shared click effect.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addClickEffect
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor

class StopSaveButtonInit(
        private val layout: _RelativeLayout,
        private val center: RelativeLayout,
        private val ui: RecordFragmentUi
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        with(v) {
            // ButtonLayoutParams is passed as the init block inside with(layout), so the params
            // are RelativeLayout ones for this child.
            with(layout) { v.lparams(init = ButtonLayoutParams) }
            padding = dip(14)
            textSize = TextSizes.mediumTextSize
            textColor = ResourceManager.color(AppColor.MAIN_THEME)
            // Each tap calls stopAndSavePage at once; unlike the record button, there is no
            // interval check here.
            onClick { ui.fragment.stopAndSavePage() }
            addClickEffect(this)
        }
    }
}
