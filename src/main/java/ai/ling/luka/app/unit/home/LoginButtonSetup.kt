/*
 * Sizes, styles and wires a login button inside a relative layout, centering it horizontally at a
 * screen-relative size; a click starts the login flow that AccountManager picks.
 */
package ai.ling.luka.app.unit.home

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager
import ai.ling.luka.app.manager.AccountManager
import app.screen.ScreenUtils
import android.widget.Button
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.onClick

class LoginButtonSetup(
    private val layout: _RelativeLayout,
    private val parent: HomeFragment1
) : (Button) -> Unit {
    override fun invoke(button: Button) {
        with(layout) {
            button.lparams {
                // Width is 67% of screen width, so 1080 px becomes 723 px after truncation.
                width = (ScreenUtils.screenWidth(parent.fragment.activity) * 0.67f).toInt()
                // Height tracks the computed width, so 723 px gives 159 px.
                height = (width * 0.22f).toInt()
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        button.setTextColor(button.resources.getColorStateList(R.color.text_color_selector))
        button.setBackgroundResource(R.drawable.btn_bg_login)
        button.onClick {
            ResourceManager.Navigator.startLoginFlow(parent.fragment.activity, flow = AccountManager.loginFlow())
        }
    }
}
