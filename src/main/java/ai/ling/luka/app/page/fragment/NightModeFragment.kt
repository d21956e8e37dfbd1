/*
 * Shows a night-mode settings layout, sends the chosen setting to the device through
 * MessageManager, and closes itself once the outcome is known. saveNightMode checks the layout,
 * builds a NightMode and sends it with NightModeMessageListener. A normal receipt records an
 * analytics event and passes the NightMode to the presenter. An updating-status receipt, a send
 * error, showError and onNightModeChanged all end in exitPage. One lazily built dialog is shared
 * by the switch and help clicks, and each click sets it up again before showing it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.page.activity.NightModeActivity
import ai.ling.luka.app.page.layout.NightModeLayout
import ai.ling.luka.app.presenter.NightModePresenter
import ai.ling.luka.app.presenter.contract.NightModeSettingView
import ai.ling.luka.app.presenter.contract.NightModeSettingContract
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.setNightMode
import analytics.AnalysisManager
import app.settings.PreferenceStore
import ai.ling.messenger.ReceiptParser
import android.view.Gravity
import android.view.ViewGroup
import java.lang.ref.WeakReference
import org.jetbrains.anko.matchParent

class NightModeFragment : BaseFragment(), NightModeSettingView {

    companion object

    @set:JvmName("assignPresenter")
    private var presenter: NightModeSettingContract? = null

    /**
     * Created on first use and then reused, so any setting one click leaves on it stays until
     * another click changes it.
     */
    private val dialog by lazy {
        CenterCommonDialog().apply {
            setContentGravity(Gravity.START)
            setTitle(getAppString(R.string.night_mode_exit_dialog_title))
            setContent(getAppString(R.string.night_mode_exit_dialog_content))
        }
    }
    private val layout by lazy {
        NightModeLayout().apply nightModeLayout@{
            onSwitchClick = {
                if (this.isNightModeOn().not()) {
                    dialog.apply {
                        this.setShowConfirm(true)
                        this.setShowCancel(true)
                        this.setConfirmText(this@nightModeLayout.getAppString(R.string.dialog_ok))
                        this.setCancelText(this@nightModeLayout.getAppString(R.string.general_cancel))
                        this.setOnConfirmClick {
                            // The state is read again when confirm is pressed, so the flip is
                            // based on the switch at that moment, not when the dialog opened.
                            this@nightModeLayout.applySwitchState(this@nightModeLayout.isNightModeOn().not())
                        }
                        this.setOnCancelClick {

                        }
                    }.showDialog(requireFragmentManager())
                } else {
                    this.applySwitchState(this.isNightModeOn().not())
                }
            }
            // The same dialog serves as a notice: confirm is hidden, cancel is relabelled, and any
            // confirm handler left by the switch click is replaced with a no-op.
            onHelpClick = {
                dialog.apply {
                    this.setShowConfirm(false)
                    this.setCancelText(this@nightModeLayout.getAppString(R.string.dialog_i_know))
                    this.setOnConfirmClick {

                    }
                }.showDialog(requireFragmentManager())
            }
        }
    }
    /**
     * Kept in a field so that clearing it in onDestroy stops saveNightMode from sending.
     */
    private var messageListener: MessageCallback? = NightModeMessageListener(this)

    /**
     * The block calls requireContext, so it must run only while the fragment is attached.
     */
    init {
        generateView {
            addView(layout.createView(requireContext().applicationContext),
                    ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    class NightModeMessageListener(fragment: NightModeFragment) : MessageCallback {

        /**
         * Held weakly so a pending send does not keep the fragment alive; every use checks for
         * null and does nothing once it is gone.
         */
        private val fragmentRef = WeakReference(fragment)

        override fun onReceipt(receipt: MessageWrapperModel) {
            ReceiptParser.parse(receipt)?.let {
                // The device reports it is updating, so the setting is dropped and the page
                // closes.
                if (it.status == MessengerDefines.MessageCode.Updating.code) {
                    ToastUtils.show(getAppString(R.string.device_doing_ota_hint))
                    fragmentRef.get()?.exitPage()
                } else {
                    // The NightMode is rebuilt from the current layout rather than taken from the
                    // receipt, then tracked and passed to the presenter.
                    fragmentRef.get()?.layout?.buildNightMode()?.let {
                        AnalysisManager.trackEvent(AnalysisEventPool2.NightModeAction,
                                AnalysisManager.keyOpenNightMode to it.openNightMode,
                                AnalysisManager.keyNightModeStart to it.nightModeStart,
                                AnalysisManager.keyNightModeEnd to it.nightModeEnd)
                        fragmentRef.get()?.dispatchNightMode(it)
                    }
                }
            }
        }

        /**
         * Any send failure shows a toast and closes the page.
         */
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            ToastUtils.show(getAppString(R.string.set_night_mode_failed))
            fragmentRef.get()?.exitPage()
        }
    }

    private fun dispatchNightMode(nightMode: NightMode) {
        presenter?.applyNightMode(nightMode)
    }

    override fun subscribePresenter() {
        presenter?.subscribe()
    }

    override fun setPresenter(presenter: NightModeSettingContract) {
        this.presenter = presenter
    }

    override fun showError(error: String) {
        ToastUtils.show(error)
        exitPage()
    }

    override fun onNightModeChanged() {
        exitPage()
    }

    /**
     * Pops this fragment and also finishes the host when it is a NightModeActivity.
     */
    private fun exitPage() {
        parentFragmentManager.popBackStack()
        (activity as? NightModeActivity)?.finish()
    }

    fun saveNightMode() {
        // An invalid setting sends nothing and simply closes the page.
        if (layout.isValidSetting()) {
            showLoading()
            val newNightMode = layout.buildNightMode()
            messageListener?.let {
                MessageManager.sender.setNightMode(
                        PreferenceStore.instance.deviceAccid,
                        newNightMode.openNightMode,
                        newNightMode.nightModeStart,
                        newNightMode.nightModeEnd,
                        it)
            }
        } else {
            exitPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, later saveNightMode calls skip the send; the presenter is torn down only
        // when it is a NightModePresenter.
        messageListener = null
        (presenter as? NightModePresenter)?.onDestroy()
    }
}
