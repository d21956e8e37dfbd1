/*
 * Shows a paged membership list by feeding the LiveData streams of KsMembershipViewModel into
 * KsMembershipLayout. In start() it observes the loading, error, refreshed-page, next-page and
 * last-page streams, then asks the ViewModel for its first page. A refreshed page replaces the
 * list, each later page is appended, and the last-page flag drives the no-more state.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.layout.KsMembershipLayout
import ai.ling.luka.app.presenter.KsMembershipViewModel
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import org.jetbrains.anko.matchParent

class KsMembershipFragment : BaseFragment() {

    private val viewModelFactory by lazy {
        KsMembershipViewModelFactory(this)
    }
    /**
     * The ViewModel is created on first access through the factory above and scoped to this
     * fragment, so the same instance survives configuration changes.
     */
    private val membershipViewModel by viewModels<KsMembershipViewModel> { viewModelFactory }

    private val layout by lazy { KsMembershipLayout(membershipViewModel) }

    init {
        setContentView {
            addView(
                layout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
        }
    }

    override fun start() {
        super.start()
        // These observers are tied to the view lifecycle and are removed when the fragment's view
        // is destroyed.
        membershipViewModel.loadingState().observe(viewLifecycleOwner, Observer {
            if (it)
                showLoading()
            else hideLoading()
        })
        membershipViewModel.errorState().observe(viewLifecycleOwner, Observer {
            ToastUtils.showDefault(it.message)
        })
        membershipViewModel.getRefreshData().observe(viewLifecycleOwner, Observer {
            layout.replaceMemberships(it)
        })
        membershipViewModel.getMoreData().observe(viewLifecycleOwner, Observer {
            layout.appendMemberships(it)
        })
        membershipViewModel.getLastPageData().observe(viewLifecycleOwner, Observer {
            layout.setNoMore(it)
        })

        layout.finishLoading()

        membershipViewModel.refresh()
    }
}
