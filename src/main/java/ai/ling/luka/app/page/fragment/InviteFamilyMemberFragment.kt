/*
 * Runs the invite-by-phone step: InviteFamilyMemberLayout holds the input and candidate views, and
 * FamilyInvitePresenter does the lookups and reports through the UserInfoView callbacks. On start
 * a bottom bar from the layout is added to the host activity, the family list is requested and the
 * phone field is focused. Tapping invite on a found candidate opens a role list, and picking a
 * role sends the invite. Several callbacks stand for invite outcomes rather than what their names
 * say, so the loading dialog is reached through showHint and hideHint instead.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.CandidateInfo
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.page.activity.InviteFamilyMemberActivity
import ai.ling.luka.app.page.layout.InviteFamilyMemberLayout
import ai.ling.luka.app.presenter.FamilyInvitePresenter
import ai.ling.luka.app.presenter.contract.UserInfoView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import org.jetbrains.anko.matchParent

/**
 * 按手机号邀请家庭成员：查找用户，选择其角色后发出邀请；也可从通讯录选号码
 */
class InviteFamilyMemberFragment : BaseFragment(), UserInfoView {

    /**
     * Exposed through getPresenter; subscribed in start and unsubscribed in onDestroy.
     */
    private val presenter = FamilyInvitePresenter(this)

    private val layout by lazy {
        InviteFamilyMemberLayout(this).apply {
            onInviteClick = { candidate -> chooseRoleAndInvite(candidate) }
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    fun getPresenter() = presenter

    override fun start() {
        super.start()
        (activity as? InviteFamilyMemberActivity)?.getBottomLayout()?.addView(layout.createBottomView(requireContext()))
        presenter.subscribe()
        presenter.showFamilyList()
        layout.focusPhoneInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    /**
     * 从通讯录选一个号码填入输入框
     */
    fun openContacts() {
        // Picks from phone number rows, so the returned URI points at a single number.
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != REQUEST_CONTACT || resultCode != Activity.RESULT_OK || uri == null) return
        requireContext().contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
            if (it.moveToFirst()) {
                // Keeps digits only, so "+12 345-678" becomes "12345678".
                layout.setPhoneNumber(it.getString(0).filter { c -> c.isDigit() })
            }
        }
    }

    /**
     * Shows localized role names but sends the chosen role's name, matched by list index.
     */
    private fun chooseRoleAndInvite(candidate: CandidateInfo) {
        val roles = presenter.getRoleList()
        AlertDialog.Builder(requireContext())
            .setTitle(getAppString(R.string.ai_ling_luka_invite_join_dialog_title))
            .setItems(roles.map { it.localizedName }.toTypedArray()) { _, which ->
                presenter.updateMemberRole(candidate.userId, candidate.targetFamilyId, roles[which].name)
            }
            .show()
    }

    /**
     * Mapped to the base loading dialog because showLoading is used for the unregistered hint
     * below.
     */
    override fun showHint(extraHint: String) = super.showLoading()

    override fun hideHint() = super.hideLoading()

    override fun showChild(childInfo: ChildInfo) = layout.bindChildInfo(childInfo)

    override fun showCandidate(userInfo: CandidateInfo) = layout.showCandidateInfo(userInfo)

    /** 邀请已发出 */
    override fun showEmpty() {
        ToastUtils.showDefault(getAppString(R.string.invitation_sent))
        // Asks the presenter to refresh account info before the screen closes.
        presenter.refreshAccountInfo()
        activity?.finish()
    }

    /** 该号码未注册 */
    override fun showLoading() = layout.showUnregisteredHint()

    /** 家庭成员已满 */
    override fun showRefreshing() {
        CenterCommonDialog().apply {
            title = this@InviteFamilyMemberFragment.getAppString(R.string.ai_ling_luka_invite_join_dialog_family_member_reach_limit_title)
            content = this@InviteFamilyMemberFragment.getAppString(R.string.ai_ling_luka_invite_join_dialog_family_member_reach_limit_content)
            setShowCancel(false)
            confirmText = this@InviteFamilyMemberFragment.getAppString(R.string.ai_ling_luka_invite_join_dialog_family_member_reach_limit_confirm)
        }.show(childFragmentManager, "invite_member_limit")
    }

    /** 邀请失败 */
    override fun showSuccess() = ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_invite_join_error_invite_failed))

    /** 对方加入的家庭数已达上限 */
    override fun showFailure() = ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_invite_join_error_target_family_number_reach_limit))

    companion object {
        // Request code matched in onActivityResult to the contact pick.
        private const val REQUEST_CONTACT = 4101
    }
}
