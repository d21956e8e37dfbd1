/*
 * Shows the detail screen for the group named by bookGroupId and serves as the view that
 * DalteNixDetailPresenter reports back to. loadData shows a loading state, subscribes the
 * presenter and requests the group. The presenter then calls the view methods below, which store
 * the group in currentGroup, bind it to DalteNixDetailLayout, show toasts or open other screens.
 * The layout and presenter are created lazily and share this fragment: the layout gets the
 * presenter, and the presenter gets this fragment as its view. The presenter subscribes in
 * loadData and onResume, unsubscribes in onStop, and detaches in onDestroy.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceType
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.activity.DalteNixCategoryActivity
import ai.ling.luka.app.page.activity.PreviewBookActivity
import ai.ling.luka.app.page.activity.UserGenerateBookComplianceVoiceActivity
import ai.ling.luka.app.page.layout.DalteNixDetailLayout
import ai.ling.luka.app.presenter.DalteNixDetailPresenter
import ai.ling.luka.app.presenter.contract.DalteNixGroupDetailView
import ai.ling.luka.app.view.ToastUtils

import analytics.AnalysisManager

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity

class DalteNixDetailFragment : BaseFragment(), DalteNixGroupDetailView {

    /**
     * Built on first access, which also creates the presenter. setBookId reads bookGroupId only at
     * that moment, so bookGroupId must be set before the layout is first used; later changes are
     * not passed to the layout here.
     */
    private val layout: DalteNixDetailLayout by lazy {
        DalteNixDetailLayout(
            this,
            childFragmentManager,
            presenter
        ).apply {
            setBookId(bookGroupId)
            // A tag click points the layout at the shown group's current book, or at an empty id
            // before any group has loaded. It then logs the category click and opens the category
            // screen with the tag's id and name.
            setOnTagClick {
                setBookId(currentGroup?.currentDalteNix?.bookId ?: "")
                val bookName = currentGroup?.currentDalteNix?.bookName ?: ""
                AnalysisManager.logEvent(AnalysisEventPool2.DalteNixDetailCategoryClick)
                this@DalteNixDetailFragment.activity?.startActivity<DalteNixCategoryActivity>(
                    "picture_book_category_id" to it.id,
                    "picture_book_category_name" to it.name
                )
            }
        }
    }

    private val presenter: DalteNixDetailPresenter by lazy {
        DalteNixDetailPresenter(this)
    }

    var bookGroupId: String = ""

    /**
     * Last group received from the presenter and null until the first load. While it is null,
     * showGroupDeleted opens nothing and tag clicks use an empty book id.
     */
    private var currentGroup: DalteNixGroup? = null

    init {
        generateView {
            context?.also {
                addView(
                    layout.createView(it),
                    ViewGroup.LayoutParams(
                        matchParent,
                        matchParent
                    )
                )
            }
        }
    }

    override fun loadData() {
        super.loadData()

        // Loading stays visible until one of these hides it: showGroup, showGroupUpdate, a play
        // failure that carries a group, or hideHint.
        showLoading()

        presenter.subscribe()
        presenter.fetchBookGroupDetail(bookGroupId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 10001 reloads the group; a cancelled result or any
        // other request leaves the screen as it is.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            presenter.fetchBookGroupDetail(bookGroupId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    /**
     * When the presenter sends a replacement group, the screen rebinds to it and closes the voice
     * dialog. The failure toast appears whether or not a group came with it, and errorCode is not
     * read.
     */
    override fun changeDevicePlayVoiceFailed(errorCode: Int, newBookGroup: DalteNixGroup?) {
        newBookGroup?.let {
            hideLoading()
            currentGroup = it
            layout.bindDalteNixGroup(it)
            layout.dismissVoiceDialog()
        }
        ToastUtils.showDefault(getAppString(R.string.picture_book_detail_play_voice_failed))
    }

    override fun showGroupDeleted() {
        currentGroup?.also {
            activity?.startActivity<UserGenerateBookComplianceVoiceActivity>(
                "key_user_generate_book_voice_type" to UserGenerateBookVoiceType.OFFICIAL,
                "picture_book_id" to it.currentDalteNix.bookId
            )
        }
    }

    override fun showGroupRemoved() {
        ToastUtils.showDefault(getAppString(R.string.picture_book_detail_remove_book_hint))
    }

    /**
     * Returns the layout to its favorite state and shows the given message, or a network error
     * text when the message is blank or only whitespace.
     */
    override fun showPlayVoiceError(error: String) {
        layout.showFavoriteState()
        if (error.isBlank()) {
            ToastUtils.showDefault(getAppString(R.string.network_error))
        } else {
            ToastUtils.showDefault(error)
        }
    }

    override fun showGroupError(error: String) {
        layout.showUnfavoriteState()
        if (error.isBlank()) {
            ToastUtils.showDefault(getAppString(R.string.picture_book_detail_add_book_hint))
        } else {
            ToastUtils.showDefault(error)
        }
    }

    override fun showGroup(dalteNixGroup: DalteNixGroup) {
        currentGroup = dalteNixGroup
        hideLoading()
        layout.bindDalteNixGroup(dalteNixGroup)
    }

    /**
     * The toast depends on the newly selected voice. An official voice with follow-read support
     * gets the change hint, and any other voice gets the no-use hint. For example, an
     * OfficialDalteNixVoice with isFollowReadSupported false takes the second branch.
     */
    override fun showGroupUpdate(dalteNixGroup: DalteNixGroup) {
        val currentVoice = dalteNixGroup.currentDalteNix.currentMode.currentVoice
        if (currentVoice is OfficialDalteNixVoice &&
            currentVoice.isFollowReadSupported
        ) {
            ToastUtils.showDefault(requireActivity().getContextString(R.string.picture_book_detail_change_voice_hint))
        } else {
            ToastUtils.showDefault(getAppString(R.string.picture_book_detail_change_voice_no_use_hint))
        }
        currentGroup = dalteNixGroup
        hideLoading()
        layout.bindDalteNixGroup(dalteNixGroup)
        layout.dismissVoiceDialog()
    }

    override fun showGroupLoading() {
        ToastUtils.showDefault(getAppString(R.string.picture_book_detail_loading_book))
    }

    override fun showGroupEmpty() {
        startActivity<InputPhoneNumberActivity>()
    }

    override fun setGroupSelected(selected: Boolean) {
        layout.setBookshelfSelected(selected)
    }

    override fun setGroupEnabled(enable: Boolean) {
        layout.setBookshelfEnabled(enable)
    }

    /**
     * Marks the item unfavorite and reports RESULT_OK to the host activity. showGroupRetry does
     * the reverse with RESULT_CANCELED, so whichever of the two runs last decides the result the
     * caller receives.
     */
    override fun hideGroupLoading() {
        layout.markUnfavorite()
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun showGroupRetry() {
        layout.markFavorite()
        requireActivity().setResult(Activity.RESULT_CANCELED)
    }

    override fun showGroupClear() {
        startActivity<ChooseSkuModelActivity>()
    }

    override fun showGroupSaveError(errorMsg: String) {
        ToastUtils.showDefault(errorMsg)
    }

    /**
     * extraHint is ignored; only the generic loading state is shown.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /**
     * Opens the preview screen with bookGroupId under the extra key of the same name.
     * requireContext throws if the fragment is not attached.
     */
    fun openPreview() {
        val intent = Intent().apply {
            setClass(requireContext(), PreviewBookActivity::class.java)
            putExtra("bookGroupId", bookGroupId)
        }
        startActivity(intent)
    }

}
