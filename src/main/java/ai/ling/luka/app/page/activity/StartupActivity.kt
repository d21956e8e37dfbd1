/*
 * Runs the launch screen: it shows a splash fragment right away, or, on a Chinese-language locale
 * with no stored acceptance, first shows a non-cancelable agreement dialog and shows the splash
 * only after confirmation. onCreate turns the incoming data string into splashUrl and, when the
 * activity is not the task root, passes it to MainActivity and ends instead. Two flags,
 * agreementDialogShown and leftDuringAgreement, are shared by the dialog callbacks and the
 * lifecycle methods to decide whether to re-show the dialog or finish when the user leaves and
 * comes back. Declining opens a second confirm dialog that either reopens the agreement or closes
 * the activity.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.SDKInitManager
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.SplashFragment
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.skel.utils.DisplayUtils
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import org.jetbrains.anko.*
import org.json.JSONObject
import app.ui.theme.ThemeColors
import java.util.Locale

/**
 * Full-screen, transparent-title host whose visible content is either the agreement dialog or the
 * splash fragment placed over android.R.id.content.
 */
class StartupActivity : BaseTransparentTitleActivity() {

    /**
     * Set only by showSplashFragment, so a non-null value means the splash was already committed;
     * onResume and onDestroy clear it.
     */
    private var splashFragment: SplashFragment? = null
    /**
     * True while the agreement dialog is on screen; it keeps showUserAgreementDialog from stacking
     * a second copy and stops onStop and onResume from finishing.
     */
    private var agreementDialogShown = false
    /**
     * True once the user has paused the activity or declined while acceptance is pending; onResume
     * then finishes instead of re-showing the dialog.
     */
    private var leftDuringAgreement = false

    /**
     * Passed to SplashFragment or MainActivity; stays empty when the intent has no data string or
     * the data carried a non-null n_extras object.
     */
    private var splashUrl = ""

    /**
     * Built lazily so the callbacks can use the activity's fragment manager and fields;
     * isCancelable false leaves the two buttons as the only way to close it.
     */
    private val userAgreementDialog: UserAgreementDialog by lazy {
        UserAgreementDialog().apply {
            isCancelable = false
            // Clears both flags before the next steps so later lifecycle checks neither finish nor
            // re-show; the SDK init runs before the acceptance is stored and the splash is shown.
            onConfirmClick = {
                agreementDialogShown = false
                leftDuringAgreement = false

                SDKInitManager.instance.initAfterAgreement()

                SharedPreferencesManager.instance.putBoolean("key_user_agreement_dialog_ever_showed", true)

                showSplashFragment()
            }
            // The confirm dialog is shown first; the flags then mark the agreement dialog as gone
            // and the user as having declined, so a return through onResume or onStop finishes
            // unless the confirm dialog reopens the agreement.
            onCancelClick = {
                userAgreementConfirmDialog.show(supportFragmentManager)

                agreementDialogShown = false
                leftDuringAgreement = true
            }
        }
    }

