/*
 * Builds KsMembershipViewModel from the stored robot id and the host activity's Application,
 * whatever ViewModel class is requested.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.presenter.KsMembershipViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.PreferenceStore

class KsMembershipViewModelFactory(private val fragment: KsMembershipFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is read only when no ViewModel is stored yet, so a retained instance keeps its
        // original id.
        val robotId = PreferenceStore.instance.robotId
        val app = fragment.requireActivity().application
        return KsMembershipViewModel(robotId, app) as T
    }
}
