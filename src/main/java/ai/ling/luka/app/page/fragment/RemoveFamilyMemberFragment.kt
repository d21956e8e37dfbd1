/*
 * Lists family members and removes one after a confirmation dialog, acting as the view for
 * RemoveMemberPresenter. Members load on first load; the presenter subscribes on each resume and
 * is torn down on each pause, pushing the list, title, loading hints and removals back through
 * these callbacks. A remove tap stores the member and opens the dialog, and confirming sends its
 * user and family ids to the presenter.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.page.layout.RemoveFamilyMemberLayout
import ai.ling.luka.app.presenter.RemoveMemberPresenter
import ai.ling.luka.app.presenter.RobotCommandPresenter
import ai.ling.luka.app.presenter.contract.FamilyMemberSettingsView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import org.jetbrains.anko.relativeLayout

class RemoveFamilyMemberFragment : BaseFragment(),
    FamilyMemberSettingsView {

    /**
     * Member from the last remove tap, read when the dialog is confirmed; if it is still null,
     * confirming does nothing.
     */
    private var selectedMember: FamilyMember? = null

    private val presenter: RemoveMemberPresenter by lazy {
        RemoveMemberPresenter(this)
    }

    private val deviceConfigChangedPresenter: RobotCommandPresenter by lazy {
        RobotCommandPresenter()
    }

    /**
     * Page title kept so the confirm message can embed it; it stays empty until setPageTitle runs.
     */
    private var title: String = ""

    private val removeMemberConfirmDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            title = getAppString(R.string.are_you_sure)
            cancelText = getAppString(R.string.cancel)
            confirmText = getAppString(R.string.confirm)
            setOnConfirmClick {
                selectedMember?.let {
                    presenter.removeMember(it.userId, it.familyId)
                }
            }
        }
    }

    private val layout: RemoveFamilyMemberLayout by lazy {
        RemoveFamilyMemberLayout(presenter).apply {
            // The message takes three values in order: the fragment's page title, the member as
            // identity(phone), and the layout's own title.
            onRemoveClick = {
                selectedMember = it
                removeMemberConfirmDialog.content =
                    String.format(
                        getAppString(R.string.are_you_sure_to_remove_member),
                        this@RemoveFamilyMemberFragment.title,
                        "${it.identity}(${it.phoneNumber})",
                        this.title
                    )
                removeMemberConfirmDialog.show(fragmentManager)
            }
        }
    }

    init {
        generateView {
            relativeLayout {
                addView(layout.createView(context))
            }
        }
    }

    /**
     * The hint text is ignored and only the loading indicator is shown.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        presenter.loadMembers()
        deviceConfigChangedPresenter.subscribe()
    }

    override fun showMemberEmpty() {
        ToastUtils.showDefault(getAppString(R.string.no_member_now))
    }

    override fun setPageTitle(title: String) {
        this.title = title
        layout.setTitle(title)
    }

    /**
     * Called once a removal is reported: the row is dropped by user id and a command for that user
     * is queued.
     */
    override fun showMemberDetail(userId: String) {
        layout.removeFamilyMember(userId)
        deviceConfigChangedPresenter.queueUserQuitQuavoVex(userId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        deviceConfigChangedPresenter.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun showMemberList(familyMembers: List<FamilyMember>) {
        layout.showFamilyMembers(familyMembers)
    }

    override fun hideHint() {
        hideLoading()
    }
}