    /**
     * Second-chance dialog after a decline, also non-cancelable, so the user must either go back
     * to the agreement or quit.
     */
    private val userAgreementConfirmDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            isCancelable = false
            setTitle(getContextString(R.string.user_agreement_confirm_dialog_title))
            setContent(getContextString(R.string.user_agreement_confirm_dialog_content))
            setCancelText(getContextString(R.string.user_agreement_confirm_dialog_cancel))
            setConfirmText(getContextString(R.string.user_agreement_confirm_dialog_confirm))
            setOnConfirmClick {
                // Works because onCancelClick already reset agreementDialogShown to false; the
                // call also clears leftDuringAgreement again.
                showUserAgreementDialog()
            }
            setOnCancelClick {
                finish()
            }
        }
    }

    /**
     * Creates and commits the fragment at most once per activity instance; commitAllowingStateLoss
     * lets the commit go through even when it comes from a dialog callback after state has been
     * saved.
     */
    private fun showSplashFragment() {
        if (splashFragment == null) {
            splashFragment =
                SplashFragment().apply {
                    setSplashUrl(splashUrl)
                }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, splashFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Also called from onPause, onResume and onStop, so once acceptance is stored those lifecycle
     * branches stop doing anything.
     */
    private fun shouldShowAgreement(): Boolean {
        return isChineseLocale() && !hasAcceptedAgreement()
    }

    /**
     * Only the language code is compared, so any zh locale passes, for example zh_TW as well as
     * zh_CN, while en_US fails.
     */
    private fun isChineseLocale(): Boolean {
        return Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language
    }

    /**
     * The flag is written only in onConfirmClick, so it survives restarts and stays false until
     * the user confirms.
     */
    private fun hasAcceptedAgreement() = SharedPreferencesManager.instance.getBoolean("key_user_agreement_dialog_ever_showed", false)

    private fun showUserAgreementDialog() {
        // The guard keeps repeated calls from onCreate, onResume and the confirm dialog from
        // showing the dialog twice or after acceptance.
        if (!agreementDialogShown && !hasAcceptedAgreement()) {
            userAgreementDialog.show(supportFragmentManager)
            agreementDialogShown = true
            leftDuringAgreement = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentTitle(true)
        setFullScreenLayout(true)
        // A missing data string becomes an empty string, so the checks below never see null.
        splashUrl = intent.dataString ?: ""
        try {
            // Only data that contains n_extras is parsed as JSON; a parse failure is logged and
            // splashUrl is kept unchanged.
            if (splashUrl.contains("n_extras")) {
                val content = JSONObject(splashUrl)
                val data = content.optJSONObject("n_extras")
                // A JSONObject's toString is never blank, not even for {}, so any present n_extras
                // object clears splashUrl.
                if (data != null && data.toString().isNotBlank()) {
                    splashUrl = ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When another activity already sits below this one in the task, the agreement and splash
        // flow is skipped and MainActivity receives the URL directly.
        if (!isTaskRoot) {
            startActivity<MainActivity>(
                "key_splash_url" to splashUrl
            )
            finish()
            return
        }

        // First launch in a Chinese locale goes through the dialog; every other case goes straight
        // to the splash.
        if (shouldShowAgreement()) {
            showUserAgreementDialog()
        } else {
            showSplashFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the fragment reference so a recreated activity builds and commits a fresh splash.
        splashFragment = null
    }

    override fun onPause() {
        super.onPause()

        // The second condition is already implied by shouldShowAgreement.
        if (shouldShowAgreement() && !hasAcceptedAgreement()) {
            // 协议尚未同意时，用户离开页面
            leftDuringAgreement = true
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs only while acceptance is pending and the dialog is not on screen.
        if (shouldShowAgreement() && !agreementDialogShown) {
            // A splash that exists without the user having left is removed and replaced by the
            // dialog; if the user had left, this is skipped and the next check finishes the
            // activity.
            if (splashFragment != null && !leftDuringAgreement) {
                // 协议尚未同意且弹窗未显示：移除开机页面，重新显示协议弹窗
                supportFragmentManager.beginTransaction().remove(splashFragment!!).commitAllowingStateLoss()
                splashFragment = null
                showUserAgreementDialog()
            }
        }

        // Example: the user declines (leftDuringAgreement true, agreementDialogShown false) and
        // comes back; this branch then closes the activity.
        if (shouldShowAgreement() && leftDuringAgreement && !agreementDialogShown) {
            // 协议尚未同意，用户离开后切回且协议弹窗未显示时，结束页面
            finish()
        }
    }

    override fun onStop() {
        super.onStop()

        // With the dialog still showing, going to the background keeps the activity alive; with no
        // dialog and no acceptance, it is finished.
        if (shouldShowAgreement() && !hasAcceptedAgreement() && !agreementDialogShown) {
            // 协议尚未同意且协议弹窗未显示时，页面不可见则结束
            finish()
        }
    }

    companion object {

    }

    /**
     * Content of the agreement prompt; the owning activity supplies both callbacks, which default
     * to doing nothing.
     */
    class UserAgreementDialog : BaseDialog() {
        var onConfirmClick = {}
        var onCancelClick = {}

        init {
            generateView {
                // Card width is the screen width minus 34dp on each side; for example, a 1080px
                // screen at density 3 gives 1080 - 102 * 2 = 876px.
                val viewWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 34f) * 2 // 左右边距34
                linearLayout {
                    // The card keeps 92dp above and 103dp below, and inside it the scrolling text
                    // takes the remaining height above a fixed 49dp button bar.
                    verticalLayout {
                        backgroundResource = R.drawable.dialog_common_bk
                        lparams {
                            topMargin = dip(92)
                            bottomMargin = dip(103)
                            width = viewWidth
                            height = wrapContent
                        }

                        linearLayout {
                            // The scroll view lets the agreement text grow past the card height
                            // while the buttons stay visible.
                            scrollView {
                                isFillViewport = true
                                isVerticalScrollBarEnabled = false
                                verticalLayout {
                                    addText(getAppString(R.string.user_agreement_dialog_short)) {
                                        lparams {
                                            width = matchParent
                                        }
                                        gravity = Gravity.START
                                        textSize = 18f
                                        textColor = ThemeColors.parseColor("#333333")
                                        paint.isFakeBoldText = true
                                    }

                                    addText(getAppString(R.string.user_agreement_dialog_summary)) {
                                        lparams {
                                            topMargin = dip(14)
                                            width = matchParent
                                        }
                                        gravity = Gravity.START
                                        textSize = 14f
                                        textColor = ThemeColors.parseColor("#333333")
                                    }

                                    val serviceAgreementText = getAppString(R.string.user_agreement_dialog_service_agreement)
                                    SpannableString(serviceAgreementText).apply {
                                        // The underline covers the whole string, marking the line
                                        // as a tappable link.
                                        setSpan(UnderlineSpan(), 0, serviceAgreementText.length, 0)
                                        addText(this) {
                                            lparams {
                                                topMargin = dip(6)
                                                width = matchParent
                                            }
                                            gravity = Gravity.START
                                            textSize = 14f
                                            textColor = ThemeColors.parseColor("#333333")
                                            val serviceAgreementClickListener: (View?) -> Unit = {
                                                activity?.startActivity<WebViewActivity>(
                                                    "key_url" to "https://agreement.example/app/User%20Service%20Agreement.html"
                                                )
                                            }
                                            setOnClickListener(serviceAgreementClickListener)
                                        }
                                    }

                                    val privacyAgreementText = getAppString(R.string.user_agreement_dialog_privacy_agreement)
                                    SpannableString(privacyAgreementText).apply {
                                        setSpan(UnderlineSpan(), 0, privacyAgreementText.length, 0)
                                        addText(this) {
                                            lparams {
                                                topMargin = dip(10)
                                                width = matchParent
                                            }
                                            gravity = Gravity.START
                                            textSize = 14f
                                            textColor = ThemeColors.parseColor("#333333")
                                            val privacyAgreementClickListener: (View?) -> Unit = {
                                                activity?.startActivity<WebViewActivity>(
                                                    "key_url" to "https://agreement.example/app/Privacy%20Agreement.html"
                                                )
                                            }
                                            setOnClickListener(privacyAgreementClickListener)
                                        }
                                    }

                                    val childPrivacyAgreementText = getAppString(R.string.user_agreement_dialog_child_privacy_agreement)
                                    SpannableString(childPrivacyAgreementText).apply {
                                        setSpan(UnderlineSpan(), 0, childPrivacyAgreementText.length, 0)
                                        addText(this) {
                                            lparams {
                                                width = matchParent
                                                topMargin = dip(10)
                                                bottomMargin = dip(20)
                                            }
                                            gravity = Gravity.START
                                            textSize = 14f
                                            textColor = ThemeColors.parseColor("#333333")
                                            val childPrivacyAgreementClickListener: (View?) -> Unit = {
                                                activity?.startActivity<WebViewActivity>(
                                                    "key_url" to "https://agreement.example/app/Child%20Privacy%20Agreement.html"
                                                )
                                            }
                                            setOnClickListener(childPrivacyAgreementClickListener)
                                        }
                                    }

                                    addText(getAppString(R.string.user_agreement_dialog_more)) {
                                        lparams {
                                            width = matchParent
                                            bottomMargin = dip(36)
                                        }
                                        gravity = Gravity.START
                                        textSize = 14f
                                        textColor = ThemeColors.parseColor("#333333")
                                    }
                                }.lparams(matchParent, wrapContent) {
                                    topPadding = dip(24)
                                    horizontalPadding = dip(20)
                                }
                            }.lparams(matchParent, wrapContent)
                        }.lparams(matchParent, 0) {
                            weight = 1f
                        }

                        verticalLayout {
                            view {
                                backgroundColor = ThemeColors.parseColor("#EEEEEE")
                            }.lparams(matchParent, dip(1))

                            linearLayout {
                                // Both buttons get weight 1 with zero width, so they share the row
                                // equally on either side of the 1dp divider.
                                addText(getAppString(R.string.user_agreement_dialog_cancel)) {
                                    lparams {
                                        width = 0
                                        height = matchParent
                                        weight = 1f
                                    }
                                    textSize = 18f
                                    textColor = ThemeColors.parseColor("#333333")
                                    // The callback runs before dismiss, so the activity shows its
                                    // confirm dialog while this one is still closing.
                                    val cancelClickListener: (View?) -> Unit = {
                                        onCancelClick.invoke()
                                        dismiss()
                                    }
                                    setOnClickListener(cancelClickListener)
                                }

                                view {
                                    backgroundColor = ThemeColors.parseColor("#EEEEEE")
                                }.lparams(dip(1), matchParent)

                                addText(getAppString(R.string.user_agreement_dialog_confirm)) {
                                    lparams {
                                        width = 0
                                        height = matchParent
                                        weight = 1f
                                    }
                                    textSize = 18f
                                    textColor = ThemeColors.parseColor("#333333")
                                    paint.isFakeBoldText = true
                                    // Same order as cancel: the activity stores acceptance and
                                    // shows the splash, then the dialog dismisses itself.
                                    val confirmClickListener: (View?) -> Unit = {
                                        onConfirmClick.invoke()
                                        dismiss()
                                    }
                                    setOnClickListener(confirmClickListener)
                                }
                            }.lparams(matchParent, matchParent)
                        }.lparams(matchParent, dip(49))
                    }
                }
            }
        }
    }
}
