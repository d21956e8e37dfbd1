/*
 * Builds a screen entirely in code with the Anko layout DSL: a full-screen scroll view holding a
 * centered vertical column of five buttons, each of which opens another activity. onCreate builds
 * the view tree with the activity as its context and installs it as the content view. Every click
 * goes through ClickCallbackListener, which passes the clicked view to a lambda. The lambdas here
 * ignore that view and start the target activity with no extras.
 */
package ai.ling.luka.app.page.test

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.activity.AttachChildSelectActivity
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.activity.MainActivity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class TestActivity : BaseActivity() {
    /**
     * with(context) makes the context the receiver, so the Anko builders and dip() resolve against
     * it; the finished view is returned rather than attached here.
     */
    fun createView(context: Context): View = with(context) {
        scrollView {
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            // Without fill-viewport the column would only be as tall as its buttons, so
            // Gravity.CENTER could not center them vertically on a tall screen.
            isFillViewport = true
            verticalLayout {
                gravity = Gravity.CENTER
                button {
                    setOnClickListener(ClickCallbackListener {
                        // This is Anko's reified startActivity helper, called on the enclosing
                        // activity.
                        startActivity<InputPhoneNumberActivity>()
                    })
                    text = "登录系统入口"
                }.lparams(wrapContent, wrapContent) {
                    // dip(15) turns 15 dp into pixels for the current density, for example 30 px
                    // at density 2.0, which spaces each button below the previous one.
                    topMargin = dip(15)
                }
                button {
                    setOnClickListener(ClickCallbackListener {
                        startActivity<ChooseSkuModelActivity>()
                    })
                    text = "设备联网绑定入口"
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(15)
                }
                button {
                    setOnClickListener(ClickCallbackListener {
                        startActivity<InputPhoneNumberActivity>()
                    })
                    text = "家庭圈入口"
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(15)
                }
                button {
                    setOnClickListener(ClickCallbackListener {
                        startActivity<AttachChildSelectActivity>()
                    })
                    text = "创建宝宝"
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(15)
                }
                button {
                    setOnClickListener(ClickCallbackListener {
                        startActivity<MainActivity>()
                    })
                    text = "首页入口"
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(15)
                }
            }.lparams(matchParent, matchParent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createView must run after super.onCreate, because the views are built with this activity
        // as their context.
        setContentView(createView(this))
    }
}
