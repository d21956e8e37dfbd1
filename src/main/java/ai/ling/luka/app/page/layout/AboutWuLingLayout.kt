/*
 * Builds the About screen as an Anko view tree and then fills it with server data. The owning
 * fragment is expected to call createView first, which stores the context and assigns every row
 * field, and then showLayoutData, which sets row contents and click handlers from an
 * AboutWuLingEntity. Link rows log an analytics event and open a WebViewActivity through the
 * fragment's activity. The hot line row exists only when showHotLine is true, and two rows are
 * hidden outside the China region. The confirm dialog is created once and reused.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AboutLukaClickType
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.model.entity.ui.AboutWuLingEntity
import ai.ling.luka.app.page.activity.PrivacySettingActivity
import ai.ling.luka.app.page.fragment.AboutWuLingFragment
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import ai.ling.luka.app.extension.versionName
import analytics.AnalysisManager
import app.settings.PreferenceStore
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.makeramen.roundedimageview.RoundedImageView

import java.util.Locale

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Description：关于页面UI
 */

class AboutWuLingLayout(private var fragment: AboutWuLingFragment): BaseLayout() {
    /**
     * Set in createView and used later by dial and by the dialog's fragment manager lookup, so
     * both need createView to have run.
     */
    private lateinit var context: Context

    private lateinit var officialWebsiteView: SettingItemWithLineView
    private lateinit var hotLineNumberView: SettingItemWithLineView
    private lateinit var wechatPublicNumberView: SettingItemWithLineView
    private lateinit var serviceAgreementView: SettingItemWithLineView
    private lateinit var privacyAgreementView: SettingItemWithLineView
    private lateinit var childrenPrivacyAgreementView: SettingItemWithLineView
    private lateinit var privacySettingView: SettingItemWithLineView

    /**
     * Read both in createView and in showLayoutData. It must hold the same value at both points,
     * or showLayoutData touches an unassigned lateinit row and throws.
     */
    private var showHotLine: Boolean = false

    /**
     * Created on the first hot line tap and kept afterwards. Each tap overwrites its content and
     * confirm handler, so only the latest number is dialled.
     */
    private val dialog by lazy {
        CenterCommonDialog().also {
            it.cancelText = it.getAppString(R.string.registered_dialog_cancel)
            it.confirmText = it.getAppString(R.string.login_in)
        }
    }

    /**
     * Joins the localized version label, a space and versionName into one line.
     */
    private fun getVersionText(): String {
        return "${getAppString(R.string.version_name)} $versionName"
    }

