/*
 * Builds an About screen entirely in the constructor through generateView: a centered launcher
 * icon with a version line beneath it, then grouped setting rows for the home page, service phone,
 * social account, app rating and app upgrade. The companion object picks China or overseas strings
 * on every call from ServerStateChecker, and the rows and click handlers read their text from it.
 * Clicks open a browser, the dialer, or a market chooser, falling back to the download link. A
 * presenter, swappable through setPresenter, is subscribed in onResume and unsubscribed in
 * onPause.
 */
package ai.ling.luka.app.unit.aboutluka

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.constant.Links
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.appTextView
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.repo.ServerStateChecker
import ai.ling.luka.app.view.dialog.MarketSelectDialog
import ai.ling.luka.app.view.item.BaseSettingButton
import ai.ling.luka.app.view.item.RightTextSettingButton
import ai.ling.skel.utils.MarketInfo
import ai.ling.skel.utils.MarketUtil
import ai.ling.skel.utils.VersionUtil

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class AboutLukaFragment : BaseFragment(), AboutContract.AboutView {

    /**
     * Each function checks isChinaServer when called, so the text follows the current server
     * choice instead of a value cached at class load.
     */
    companion object AboutLinks {

        fun homePageAddress(): String {
            return if (ServerStateChecker.ConfigHolder.AccountFeatures.isChinaServer())
                string(ai.ling.luka.app.R.string.about_text_home_page_address)
            else
                string(ai.ling.luka.app.R.string.about_text_home_page_address_us)
        }

        /**
         * The number may contain hyphens, which dialServicePhone strips before building the tel
         * URI.
         */
        fun servicePhoneNumber(): String {
            return if (ServerStateChecker.ConfigHolder.AccountFeatures.isChinaServer())
                string(ai.ling.luka.app.R.string.about_text_service_phone_number)
            else
                string(ai.ling.luka.app.R.string.about_text_service_phone_number_us)
        }

        fun socialAccountTitle(): String {
            return if (ServerStateChecker.ConfigHolder.AccountFeatures.isChinaServer())
                string(ai.ling.luka.app.R.string.about_hint_wechat)
            else
                string(ai.ling.luka.app.R.string.about_hint_facebook_page)
        }

        fun socialAccount(): String {
            return if (ServerStateChecker.ConfigHolder.AccountFeatures.isChinaServer())
                string(ai.ling.luka.app.R.string.about_text_wechat_account)
            else
                string(ai.ling.luka.app.R.string.about_text_facebook_account)
        }
    }

    /**
     * Both views are assigned inside the init layout block; lukaImage must exist before
     * versionText is laid out because its id anchors the BELOW rule.
     */
    private lateinit var lukaImage: ImageView
    private lateinit var versionText: TextView
    /**
     * Property initializers and init blocks run in declaration order, so this default presenter
     * exists before the layout is built; setPresenter can replace it later.
     */
    private var presenter: AboutContract.AboutPresenter = AboutPresenterImpl(this)

    init {
        generateView {
            verticalLayout {
                relativeLayout {
                    lparams {
                        width = matchParent
                    }
                    lukaImage = imageView {
                        imageResource = ai.ling.luka.app.R.mipmap.ic_launcher
                        // A generated id is required because RelativeLayout.BELOW refers to the
                        // sibling by id, and a view without one cannot serve as an anchor.
                        id = View.generateViewId()
                    }.lparams {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        width = context.dip(100)
                        height = context.dip(87)
                        topMargin = context.dip(22)
                    }

                    // With an app name of "App" and a version name of "1.2.0", this shows "App
                    // v1.2.0".
                    versionText = appTextView(getVersionText()) {
                        textSize = TextSizes.secondary()
                        // An alpha of 0.5f draws the near-black color at half opacity, making the
                        // version line look secondary.
                        textColor = ColorConstants.ColorParser.withAlpha(ResourceManager.color(AppColor.SIMILAR_BLACK), 0.5f)
                        id = View.generateViewId()
                    }.lparams {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.BELOW, lukaImage.id)
                        topMargin = context.dip(16)
                    }
                }

                // The 24dp top margin opens a new visual group; the rows after it hide their top
                // line so neighbouring rows share a single divider.
                customView<RightTextSettingButton> {
                    lparams {
                        topMargin = context.dip(24)
                    }

                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    bottomLineMargin = context.dip(20)

                    title = string(ai.ling.luka.app.R.string.about_hint_home_page)
                    setRightText(AboutLinks.homePageAddress())
                    setTextColor(ResourceManager.color(AppColor.MAIN_THEME))

                    onClick {
                        // The prefix is needed because homePageAddress returns a bare host;
                        // failures to open it are caught inside openUrl.
                        openUrl("http://" + AboutLinks.homePageAddress())
                    }
                }

                customView<RightTextSettingButton> {

                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    topLineVisible = false
                    bottomLineMargin = context.dip(20)

                    title = string(ai.ling.luka.app.R.string.about_hint_service_number)
                    setRightText(AboutLinks.servicePhoneNumber())
                    setTextColor(ResourceManager.color(AppColor.MAIN_THEME))

                    onClick {
                        dialServicePhone()
                    }
                }

                customView<RightTextSettingButton> {

                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    topLineVisible = false
                    title = AboutLinks.socialAccountTitle()
                    setRightText(AboutLinks.socialAccount())
                    onClick {
                    }

                    // This row is built but collapsed when the server config hides social
                    // accounts, so the group then ends after the phone row.
                    if (ServerStateChecker.ConfigHolder.AccountFeatures.isSocialAccountHidden()) {
                        gone()
                    }
                }

                // The 24dp margin starts a second group, separate from the contact rows.
                customView<BaseSettingButton> {
                    lparams {
                        topMargin = context.dip(24)
                    }

                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

                    title = string(ai.ling.luka.app.R.string.about_button_star_luka)

                    onClick {
                        rateApp()
                    }
                }

                customView<RightTextSettingButton> {

                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    topLineVisible = false
                    title = string(ai.ling.luka.app.R.string.about_button_upgrade_app)
                    setRightText(string(ai.ling.luka.app.R.string.about_hint_new_update_available))
                    setTextColor(ResourceManager.color(AppColor.MAIN_THEME))
                    setRightTextColor(ResourceManager.color(AppColor.MAIN_THEME))

                    onClick {
                    }
                }.gone()
            }
        }
    }

    /**
     * Delegates to bindPresenter, so both entry points update the same field used in onResume and
     * onPause.
     */
    override fun setPresenter(newPresenter: AboutContract.AboutPresenter) {
        bindPresenter(newPresenter)
    }

    fun bindPresenter(newPresenter: AboutContract.AboutPresenter) {
        presenter = newPresenter
    }

    /**
     * Pairing subscribe here with unsubscribe in onPause keeps the presenter active only while the
     * fragment is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    /**
     * activity is passed as the context for reading the version name.
     */
    fun getVersionText(): String {
        val appName = string(ai.ling.luka.app.R.string.app_name)
        return "$appName v${VersionUtil.getVersionName(activity)}"
    }

    fun openUrl(url: String) {
        // startActivity throws when no app can view the URI; the exception is only logged, so the
        // click then does nothing visible.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dialServicePhone() {
        val phone = AboutLinks.servicePhoneNumber()
        // Hyphens are removed before building the URI, for example "12-34" becomes "tel:1234";
        // ACTION_DIAL only fills in the dialer and places no call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("-", "")))
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Shows a market chooser when at least one supported market is installed and the package name
     * is known; in every other case, including any exception, it opens the download URL instead.
     */
    fun rateApp() {
        val marketInstalls = getMarketInstalls()

        val currentContext = activity

        try {
            val notnull = !marketInstalls.isEmpty()

            val packageName: String? = currentContext?.packageName

            // All three checks must pass: a null or blank package name would give the dialog
            // nothing to look up, and an empty list would give it nothing to show.
            if (notnull && packageName != null && !packageName.isBlank()) {
                val marketDialog = MarketSelectDialog()
                marketDialog.setItems(marketInstalls, packageName)
                marketDialog.show(parentFragmentManager, "AboutLukaFragment")

                // Returning here skips the download-URL fallback below.
                return
            }

            openUrl(Links.appDownloadUrl)
        } catch (e: Exception) {
            openUrl(Links.appDownloadUrl)

            e.printStackTrace()
        }
    }

    /**
     * Narrows Links.supportMarket to the markets MarketUtil reports as installed, using activity
     * as the context.
     */
    private fun getMarketInstalls(): List<MarketInfo> {
        val supportMarket = Links.supportMarket
        var marketInstalls = MarketUtil.getFilterInstallMarkets(activity, supportMarket)

        return marketInstalls
    }
}
