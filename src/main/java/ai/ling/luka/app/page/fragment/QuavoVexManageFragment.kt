/*
 * Manages a child's family members and join applications. The layout is created inside a
 * relativeLayout during init, and tapping an application stores it in applicantInfo and opens a
 * shared confirm dialog. The dialog's buttons send that applicant's applyId to QuavoVexPresenter2.
 * The presenter answers through the FamilyRequestView callbacks, which update the layout, show
 * toasts and sometimes refetch the member list. The child nickname in texts comes from the host
 * activity's "intent_type_child_nickname" extra, the one QuavoVexFragment passes when it starts
 * QuavoVexManageActivity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.page.layout.QuavoVexManageLayout
import ai.ling.luka.app.presenter.QuavoVexPresenter2
import ai.ling.luka.app.presenter.contract.FamilyRequestView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import settings.AppConfig

import org.jetbrains.anko.relativeLayout

/**
 * 家庭守护管理页
 */
class QuavoVexManageFragment: BaseFragment(), FamilyRequestView {

    /**
     * Built once on the first tap; the title and button texts are fixed, and only the content is
     * set again per applicant.
     */
    private val applyDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.family_loop_confirm_open))
            setCancelText(getAppString(R.string.family_loop_reject))
            setConfirmText(getAppString(R.string.family_loop_allow))

            // The cancel button calls fetchApplyList with the stored applyId; when applicantInfo
            // is null nothing is sent.
            setOnCancelClick {
                applicantInfo?.let {
                    presenter.fetchApplyList(it.applyId)
                }
            }
            setOnConfirmClick {
                // 同意申请
                applicantInfo?.let {
                    // The applyId comes from applicantInfo as set by the latest item tap, not from
                    // when the dialog was built.
                    presenter.approveJoinApply(it.applyId)
                }
            }
        }
    }

    /**
     * Null until generateView assigns it; callbacks use ?. and do nothing before that.
     */
    private var layout: QuavoVexManageLayout? = null
    /**
     * Lets the single dialog instance act on whichever applicant was tapped last.
     */
    private var applicantInfo: ApplicantInfo? = null

    private val presenter = QuavoVexPresenter2(this)

    init {
        generateView {
            relativeLayout {
                layout = QuavoVexManageLayout(this@QuavoVexManageFragment).apply {
                    addView(createView(context))

                    // Content example: nickname "Dad" and note "home" fill the first placeholder
                    // as "Dad(home)", and the child nickname fills the second, "" if the extra is
                    // absent.
                    onItemHandleClick = {
                        applicantInfo = it
                        applyDialog.apply {
                            with(it.applicant) {
                                setContent(String.format(
                                    getAppString(R.string.family_loop_confirm_open_content),
                                    "$nickname($note)",
                                    getChildNicknameFromIntent()
                                ))
                            }
                        }.showDialog(fragmentManager)
                    }
                }
            }
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        // Subscription comes before the member fetch.
        presenter.subscribe()
        presenter.fetchCurrentFamilyMembers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Members are reloaded on every resume, for example on returning from another screen.
        presenter.reloadFamilyMembers()
    }

    override fun showApplicantList(applyInfoList: List<ApplicantInfo>) {
        layout?.showApplyInfoList(applyInfoList.toMutableList())
    }

    override fun showFamilyMembers(members: List<FamilyMember>) {
        // Each member update first removes AppConfig's current QuavoVex through the presenter,
        // then shows the list.
        presenter.removeQuavoVex(AppConfig.getCurrentQuavoVex())

        layout?.setMembers(members.toMutableList())
    }

    override fun showRequestApproved(requestId: String) {
        // Approved and deleted requests are dismissed, while a cancelled one goes through
        // removeApplyInfo.
        layout?.dismissApplyInfo(requestId)
    }

    override fun showRequestDeleted(requestId: String) {
        "${getAppString(R.string.family_loop_has_quit)}".format(getChildNicknameFromIntent()).let {
            ToastUtils.show(it)
        }

        layout?.dismissApplyInfo(requestId)

        // Members are refetched so the list reflects the change.
        presenter.fetchCurrentFamilyMembers()
    }

    override fun showRequestRejected(requestId: String) {
        ToastUtils.show(getString(R.string.family_loop_join_reject))

        presenter.fetchCurrentFamilyMembers()
    }

    override fun showRequestCancelled(requestId: String) {
        layout?.removeApplyInfo(requestId)
    }

    override fun showRequestEmpty() {
        // With no requests, the title shows the child nickname from the intent.
        layout?.setTitle(getChildNicknameFromIntent())
    }

    override fun hideHint() {
        hideLoading()
    }

    override fun showHint(extraHint: String) {
        // extraHint is ignored; only the loading indicator is shown.
        showLoading()
    }

    /**
     * Returns "" when the activity is gone or the extra is missing.
     */
    private fun getChildNicknameFromIntent(): String =
        activity?.intent?.getStringExtra("intent_type_child_nickname") ?: ""
}
