/*
 * Shows and edits a device's light settings (brightness, on/off state and a timed turn-off) and
 * sends edits to the device over the messenger. The layout variant is chosen once from the stored
 * SKU. setPresenter must run before onFragmentShown; that method subscribes and loads, and the
 * presenter answers through showLightSettings. submitSettings reads the layout and sends one
 * setLightStatus message with a listener that holds the fragment only weakly. A success receipt
 * shows a toast, records analytics and passes the values to the presenter; a send error shows a
 * toast and closes the host activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.page.activity.DeviceLightSettingActivity
import ai.ling.luka.app.page.layout.DeviceLightSettingLayout
import ai.ling.luka.app.presenter.DeviceLightPresenter
import ai.ling.luka.app.presenter.contract.LightSettingsPresenterView
import ai.ling.luka.app.presenter.contract.LightSettingsView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.setLightStatus
import analytics.AnalysisManager
import app.settings.PreferenceStore
import ai.ling.messenger.ReceiptParser

import android.view.ViewGroup

import org.jetbrains.anko.matchParent

import java.lang.ref.WeakReference

class DeviceLightSettingFragment : BaseFragment(), LightSettingsPresenterView {
    /**
     * Read once when the fragment is constructed; later changes to the stored SKU do not reach
     * this fragment.
     */
    private val skuModel: SkuModel = PreferenceStore.instance.sku
    private var presenter: LightSettingsView? = null
    /**
     * Built on first use; the flag picks the LUKAMINI variant of the layout.
     */
    private val layout by lazy { DeviceLightSettingLayout(skuModel == SkuModel.LUKAMINI) }

    /**
     * Reached only from the success branch of the receipt listener; without a presenter nothing is
     * pushed.
     */
    private fun pushLightSettings(
        lightBrightness: DeviceLightBrightness,
        turnOffLight: DeviceLightTurnOffSettings
    ) {
        presenter?.updateLightSettings(lightBrightness, turnOffLight)
    }

    init {
        setContentView {
            addView(
                layout.createView(requireContext()),
                ViewGroup.LayoutParams(
                    matchParent,
                    matchParent
                )
            )
        }
    }

    /**
     * Presenter callback after loadLightSettings; it overwrites whatever the layout currently
     * shows.
     */
    override fun showLightSettings(
        lightBrightnessSettings: DeviceLightBrightness,
        lightTurnOffSettings: DeviceLightTurnOffSettings
    ) {
        layout.applyLightSettings(lightBrightnessSettings, lightTurnOffSettings)
    }

    /**
     * Until this runs, every presenter?. call in the fragment is skipped.
     */
    override fun setPresenter(presenter: LightSettingsView) {
        this.presenter = presenter
    }

    /**
     * Each call subscribes and reloads, so the layout is refreshed from the presenter whenever the
     * fragment is shown.
     */
    override fun onFragmentShown() {
        presenter?.subscribe()
        presenter?.loadLightSettings()
    }

    override fun showLoading() {
        stopHostActivity()
    }

    /**
     * The error text is shown to the user before the host closes.
     */
    override fun showError(error: String) {
        ToastUtils.show(error)
        stopHostActivity()
    }
    /**
     * The fragment holds the listener strongly, while the listener holds the fragment only weakly.
     */
    private var messageListener: MessageCallback? =
        LightSettingMessageListener(this)

    override fun onDestroy() {
        super.onDestroy()
        // The listener is dropped before the presenter is destroyed, so any later submitSettings
        // call sends nothing.
        messageListener = null
        (presenter as? DeviceLightPresenter)?.onDestroy()
    }

    /**
     * Common exit path: hides the loading dialog, then finishes the host only if it is a
     * DeviceLightSettingActivity.
     */
    private fun stopHostActivity() {
        hideLoading()
        (activity as? DeviceLightSettingActivity)?.finish()
    }

    /**
     * With no edits the host closes and no message is sent. Otherwise the loading dialog stays up
     * until the listener gets a receipt or an error.
     */
    fun submitSettings() {
        if (layout.hasChanges()) {
            showLoadingDialog()
            val brightnessSettings = layout.getBrightnessSettings()
            val turnOffLightSettings = layout.getTurnOffSettings()
            // Arguments go in this order: device accid, opened, timer flag, brightness, turn-off
            // time, turn-on time.
            messageListener?.let { listener ->
                MessageManager.sender.setLightStatus (
                    PreferenceStore.instance.deviceAccid,
                    brightnessSettings.opened,
                    turnOffLightSettings.isTurnOnTimerLight,
                    brightnessSettings.brightness,
                    turnOffLightSettings.turnOffLightTime,
                    turnOffLightSettings.turnOnLightTime,
                    listener
                )
            }
        }else {
            stopHostActivity()
        }
    }

    /**
     * Declared as a nested rather than inner class and holds a WeakReference, so a pending reply
     * does not keep the fragment reachable.
     */
    class LightSettingMessageListener(
        fragment: DeviceLightSettingFragment
    ) : MessageCallback {
        private val fragmentRef = WeakReference(fragment)
        override fun onReceipt(receipt: MessageWrapperModel) {
            // If the fragment has already been collected, the receipt is dropped.
            val fragment = fragmentRef.get()
            if (fragment != null) {
                val layout = fragment.layout
                if (layout != null) {
                    // A receipt that ReceiptParser maps to null, or whose status differs from the
                    // Success code, leads to no action here.
                    val holder = ReceiptParser.parse(receipt)
                    if (holder != null) {
                        if (holder.status == MessengerDefines.MessageCode.Success.code) {
                            // These values are read from the layout again when the receipt
                            // arrives, not kept from the moment of submission.
                            val turnOffLightSettings = layout.getTurnOffSettings()
                            val brightnessSettings = layout.getBrightnessSettings()
                            // The timed message is used only when the light is on and the timer is
                            // enabled; turnOffLightTime fills its format placeholder. Any other
                            // combination shows the plain success text.
                            if (brightnessSettings.opened && turnOffLightSettings.isTurnOnTimerLight){
                                ToastUtils.show(
                                    String.format(
                                        getAppString(R.string.success_on_link_off_light),
                                        turnOffLightSettings.turnOffLightTime
                                    )
                                )
                            }else {
                                ToastUtils.show(
                                    getAppString(R.string.success)
                                )
                            }

                            // The brightness is recorded as the lower-cased enum name, together
                            // with the timer flag and the turn-off time.
                            AnalysisManager.track(
                                AnalysisEventPool2.DeviceControllerLightSetLightValue,
                                AnalysisManager.lightValueKey to layout.getBrightnessSettings().brightnessEnum().name.toLowerCase(),
                                AnalysisManager.isTurnKey to turnOffLightSettings.isTurnOnTimerLight,
                                AnalysisManager.actionLinkKey to turnOffLightSettings.turnOffLightTime
                            )
                            // This pushes the just-confirmed values through the presenter, which
                            // only sends them on to DeviceLightRepo.
                            fragmentRef.get()?.let { theFragment ->
                                theFragment.pushLightSettings(
                                    layout.getBrightnessSettings(),
                                    turnOffLightSettings
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Every send failure shows the same generic message, whatever the errorCode is, and then
         * closes the host if the fragment still exists.
         */
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
           ToastUtils.show(getAppString(R.string.message_send_failed))
            fragmentRef.get()?.let {
                it.stopHostActivity()
            }
        }

    }
}
