/*
 * Runs an account deletion page whose state comes from a view model shared with the host activity.
 * The view model pushes countdown text, button state and two tip stages, which this fragment
 * passes to the layout. A button click makes the view model fire a confirm event, which opens a
 * dialog. Confirming starts the deletion under a loading indicator, and cancelling closes the
 * activity. When the delete result arrives, the fragment clears the local session, marks the
 * playing story unknown, posts a logout event and finishes the activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.event.LogOutEvent
import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.page.layout.UserDeleteLayout
import ai.ling.luka.app.presenter.UserDeleteViewModel
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.matchParent
import app.settings.PreferenceStore

class UserDeleteFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the countdown and event state are held by the activity rather
     * than by this fragment's view.
     */
    private val viewModel by activityViewModels<UserDeleteViewModel>()

    private val layout by lazy {
        UserDeleteLayout().apply {
            onUserDeleteButtonClick = {
                viewModel.onConfirmClicked()
            }
        }
    }

    private val dialog = CenterCommonDialog().apply {
        cancelText = getAppString(R.string.cancel)
        confirmText = getAppString(R.string.observance)
        content = getAppString(R.string.switch_account_dialog_remind)
        // Cancelling closes the whole hosting activity, not only the dialog.
        setOnCancelClick {
            dismiss()
            activity?.finish()
        }
        setOnConfirmClick {
            dismiss()
            // Inside apply the receiver is the dialog, so the qualifier sends this call to the
            // fragment's own loading indicator.
            this@UserDeleteFragment.showLoading()
            viewModel.deleteUser()
        }
    }

    init {
        generateView {
            addView(
                layout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
        }
    }

    override fun initPage() {
        super.initPage()
        bindObservers()
        viewModel.startFirstCountdown()
    }

    private fun bindObservers() {
        // The account is deleted: drop the local session and the playing story, then leave
        viewModel.getDeleteResultEvent().observe(viewLifecycleOwner) {
            PreferenceStore.run {
                clearAllSession()
                clearUserInfo()
            }
            hideLoading()
            PreferenceStore.userId = ""
            // peekContent reads the playing story without consuming the event and changes its id
            // in place.
            RobotManager.robotPlayerObserver.playingStory.value
                ?.peekContent
                ?.apply { id = unknownStoryId }
            LogOutEvent().post()
            this.activity?.finish()
            hideLoading()
        }
        viewModel.getFirstPromptEvent().observe(viewLifecycleOwner) {
            layout.showDefaultTip()
        }
        viewModel.getSecondPromptEvent().observe(viewLifecycleOwner) {
            layout.showHighlightedTip()
        }
        viewModel.getCountdownTextEvent().observe(viewLifecycleOwner) {
            layout.setDeleteButtonText(it)
        }
        viewModel.getButtonEnabledEvent().observe(viewLifecycleOwner) {
            layout.setDeleteButtonDisabled(it)
        }
        viewModel.getConfirmEvent().observe(viewLifecycleOwner) {
            dialog.showDialog(fragmentManager)
        }
    }
}