    private fun dial(hotLineNumber: String) {
        // Uses ACTION_DIAL, so the dialer opens with the number filled in and no call starts by
        // itself. The number string is passed to Uri.parse as it is.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(hotLineNumber))
        // NEW_TASK lets this start even when the stored context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun openUrl(url: String) {
        // Does nothing when the fragment has no activity attached. Any failure to start the web
        // view is only printed.
        try {
            fragment.activity?.startActivity<WebViewActivity>(
                Pair("key_url", url)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createView(context: Context): View {
        this.context = context

        return with(context) {
            // Root RelativeLayout holding the scrolling rows, with the footer text pinned to its
            // bottom.
            relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                nestedScrollView {
                    lparams {
                        width = matchParent
                    }
                    verticalLayout {
                        backgroundColor = ThemeColors.instance.colorSecondary
                        lparams {
                            width = matchParent
                            height = matchParent
                        }

                        addText(context.getContextString(R.string.print_settings_about_lukar)) {
                            textColor = ColorPalette.instance.colorWhite
                            textSize = 26f
                        }.lparams {
                            horizontalMargin = dip(20)
                            bottomMargin = dip(14)
                        }

                        linearLayout {
                            customView<RoundedImageView> {
                                imageResource = R.drawable.icon_about_wuling
                                // A radius of 32dp on the 64dp square image below makes the icon a
                                // full circle.
                                cornerRadius = dip(32).toFloat()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.lparams {
                                height = dip(64)
                                width = dip(64)
                                rightMargin = dip(15)
                            }

                            addText(getVersionText()) {
                                textColor = ThemeColors.instance.colorPrimary
                                textSize = 20f
                                singleLine = true
                            }.lparams {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }.lparams {
                            topMargin = dip(25)
                            bottomMargin = dip(12)
                            horizontalMargin = dip(20)
                        }

                        view {
                            backgroundColor = ThemeColors.instance.toColorInt("#EEEEEE")
                        }.lparams(width = matchParent, height = dip(1)) {
                            horizontalMargin = dip(20)
                        }

                        // Rows are only created and stored here. Their contents and most click
                        // handlers come later in showLayoutData.
                        officialWebsiteView = customView<SettingItemWithLineView> {
                            title = getAppString(R.string.official_website)
                            updateJumpIndicator(true)
                        }

                        if (showHotLine) {
                            hotLineNumberView = customView<SettingItemWithLineView> {
                                title = getAppString(R.string.hot_line)
                                updateJumpIndicator(true)
                            }
                        }

                        // Its title is left empty here and filled from the first sns entry in
                        // showLayoutData.
                        wechatPublicNumberView = customView<SettingItemWithLineView> {
                            rightContentColor = ThemeColors.instance.toColorInt("#bebebe")
                            updateJumpIndicator(true)
                        }

                        serviceAgreementView = customView<SettingItemWithLineView> {
                            title = getAppString(R.string.service_agreement)
                        }

                        privacyAgreementView = customView<SettingItemWithLineView> {
                            title = getAppString(R.string.privacy_agreement)
                        }

                        // Hidden outside the China region, but the row is still created and
                        // assigned, so showLayoutData can always set its click handler.
                        childrenPrivacyAgreementView = customView<SettingItemWithLineView> {
                            if (!PreferenceStore.instance.isChinaRegion()) {
                                hide()
                            }
                            title = getAppString(R.string.children_agreement)
                        }

                        privacySettingView = customView<SettingItemWithLineView> {
                            if (!PreferenceStore.instance.isChinaRegion()) {
                                hide()
                            }
                            title = getAppString(R.string.privacy_setting)
                            onClick {
                                val intent = context.intentFor<PrivacySettingActivity>()
                                // Starting an activity from a non-Activity context needs
                                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                                if (context !is Activity) {
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                context.startActivity(intent)
                            }
                        }
                    }
                }

                addText("") {
                    // Only language codes are compared, so any Chinese locale, simplified or not,
                    // keeps the footer visible.
                    if (Locale.getDefault().language != Locale.SIMPLIFIED_CHINESE.language) {
                        hide()
                    }
                    textSize = 13f
                    // Footer consumes taps without doing anything
                    onClick { }
                }.lparams(width = wrapContent, height = wrapContent) {
                    centerHorizontally()
                    alignParentBottom()
                    bottomMargin = dip(20)
                }
            }
        }
    }

    /**
     * Requires createView to have run, because every row field is lateinit. Calling it again
     * replaces the row texts and click handlers.
     */
    fun showLayoutData(data: AboutWuLingEntity) {
        officialWebsiteView.apply {
            rightContent = data.officialWebsite
            onClick {
                AnalysisManager.track(
                    AnalysisEventPool2.AboutLukaClickAction,
                    AnalysisManager.audioNameKey to AboutLukaClickType.OFFICE_WEBSITE
                )
                openUrl(data.officialWebsite)
            }
        }

        if (showHotLine) {
            hotLineNumberView.apply {
                rightContent = data.hotLineNumber
                onClick {
                    dialog.apply {
                        content = data.hotLineNumber
                        setOnConfirmClick {
                            AnalysisManager.track(AnalysisEventPool2.CustomerCallUp)
                            dial(data.hotLineNumber)
                        }

                    }.show((this@AboutWuLingLayout.context as BaseActivity).supportFragmentManager)
                }
            }
        }

        wechatPublicNumberView.apply {
            // Shows only the first sns entry. An empty list gives an empty title and value instead
            // of failing.
            title = data.sns.firstOrNull()?.type ?: ""
            rightContent = data.sns.firstOrNull()?.account ?: ""
        }

        serviceAgreementView.onClick {
            AnalysisManager.track(
                AnalysisEventPool2.AboutLukaClickAction,
                AnalysisManager.audioNameKey to AboutLukaClickType.SERVICE_AGREMENT
            )
            openUrl(data.serviceAgreement)
        }

        childrenPrivacyAgreementView.onClick {
            AnalysisManager.track(
                AnalysisEventPool2.AboutLukaClickAction,
                AnalysisManager.audioNameKey to AboutLukaClickType.CHILDREN_PRIVATE_AGREMENT
            )
            // Unlike the other agreement rows, this one opens a fixed address rather than a value
            // from data.
            openUrl("https://agreements.example/app/agreement/Child%20Privacy%20Agreement.html")
        }

        privacyAgreementView.onClick {
            AnalysisManager.track(
                AnalysisEventPool2.AboutLukaClickAction,
                AnalysisManager.audioNameKey to AboutLukaClickType.PRIVATE_AGREMENT
            )
            openUrl(data.privacyAgreement)
        }
    }

}
