/*
 * Lists ways to earn Luka coins and handles a tap on each item in one of three ways: it opens the
 * item's route, shows an info dialog, or asks the presenter to claim the coins. The presenter's
 * list data is observed on every resume and pushed into the layout. Each claim result is observed
 * separately and updates only the tapped item. Loading, success and error states of both streams
 * drive the shared loading view and toasts.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinData
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithAction
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.EarnLukaCoinListLayout
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.LukaCoinPresenter
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.view.Gravity
import android.view.ViewGroup
import org.jetbrains.anko.matchParent

class EarnLukaCoinListFragment : BaseFragment() {
    private val earnLukaCoinListLayout by lazy {
        EarnLukaCoinListLayout().apply {
            // A non-blank clickRoute wins over the dialog, and the dialog wins over claiming, so
            // an item with both a route and shouldShowDialog only navigates.
            onItemActionClick = {
                if (it.clickRoute.isNotBlank()) {
                    requireContext().startActivity(it.clickRoute)
                } else if (it.shouldShowDialog) {
                    // The dialog has only a cancel button labelled with the i_see string, and its
                    // content is start-aligned.
                    val dialog = CenterCommonDialog()
                    dialog.title = it.popupTitle
                    dialog.content = it.popupContent
                    dialog.setShowConfirm(false)
                    dialog.setContentGravity(Gravity.START)
                    dialog.cancelText = requireContext().getContextString(R.string.i_see)
                    dialog.setOnCancelClick {
                        // The popup route is followed only when it has text, so a null or blank
                        // popupClickRoute just closes the dialog.
                        if (!it.popupClickRoute.isNullOrBlank()) {
                            startActivity(dialog.requireContext(), it.popupClickRoute)
                        }
                    }
                    dialog.show(fragmentManager)
                } else if (it.clickRoute.isNullOrBlank()) {
                    // This branch is reached when the item has no usable route and no dialog to
                    // show, so the tap is taken as a coin claim.
                    val data = lukaCoinPresenter.earnLukaCoin(it)
                    data.observe(viewLifecycleOwner) { resource ->
                        if (resource.data == null && resource !is Resource.Error) {
                            showLoadingView()
                        } else {
                            hideLoadingView()
                            if (resource.data != null) {
                                // Only the tapped item is refreshed with the returned data, and
                                // the rest of the list is left as it is.
                                this@apply.updateItem(resource.data as EarnLukaCoinData)
                                // The toast is skipped when the result sets shouldShowDialog; when
                                // it is shown, a blank resultMessage falls back to the
                                // earn_coin_gain_success string.
                                if (resource.data is EarnLukaCoinWithAction && !(resource.data as EarnLukaCoinWithAction).shouldShowDialog) {
                                    ToastUtils.show((resource.data as EarnLukaCoinWithAction).resultMessage.ifBlank {
                                        requireActivity().getContextString(R.string.earn_coin_gain_success)
                                    })
                                }
                            } else {
                                ToastUtils.show(resource.message)
                            }
                        }
                    }
                }
            }
        }
    }
    private val lukaCoinPresenter by lazy {
        LukaCoinPresenter()
    }

    init {
        generateView {
            addView(earnLukaCoinListLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun onResume() {
        super.onResume()
        // Old observers tied to viewLifecycleOwner are cleared first, so that repeated resumes do
        // not stack observers and handle each update several times.
        if (lukaCoinPresenter.getEarnLukaCoinData().hasObservers()) {
            lukaCoinPresenter.getEarnLukaCoinData().removeObservers(viewLifecycleOwner)
        }
        lukaCoinPresenter.getEarnLukaCoinData().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> showLoadingView()
                is Resource.Success -> {
                    hideLoadingView()
                    it.data?.let {
                        earnLukaCoinListLayout.submitData(it)
                    }
                }
                is Resource.Error -> {
                    hideLoadingView()
                    ToastUtils.show(it.message)
                }
            }
        }
    }
}
