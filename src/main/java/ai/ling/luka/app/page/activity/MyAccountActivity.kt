/*
 * Shows MyAccountFragment under the standard title bar, tinting its left icon grey, and closes
 * itself when a LogOutEvent arrives.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.LogOutEvent
import ai.ling.luka.app.page.fragment.MyAccountFragment
import android.graphics.Color

class MyAccountActivity : BaseActivity() {

    lateinit var fragment: MyAccountFragment

    override fun start() {
        super.start()

        fragment = MyAccountFragment()
        showFragment(fragment)
        titleBar().leftIcon.setColorFilter(Color.parseColor("#ACACAC"))
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        // Every event still reaches the base class first; only LogOutEvent finishes this screen.
        when(event) {
            is LogOutEvent -> {
                finish()
            }
        }
    }
}
