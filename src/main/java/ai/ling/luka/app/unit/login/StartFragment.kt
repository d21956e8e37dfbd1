/*
 * Builds the pre-sign-in start screen in code: a looping animation at the top left of a background
 * image, and at the bottom a column holding login and register buttons and a purchase link. The
 * login and register buttons each start their own activity. The purchase link goes through openUrl
 * as a view intent. Taps on the animation are debounced through SplashHandler, whose message opens
 * StartupActivity, and onDestroyView drops any message still pending when the view goes away.
 */
package ai.ling.luka.app.unit.login

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.LukaAnimationView
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.extension.appTextView
import ai.ling.luka.app.extension.stringRes
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.repo.ServerStateChecker
import ai.ling.luka.app.page.activity.StartupActivity
import ai.ling.luka.app.unit.register.RegisterActivity
import ai.ling.lib.skel.extension.Logger2 as Logger
import app.screen.ScreenUtils
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.Gravity
import android.widget.Button
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class StartFragment : BaseFragment() {

    private lateinit var loginButton: Button
    private lateinit var registerButton: Button
    private lateinit var animationView: LukaAnimationView
    /**
     * Evaluated once when the fragment instance is created; the path is appended with no
     * separator, so it relies on baseUrl() ending in a slash.
     */
    private val purchaseUrl =
        "${ServerStateChecker.ConfigHolder.AccountFeatures.baseUrl()}luka/purchase"
    /**
     * Message code shared by the animation tap, SplashHandler and onDestroyView; removeMessages
     * only cancels messages carrying this what value.
     */
    private val splashWhat = 1001
    /**
     * Handler() with no argument binds to the Looper of the thread that constructs the fragment,
     * so handleMessage runs on that thread.
     */
    private var handler = SplashHandler()
    /**
     * Set at the start of the view-building block and used for button sizes and margins; it stays
     * 0 until that block runs.
     */
    private var screenWidth: Int = 0

    init {
        generateView {
            screenWidth = ScreenUtils.getScreenWidth(activity)
            relativeLayout {
                setBackgroundDrawable(ResourceManager.icon(IconString.BG_UNLOGIN))
                animationView = LukaAnimationView(this@relativeLayout.context).apply {
                    layoutParams = RelativeLayout.LayoutParams(dip(124), dip(65)).apply {
                        topMargin = dip(13)
                        leftMargin = dip(3)
                    }
                    setBackgroundColor(Color.TRANSPARENT)

                    // Picks the English animation asset whenever isChinese() is false, and the
                    // default asset otherwise.
                    setAnimation(if (!ServerStateChecker.ConfigHolder.AccountFeatures.isChinese()) {
                        "lottie/index_butterfly_en.json"
                    } else {
                        "lottie/index_butterfly.json"
                    })
                    loop(true)
                    playAnimation()
                    // Each tap cancels any pending splash message and schedules a new one 500 ms
                    // later, so rapid taps open the splash once, 500 ms after the last tap.
                    onClick {
                        handler.removeMessages(splashWhat)
                        handler.sendEmptyMessageDelayed(splashWhat, 500)
                    }
                }.let {
                    addView(it)
                    it
                }
                verticalLayout {
                    gravity = Gravity.CENTER_HORIZONTAL
                    loginButton = addButton(stringRes(R.string.login_button_login)) {
                        lparams {
                            // Button sizes follow screen width: at 1080 px, width is 1080 * 0.67 =
                            // 723.6, truncated to 723, height 723 * 0.22 = 159.06, truncated to
                            // 159, and top margin 1080 * 0.02 = 21.6, truncated to 21.
                            width = (screenWidth * 0.67f).toInt()
                            height = (width * 0.22f).toInt()
                            topMargin = (screenWidth * 0.02).toInt()
                            gravity = Gravity.CENTER
                        }
                        setTextColor(resources.getColorStateList(R.color.text_color_selector))
                        setBackgroundResource(R.drawable.btn_bg_login)
                        // Clearing the transformation method removes any caps transform from the
                        // button theme, so the label shows exactly as in the string resource.
                        transformationMethod = null

                        onClick {
                            requireActivity().startActivity(Intent(activity, LoginActivity::class.java))
                        }
                    }
                    registerButton = addButton(stringRes(R.string.register_title_register)) {
                        lparams {
                            // Reads the screen width again instead of screenWidth; the value is
                            // the same, so both buttons end up the same size.
                            width = (ScreenUtils.getScreenWidth(activity) * 0.67f).toInt()
                            height = (width * 0.22f).toInt()
                            topMargin = (screenWidth * 0.02).toInt()
                            gravity = Gravity.CENTER
                        }
                        setTextColor(resources.getColorStateList(R.color.text_color_selector))
                        setBackgroundResource(R.drawable.btn_bg_login)
                        transformationMethod = null

                        onClick {
                            requireActivity().startActivity(Intent(activity, RegisterActivity::class.java))
                        }
                    }
                    // The string resource holds HTML markup, rendered here as styled text.
                    appTextView(Html.fromHtml(stringRes(R.string.app_home_button_buy_luka))) {
                        lparams {
                            topMargin = (screenWidth * 0.07).toInt()
                            bottomMargin = (screenWidth * 0.04).toInt()
                        }
                        setTextSize(TextSizes.smallTextSize)
                        setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                        onClick {
                            openUrl(purchaseUrl)
                        }
                        addClickEffect(this)
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    // Pins the button column to the bottom of the relative layout, leaving the
                    // animation alone at the top.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
        }

        // This runs when the fragment object is constructed, not when its view is shown: the
        // country list is fetched ahead of the country picker.
        SignRepo.getCountryCodeList()
    }

    /**
     * 打开链接
     */
    private fun openUrl(url: String) {
        try {
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // If no installed app handles the view intent, startActivity throws, and the catch
            // logs the error instead of crashing.
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error("不能打开网址")
        }
    }

    override fun onDestroyView() {
        // Without this, a tap made up to 500 ms before the view is destroyed could still launch
        // StartupActivity afterwards, and requireActivity throws once the fragment is detached.
        handler.removeMessages(splashWhat)
        super.onDestroyView()
    }

    inner class SplashHandler : Handler() {

        override fun handleMessage(msg: Message) {

            // Messages with any other what value are ignored.
            if (splashWhat == msg.what) {
                // Anko's reified helper builds an Intent for StartupActivity from the activity
                // context and starts it.
                requireActivity().startActivity<StartupActivity>()
            }

        }
    }
}
