/*
 * Shows the device's version information in a view built from DeviceUpgradeLayout and backed by
 * the activity-scoped DeviceControlViewModel. onLoadData first registers observers for the error
 * and deviceVersion streams, then shows loading and asks for the version of the stored robot id.
 * Either reply hides the loading state. Callers can also push a version directly through
 * showDeviceVersion. When the view is destroyed, the layout's message listener is cleared.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.push.DeviceVersion
import ai.ling.luka.app.page.layout.DeviceUpgradeLayout
import ai.ling.luka.app.presenter.DeviceControlViewModel
import ai.ling.luka.app.view.ToastUtils

import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import org.jetbrains.anko.matchParent

import app.settings.PreferenceStore

class DeviceUpgradeFragment : BaseFragment() {

    private val layout by lazy { DeviceUpgradeLayout() }
    private val viewModel by activityViewModels<DeviceControlViewModel>()

    init {
        generateView {
            context?.apply {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun onLoadData() {
        super.onLoadData()

        // Both observers hide the loading shown below. A null version is skipped but still ends
        // loading.
        viewModel.error.observe(viewLifecycleOwner) {
            hideLoading()
            ToastUtils.showDefault(it.message)
        }

        viewModel.deviceVersion.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) layout.bindVersionInfo(it)
        }

        showLoading()
        viewModel.fetchDeviceVersion(PreferenceStore.instance.robotId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily created layout belongs to the fragment and outlives its view, so its listener
        // is released here.
        layout.clearMessageListener()
    }

    /**
     * Updates the layout with a version supplied by the caller, bypassing the view model fetch.
     */
    fun showDeviceVersion(deviceVersion: DeviceVersion) {
        layout.refreshVersion(deviceVersion)
    }
}
