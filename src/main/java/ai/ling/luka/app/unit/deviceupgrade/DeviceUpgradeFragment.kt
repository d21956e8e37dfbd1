/*
 * Shows the current device's firmware version, its description and an upgrade button, and lets the
 * user start a firmware upgrade. The presenter loads the version for the current device id and
 * reports back through onVersionLoaded or onLoadError; the loaded entity is kept in deviceVersion
 * and drawn by bindVersionInfo. Pressing the button sends an upgrade command over ImManager, and
 * its callback redraws the button when sending fails or the receipt reports an error. The view
 * tree is built in init, so every lateinit widget exists before any bind call runs, and
 * viewDestroyed tells the send-failure callback whether the view is still there.
 */
package ai.ling.luka.app.unit.deviceupgrade

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.manager.ImManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.DeviceType
import ai.ling.luka.app.repo.entity.DeviceVersionEntity
import ai.ling.luka.app.unit.devicemanage.DeviceManageActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.BaseSettingButton
import ai.ling.luka.app.R
import ai.ling.nim.NimMessenger
import ai.ling.repo.json.JsonUtils
import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.tt.Receipt
import ai.ling.tt.TTMessage

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ms.square.android.expandabletextview.ExpandableTextView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.ctx
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.include
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class DeviceUpgradeFragment : BaseFragment(), DeviceUpgradeContract.View {

    private lateinit var lukaImage: ImageView
    private lateinit var version: TextView
    private lateinit var updateHint: TextView
    private lateinit var expandableTextView: ExpandableTextView
    private lateinit var upgradeButton: BaseSettingButton

    /**
     * Stays null until onVersionLoaded runs, and bindVersionInfo does nothing while it is null, so
     * the loading state built in init stays on screen until then.
     */
    var deviceVersion: DeviceVersionEntity? = null
    /**
     * Set only in onDestroyView and read by the send-failure callback, which may arrive after the
     * view has gone.
     */
    private var viewDestroyed = false

    /**
     * Built with this fragment as its view; setPresenter can replace it.
     */
    private var presenter: DeviceUpgradeContract.Presenter = DeviceUpgradePresenter(this)

    /**
     * Hops to the UI thread because the IM callbacks also call it. A blank buttonTitle picks the
     * default title from isNewPackage. With versionName "1.2", an entity without a new package
     * gives the gray, unclickable no-update title formatted with "1.2", and one with a new package
     * gives the themed, clickable update title formatted with "v1.2".
     */
    private fun bindVersionInfo(buttonTitle: String = "") {
        activity?.runOnUiThread { deviceVersion?.let {
            // The click handler hides this icon when it sends the upgrade, and each redraw shows
            // it again.
            upgradeButton.ivLeftIcon.show()

            version.text = "${it.name} ${it.versionName}"
            expandableTextView.text = it.description

            if (!it.isNewPackage) {
                upgradeButton.isClickable = false
                upgradeButton.titleColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                upgradeButton.title = buttonTitle.ifBlank { getString(R.string.device_upgrade_button_no_update, it.versionName) }
            } else {
                upgradeButton.isClickable = true
                upgradeButton.titleColor = ResourceManager.color(AppColor.MAIN_THEME)
                upgradeButton.title = buttonTitle.ifBlank { getString(R.string.device_upgrade_button_update, "v${it.versionName}") }
            }
            // The hint text depends only on the stored device type, not on the loaded version.
            if (AppRepository.ChildRepository.deviceType() == DeviceType.LUKABABY.type) {
                updateHint.text = string(R.string.device_upgrade_hint_device_upgrade_hint_lukababy)
            } else {
                updateHint.text = string(R.string.device_upgrade_hint_device_upgrade_hint_luka)
            }
        } }
    }

    /**
     * Runs at construction, so the widget fields are set before loadData or any presenter callback
     * can touch them.
     */
    init {
        generateView {
            scrollView {
                verticalLayout {
                    // 版本信息
                    verticalLayout {
                        lparams(width = matchParent, height = wrapContent) {
                            this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            topMargin = dip(26)
                        }
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        view {
                            backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                        }.lparams(width = matchParent, height = dip(1))
                        relativeLayout {
                            lparams {
                                width = matchParent
                            }
                            // 头像
                            lukaImage = imageView {
                                id = View.generateViewId()
                                setImageDrawable(ResourceManager.icon(IconString.ICON_DEVICE_UPDATE_AVATAR))
                            }.lparams(width = dip(100), height = dip(87)) {
                                topMargin = dip(20)
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            }
                            // 版本信息
                            version = textView {
                                id = View.generateViewId()
                                textSize = TextSizes.mediumTextSize
                                textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                            }.lparams {
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                                addRule(RelativeLayout.BELOW, lukaImage.id)
                                topMargin = dip(17)
                            }
                        }
                        // The description view comes from an inflated layout rather than a builder
                        // call, so its look is set in that layout.
                        expandableTextView = include<ExpandableTextView>(R.layout.expandable_textview)
                        view {
                            backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                        }.lparams(width = matchParent, height = dip(1))
                    }

                    // 更新按钮
                    upgradeButton = customView<BaseSettingButton> {
                        lparams {
                            topMargin = dip(24)
                        }
                        // The button starts disabled with the animated loading icon until a
                        // version is bound.
                        isClickable = false
                        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        titleColor = ResourceManager.color(AppColor.MAIN_THEME)
                        leftIconRes = R.drawable.wifi_loading
                        ivLeftIcon.show()
                        (ivLeftIcon.drawable as AnimationDrawable).start()

                        setOnClickListener {
                            // Without a network the press only shows a toast and leaves the button
                            // as it is.
                            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                                ToastUtils.show(string(R.string.global_common_network_unavailable))
                                return@setOnClickListener
                            }

                            // If there is no current device, the press does nothing.
                            AppRepository.ChildRepository.currentDevice()?.let {
                                this.ivLeftIcon.hide()
                                // 绑定发送消息的回调
                                ImManager.BindMessageManager.upgradeFirmware(it.accid, object: NimMessenger.Callback {
                                    override fun onSendFailed(msg: TTMessage, code: Int, message: String) {
                                        if (!viewDestroyed) {
                                            bindVersionInfo(string(R.string.device_upgrade_button_upgrade_failed))
                                        }
                                    }

                                    override fun onReceipt(receipt: TTMessage) {
                                        // Receipts that do not answer a message are ignored.
                                        if (receipt.respToId.isBlank()) return
                                        // The receipt's JSON value is parsed, and only an error
                                        // result changes the UI: a toast is shown and the button
                                        // goes back to its default title for the stored version.
                                        val rc = JsonUtils.gson.fromJson(receipt.value, Receipt::class.java)
                                        // 升级失败, 返回原始内容
                                        if (rc.isErrorOccurred) {
                                            ToastUtils.show(ImManager.BindMessageManager.message(true))
                                            bindVersionInfo()
                                        }
                                    }
                                })

                                // The button stays locked in the updating state; only the failure
                                // paths above restore it, through bindVersionInfo.
                                this.isClickable = false
                                this.title = string(R.string.device_upgrade_button_updating)
                                deviceVersion?.let {
                                    // The event carries the current device's udid, or an empty
                                    // string when there is no current device.
                                    AnalysisTracker.track(AnalysisEventPool.DeviceUpgrade,
                                        Pair(AnalysisTracker.udidKey(), AppRepository.ChildRepository.currentDevice()?.udid ?: ""))
                                }
                            }
                        }
                        // Setting a click listener makes the view clickable again, so the disabled
                        // state is restored here.
                        isClickable = false
                    }

                    // 固件更新提示
                    updateHint = textView {
                        // The 50dp bottom margin leaves space below the hint at the end of the
                        // scroll view.
                        lparams(width = matchParent) {
                            leftMargin = dip(14)
                            rightMargin = dip(14)
                            topMargin = dip(15)
                            bottomMargin = dip(50)
                        }
                        setLineSpacing(dip(10).toFloat(), 1.0f)
                        textSize = TextSizes.secondary()
                        textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.SIMILAR_BLACK), 0.7f)
                        gravity = Gravity.LEFT
                    }
                }
            }
        }
    }

    /**
     * Replaces the presenter built in the field initializer, so later lifecycle calls go to the
     * new one.
     */
    override fun setPresenter(p: DeviceUpgradeContract.Presenter) {
        this.presenter = p
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // On the first load deviceVersion is still null and this bind does nothing; on a reload it
        // redraws the last loaded version while the request runs.
        super.loadData()
        bindVersionInfo()
        // With no current device, an empty id is passed to the presenter.
        val deviceId = AppRepository.ChildRepository.currentDevice()?.id ?: ""
        presenter.loadVersion(deviceId)
    }

    override fun onResume() {
        super.onResume()
        // The presenter runs only while the fragment is resumed and is stopped again in onPause.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onRetry() {
        // A retry repeats the normal reload, which leads back to loadData.
        reload()
    }

    override fun onVersionLoaded(deviceVersion: DeviceVersionEntity) {
        // The version is stored before binding, because bindVersionInfo reads the field and not
        // the parameter.
        this.deviceVersion = deviceVersion
        bindVersionInfo()
        hideLoading()
        // The host activity's own intent is reused as its result, carrying whether a new package
        // exists under the DeviceManageActivity key, so the caller can tell whether an update is
        // available.
        activity?.let {
            val intent = it.intent
            intent.putExtra(DeviceManageActivity.newPackageKey, deviceVersion.isNewPackage)
            it.setResult(DeviceManageActivity.resultCode, intent)
        }
    }

    override fun onLoadError(error: ErrorEntity) {
        // On failure the loading state is cleared and the error text is shown; deviceVersion keeps
        // whatever was loaded before.
        hideLoading()
        ToastUtils.show(error.message)
    }
}
