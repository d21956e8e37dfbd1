/*
 * Lets the user turn personalized service on or off. A switch click asks the activity-scoped
 * PrivacySettingViewModel for the opposite of the current flag. The observed result then decides
 * whether the local flag, the stored preference and the switch all change. A loading indicator
 * covers each request, from the click until a result arrives.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.layout.PrivacySettingLayout
import ai.ling.luka.app.presenter.PrivacySettingViewModel
import ai.ling.luka.app.view.ToastUtils
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.settings.PreferenceStore
import org.jetbrains.anko.matchParent

/**
 * ClassName:      PrivacySettingFragment
 * Description:     隐私
 */
class PrivacySettingFragment : BaseFragment() {
    private val viewModel by activityViewModels<PrivacySettingViewModel>()
    /**
     * Read once when the fragment is constructed; after that it changes only on a successful
     * result.
     */
    private var privacyAgreed: Boolean =  PreferenceStore.instance.isPersonalizedServiceEnabled()

    private val layout: PrivacySettingLayout by lazy {
        PrivacySettingLayout().apply {
            onSwitchViewClick = {
                togglePrivacy()
            }
        }
    }

    init {

        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    private fun togglePrivacy() {
        showLoading()
        // Sends the negation of the flag, e.g. true requests false; the flag itself waits for a
        // success in the observer.
        viewModel.updateIndividuationStatus(!privacyAgreed)
    }
    private fun bindObserver() = viewModel.getIndividuationStatus().
    observe(this) { sendResult->
        hideLoading()
        // On failure the flag, preference and switch are left as they were.
        if(!sendResult) {
            ToastUtils.showDefault(getAppString(R.string.set_fail))
            return@observe
        }
        // xor true negates the flag, so true becomes false; each success applies exactly one
        // toggle.
        privacyAgreed = privacyAgreed xor true

        PreferenceStore.instance.setPersonalizedService(privacyAgreed)
        layout.turnOn = privacyAgreed
    }


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so the observer is registered once per instance in
        // onCreate.
        bindObserver()
    }
}
