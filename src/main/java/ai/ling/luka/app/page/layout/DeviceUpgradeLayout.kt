/*
 * Builds the device upgrade screen with Anko: a fixed bottom area holding the upgrade button, a
 * loading spinner and a failure message, and a scrolling area above it with current and latest
 * versions, a change log and a contact card that opens a network setup screen. bindVersionInfo
 * fills the views from a DeviceVersionInfo and sets the button state, and refreshVersion updates
 * that held info after a pushed DeviceVersion and binds it again. Tapping the upgrade button sends
 * a system upgrade message. Its callback either marks the device as updating or shows a failure
 * through showUpgradeFailure. createView must run before the other public methods, because they
 * all touch lateinit views that only createView assigns.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DeviceVersionInfo
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.unknowVersion
import ai.ling.luka.app.model.push.DeviceVersion
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.ConnectGuideActivity
import ai.ling.luka.app.page.activity.ConnectWiFiPrepareOfPhoneBluetoothConfirmActivity
import ai.ling.luka.app.page.activity.InputWifiActivity
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.widget.ExpandableTextViewLayout
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines.MessageCode
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.systemUpgrade
import analytics.AnalysisManager
import ai.ling.messenger.ReceiptParser
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlin.collections.listOf

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.support.v4.nestedScrollView

class DeviceUpgradeLayout : PageLayoutBase() {

    private lateinit var rlCurrentVersion: RelativeLayout
    private lateinit var txtCurrentVersionTitle: TextView
    private lateinit var txtCurrentSystemVersionTitle: TextView
    private lateinit var txtCurrentSystemVersion: TextView
    private lateinit var txtCurrentAppVersionTitle: TextView
    private lateinit var txtCurrentAppVersion: TextView
    private lateinit var rlLatestVersion: RelativeLayout
    private lateinit var txtLatestVersionTitle: TextView
    private lateinit var txtLatestAppVersionTitle: TextView
    private lateinit var txtLatestVersion: TextView
    private lateinit var txtChangeLog: ExpandableTextViewLayout
    private lateinit var llContact: LinearLayout
    private lateinit var txtContactTitle: TextView
    private lateinit var txtContact: TextView
    private lateinit var btnUpgrade: TextView
    private lateinit var txtUpgradeFailedReason: TextView
    private lateinit var divider: View
    private lateinit var llBtnContainer: LinearLayout
    private lateinit var pbLoading: ProgressBar

    /**
     * Guards the upgrade button against sending a second request. Only the receipt handler writes
     * it, and only ever sets it to true.
     */
    private var isUpdating = false
    /**
     * Starts as unknowVersion, so refreshVersion has an object to work on even before
     * bindVersionInfo is first called. Later it holds the object last passed to bindVersionInfo,
     * which refreshVersion changes in place.
     */
    private var versionInfo: DeviceVersionInfo = unknowVersion

    /**
     * Handles the outcome of the upgrade request sent from the button's click handler. Nulling it
     * through clearMessageListener makes that click handler do nothing.
     */
    private var messageListener: MessageCallback? = object : MessageCallback {
        override fun onReceipt(receipt: MessageWrapperModel) {
            // A receipt that ReceiptParser cannot parse (null) is ignored, so the spinner stays
            // up. Statuses Updating and Success both mark the upgrade as running. LowPower shows
            // its message with the button disabled. Any other status shows a generic failure with
            // the button enabled, so the user can retry.
            ReceiptParser.parse(receipt)?.let {
                if (it.status == MessageCode.Updating.code) {
                    isUpdating = true
                } else if (it.status == MessageCode.LowPower.code) {
                    showUpgradeFailure(getAppString(R.string.device_info_txt_upgrading_low_battery), false)
                } else if (it.status != MessageCode.Success.code) {
                    showUpgradeFailure(getAppString(R.string.device_info_txt_upgrading_faield), true)
                } else {
                    isUpdating = true
                }
            }
        }

        // A send error is treated like a generic failure status: the message is shown and the
        // button is enabled again for a retry.
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            showUpgradeFailure(getAppString(R.string.device_info_txt_upgrading_faield), true)
        }
    }

    /**
     * After this, the upgrade button's click handler finds no listener and skips sending.
     */
    fun clearMessageListener() {
        this.messageListener = null
    }


    /**
     * Relative-layout rules such as below, alignTop and topOf need the anchor view to have an id.
     * That is why only views used as anchors get View.generateViewId().
     */
    override fun createView(context: Context): View = with(context) {
        relativeLayout {
            padding = dip(20)
            topPadding = dip(30)

            // This 138dp block sits at the parent's bottom, and the scroll view is placed above it
            // with topOf. The button stays fixed while the version details scroll.
            llBtnContainer = verticalLayout {

                id = View.generateViewId()
                relativeLayout {
                    backgroundColor = ThemeColors.instance.getColorSecondary()

                    // Starts disabled with the "update" label. bindVersionInfo later sets the real
                    // enabled state and label from hasNewVersion.
                    btnUpgrade = addText(getAppString(R.string.device_info_btn_update)) {
                        id = View.generateViewId()
                        isEnabled = false
                        textColor = ThemeColors.instance.getColorSecondary()
                        textSize = 15f
                        horizontalPadding = dip(20)
                        minWidth = dip(142)
                        val stateListDrawable = StateListDrawable()
                        // A StateListDrawable uses the first state that matches, so the enabled
                        // gradient and the not-enabled gradient each cover exactly one case of the
                        // enabled flag.
                        stateListDrawable.addState(
                            intArrayOf(android.R.attr.state_enabled),
                            createGradientDrawable(
                                listOf(
                                    ThemeColors.instance.toColorInt("#D88A2F"),
                                    ThemeColors.instance.toColorInt("#FFFFA338")
                                ),
                                cornerRadius = dip(20)
                            )
                        )
                        stateListDrawable.addState(
                            intArrayOf(-android.R.attr.state_enabled),
                            createGradientDrawable(
                                listOf(
                                    ThemeColors.instance.toColorInt("#5AA0FF"),
                                    ThemeColors.instance.toColorInt("#2F80ED")
                                ),
                                cornerRadius = dip(20)
                            )
                        )
                        backgroundDrawable = stateListDrawable
                        // Inside addText, hide() applies to the button itself. The spinner takes
                        // its place and any earlier failure text is cleared. The analytics event
                        // is tracked before the send, and the result comes back through
                        // messageListener.
                        onClick {
                            messageListener?.let { listener ->
                                if (!isUpdating) {
                                    hide()
                                    pbLoading.show()
                                    txtUpgradeFailedReason.hide()
                                    AnalysisManager.trackEvent(
                                        AnalysisEventPool2.DeviceUpgrade,
                                        Pair(
                                            AnalysisManager.getDeviceIdKey(),
                                            PreferenceStore.instance.robotUdid
                                        )
                                    )
                                    MessageManager.sender.systemUpgrade(
                                        PreferenceStore.instance.deviceAccid,
                                        listener
                                    )
                                }
                            }
                        }
                    }.lparams(wrapContent, dip(40)) {
                        centerHorizontally()
                    }

                    // Placed under the button and hidden until showUpgradeFailure sets its text.
                    // bindVersionInfo hides it again.
                    txtUpgradeFailedReason = addText {
                        textSize = 12f
                        textColor = ThemeColors.instance.toColorInt("#E53935")
                        hide()
                    }.lparams(wrapContent, wrapContent) {
                        below(btnUpgrade)
                        topMargin = dip(12)
                        centerHorizontally()
                        horizontalMargin = dip(20)
                    }

                    // Shares the top-center spot with the button and is only shown while the
                    // button is hidden. The MULTIPLY color filter tints the indeterminate spinner
                    // with the theme's secondary color.
                    pbLoading = progressBar {
                        hide()
                        val p = dip(6)
                        setPadding(p, p, p, p)
                        backgroundDrawable = createGradientDrawable(
                            listOf(
                                ThemeColors.instance.toColorInt("#D88A2F"),
                                ThemeColors.instance.toColorInt("#FFFFA338")
                            ),
                            cornerRadius = dip(26)
                        )
                        indeterminateDrawable.setColorFilter(
                            ThemeColors.instance.getColorSecondary(),
                            PorterDuff.Mode.MULTIPLY
                        )
                    }.lparams(dip(52), dip(52)) {
                        centerHorizontally()
                    }
                }.lparams(matchParent, matchParent)
            }.lparams(matchParent, dip(138)) {
                alignParentBottom()
            }

            // Fills the space above the button block, so long change logs scroll instead of
            // pushing the button off screen.
            nestedScrollView {

                relativeLayout {
                    bottomPadding = dip(30)
                    rlCurrentVersion = relativeLayout {
                        id = View.generateViewId()
                        txtCurrentVersionTitle = addText(getAppString(R.string.device_info_txt_current_version)) {
                            id = View.generateViewId()
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 15f
                            singleLine = true
                        }

                        txtCurrentSystemVersionTitle = addText(getAppString(R.string.device_info_txt_current_system_version)) {
                            id = View.generateViewId()
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 14f
                            singleLine = true
                            // The LUKABABY check here only covers the initial state.
                            // bindVersionInfo hides or shows this row again for a wider set of
                            // SKUs.
                            if (PreferenceStore.instance.sku == SkuModel.LUKABABY) {
                                hide()
                            }
                        }.lparams(wrapContent, wrapContent) {
                            below(txtCurrentVersionTitle)
                            topMargin = dip(8)
                        }

                        txtCurrentSystemVersion = addText {
                            textColor = ThemeColors.instance.toColorInt("#333333")
                            textSize = 14f
                            singleLine = true
                            if (PreferenceStore.instance.sku == SkuModel.LUKABABY) {
                                hide()
                            }
                        }.lparams(wrapContent, wrapContent) {
                            alignParentEnd()
                            alignTop(txtCurrentSystemVersionTitle)
                        }

                        txtCurrentAppVersionTitle = addText(getAppString(R.string.device_info_txt_current_app_version)) {
                            id = View.generateViewId()
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 14f
                            singleLine = true
                        }.lparams(wrapContent, wrapContent) {
                            // When the system version row is hidden for LUKABABY, this title is
                            // anchored directly to the section title instead of the hidden row,
                            // with the same 8dp gap that row would have had.
                            if (PreferenceStore.instance.sku == SkuModel.LUKABABY) {
                                below(txtCurrentVersionTitle)
                                topMargin = dip(8)
                            } else {
                                topMargin = dip(6)
                                below(txtCurrentSystemVersionTitle)
                            }
                        }

                        txtCurrentAppVersion = addText {
                            textColor = ThemeColors.instance.toColorInt("#333333")
                            textSize = 14f
                            singleLine = true
                        }.lparams(wrapContent, wrapContent) {
                            alignParentEnd()
                            alignTop(txtCurrentAppVersionTitle)
                        }

                        // A 1px separator under the current-version block. It has no id because
                        // nothing is anchored to it.
                        view {
                            backgroundColor = ThemeColors.instance.getColorText()
                        }.lparams(matchParent, 1) {
                            below(txtCurrentAppVersionTitle)
                            topMargin = dip(12)
                        }
                    }

                    rlLatestVersion = relativeLayout {
                        id = View.generateViewId()
                        gravity = Gravity.CENTER_VERTICAL
                        txtLatestVersionTitle = addText(getAppString(R.string.device_info_txt_latest_version)) {
                            id = View.generateViewId()
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 15f
                            singleLine = true
                        }
                        txtLatestAppVersionTitle = addText(getAppString(R.string.device_info_txt_current_app_version)) {
                            id = View.generateViewId()
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 14f
                            singleLine = true
                        }.lparams(wrapContent, wrapContent) {
                            below(txtLatestVersionTitle)
                            topMargin = dip(8)
                        }
                        txtLatestVersion = addText {
                            textColor = ThemeColors.instance.toColorInt("#333333")
                            textSize = 14f
                            singleLine = true
                        }.lparams(wrapContent, wrapContent) {
                            alignTop(txtLatestAppVersionTitle)
                            alignParentEnd()
                        }
                    }.lparams(matchParent, wrapContent) {
                        below(rlCurrentVersion)
                        topMargin = dip(20)
                        bottomMargin = dip(15)
                    }


                    // Collapses to 5 lines. The expand and collapse texts are empty, and the
                    // drawables set next are the controls shown for expanding and collapsing.
                    txtChangeLog = customView<ExpandableTextViewLayout> {
                        id = View.generateViewId()
                        mMaxCollapsedLines = 5
                        expandText = ""
                        collapseText = ""
                        expandDrawable = R.drawable.ic_expand_upgrade
                        collapseDrawable = R.drawable.ic_collapse_upgrade
                        txtColor = ThemeColors.instance.toColorInt("#333333")
                        setMoreGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                    }.lparams(matchParent, wrapContent) {
                        below(rlLatestVersion)
                    }

                    divider = view {
                        id = View.generateViewId()
                        backgroundColor = ThemeColors.instance.getColorText()
                    }.lparams(matchParent, 1) {
                        below(txtChangeLog)
                    }

                    llContact = verticalLayout {
                        id = View.generateViewId()
                        backgroundDrawable = createGradientDrawable(
                            listOf(
                                ThemeColors.instance.toColorInt("#5AA0FF"),
                                ThemeColors.instance.toColorInt("#2F80ED")
                            ),
                            cornerRadius = dip(8)
                        )
                        verticalPadding = dip(10)
                        horizontalPadding = dip(20)

                        txtContactTitle = addText(getAppString(R.string.device_info_upgrade_dialog_txt_contact)) {
                            textSize = 14f
                            textColor = ThemeColors.instance.toColorInt("#888888")
                        }

                        txtContact = addText(getAppString(R.string.device_info_upgrade_dialog_txt_service_number)) {
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 14f
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(context, R.drawable.ic_contact),
                                null
                            )
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_HORIZONTAL
                            topMargin = dip(5)
                        }

                        // Chooses a setup screen from the stored SKU after SkuResourceProviders is
                        // set up for it. The first choice is InputWifiActivity when the SKU uses
                        // the forward Wi-Fi input step. LUKAJFLY and LUKABOX go to
                        // ChooseSkuModelActivity with network_flow_is_bind set to false. All other
                        // SKUs go to the Bluetooth confirm screen when the provider's networking
                        // mode is BLUETOOTH, and to ConnectGuideActivity otherwise.
                        onClick {
                            val sku = PreferenceStore.instance.sku
                            SkuResourceProviders.setupProviders(context, sku, false)
                            if (sku.isForwardInputWifiStep()) {
                                val intent = this@with.intentFor<InputWifiActivity>()
                                // Starting an activity from a Context that is not an Activity
                                // requires FLAG_ACTIVITY_NEW_TASK. Each branch repeats this check
                                // for the same reason.
                                if (this@with !is Activity) {
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                this@with.startActivity(intent)

                            } else if (sku in arrayListOf(SkuModel.LUKAJFLY, SkuModel.LUKABOX)) {
                                val intent = this@with.intentFor<ChooseSkuModelActivity>(
                                    Pair("network_flow_is_bind", false)
                                )
                                if (this@with !is Activity) {
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                this@with.startActivity(intent)
                            } else {
                                if (SkuResourceProviders.getResourceProvider().networkingMode == NetworkingMode.BLUETOOTH) {
                                    val intent = this@with.intentFor<ConnectWiFiPrepareOfPhoneBluetoothConfirmActivity>()
                                    if (this@with !is Activity) {
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    this@with.startActivity(intent)
                                } else {
                                    val intent = this@with.intentFor<ConnectGuideActivity>()
                                    if (this@with !is Activity) {
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    this@with.startActivity(intent)
                                }
                            }

                        }
                    }.lparams(matchParent, wrapContent) {
                        below(divider)
                        horizontalMargin = dip(6)
                        topMargin = dip(16)
                    }
                }

            }.lparams(matchParent, matchParent) {
                topOf(llBtnContainer)
            }
        }
    }

    /**
     * Stores the info so refreshVersion can update it later, then fills the text views. It resets
     * the bottom area to show only the button, which clears any spinner or failure message left
     * from an earlier upgrade attempt.
     */
    fun bindVersionInfo(versionInfo: DeviceVersionInfo) {
        this.versionInfo = versionInfo
        txtChangeLog.setText(versionInfo.changeLog)
        txtCurrentSystemVersion.text = versionInfo.romVersion
        txtLatestVersion.text = versionInfo.latestVersionName
        // For these four SKUs the app-version field shows romVersion and the separate system row
        // is hidden. Other SKUs show both rows, with currentVersionName as the app version.
        if (PreferenceStore.instance.sku == SkuModel.LUKABABY
            || PreferenceStore.instance.sku == SkuModel.LUKAMINI
            || PreferenceStore.instance.sku == SkuModel.LUKABOX
            || PreferenceStore.instance.sku == SkuModel.LUKAJFLY
        ) {
            txtCurrentSystemVersionTitle.hide()
            txtCurrentSystemVersion.hide()
            txtCurrentAppVersion.text = versionInfo.romVersion
        } else {
            txtCurrentSystemVersionTitle.show()
            txtCurrentSystemVersion.show()
            txtCurrentAppVersion.text = versionInfo.currentVersionName
        }

        // The button label and state follow hasNewVersion: enabled with "update" when a newer
        // version exists, disabled with the "updated" label otherwise.
        if (versionInfo.hasNewVersion) {
            btnUpgrade.isEnabled = true
            btnUpgrade.text = btnUpgrade.context.getContextString(R.string.device_info_btn_update)
        } else {
            btnUpgrade.isEnabled = false
            btnUpgrade.text = btnUpgrade.context.getContextString(R.string.device_info_btn_updated)
        }
        pbLoading.hide()
        txtUpgradeFailedReason.hide()
        btnUpgrade.show()
    }

    /**
     * Called from the message callback for low battery and failed statuses, and for send errors.
     * isEnable decides whether the user can tap again: the low-battery path passes false and the
     * generic failure path passes true. This method leaves isUpdating unchanged.
     */
    fun showUpgradeFailure(reason: String, isEnable: Boolean) {
        pbLoading.hide()
        btnUpgrade.show()
        txtUpgradeFailedReason.show()
        btnUpgrade.isEnabled = isEnable
        txtUpgradeFailedReason.text = reason
    }

    /**
     * Treats the update as installed once the pushed apkVersionCode reaches the latest known code.
     * For example, with latestVersionCode 120, a push of 120 or 121 copies the latest name and
     * code into the current fields and takes the pushed romVersion, while a push of 119 changes
     * nothing. It rebinds in both cases, which also resets the bottom area to the button.
     */
    fun refreshVersion(version: DeviceVersion) {
        if (version.apkVersionCode >= versionInfo.latestVersionCode) {
            versionInfo.currentVersionName = versionInfo.latestVersionName
            versionInfo.currentVersionCode = versionInfo.latestVersionCode
            versionInfo.romVersion = version.romVersion
        }
        bindVersionInfo(versionInfo)
    }

}
