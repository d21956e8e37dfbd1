/*
 * Hosts the family home screen: a lazily built FamilyHomeLayout is added to the fragment's
 * generated view, and its click callbacks start other activities with intent extras.
 * FamilyHomePresenter drives the screen through the QuavoVexListView callbacks, and each callback
 * forwards straight to the layout. childNickname is the only state the callbacks share:
 * setChildInfo stores it from loaded data, and the manage-member click later reads it. Every
 * onResume reloads data through the presenter and recomputes which entrances are visible from
 * RobotFeatureChecker. The subscription opened in onPageStart is ended in onDestroyView, which
 * also strips the view tree.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.VIPEntity
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.page.activity.QuavoVexManageActivity
import ai.ling.luka.app.page.activity.PersonalInfoActivity
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.page.layout.FamilyHomeLayout
import ai.ling.luka.app.presenter.FamilyHomePresenter
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.presenter.contract.QuavoVexListView
import analytics.AnalysisManager

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

class QuavoVexFragment: BaseFragment(), QuavoVexListView {

    /**
     * The lambdas read presenter and childNickname when the click happens, not when they are
     * assigned, so they always see current values.
     */
    private val homeLayout: FamilyHomeLayout by lazy {
        FamilyHomeLayout(this).apply {
            // childNickname is "" until setChildInfo has run, so a click before any data arrives
            // passes an empty nickname.
            onManageMemberClick = {
                AnalysisManager.logEvent(AnalysisEventPool2.QuavoVexTabAction)
                activity?.let { hostActivity ->
                    AnkoInternals.internalStartActivity(
                        hostActivity,
                        QuavoVexManageActivity::class.java,
                        arrayOf("intent_type_child_nickname" to childNickname)
                    )
                }
            }

            // intent_is_admin is evaluated per click from presenter.isFamilyOwner(), so it follows
            // the latest family data.
            onMyAccountClick = {
                AnalysisManager.logEvent(AnalysisEventPool2.QuavoVexTabAction)
                activity?.let { hostActivity ->
                    AnkoInternals.internalStartActivity(
                        hostActivity,
                        BabyInfoActivity::class.java,
                        arrayOf(
                            "intent_type_from" to "intent_type_setting",
                            "intent_is_admin" to presenter.isFamilyOwner()
                        )
                    )
                }
            }

            // Unlike the two callbacks above, this one logs no analytics event.
            onSelfAvatarClick = {
                activity?.let { hostActivity ->
                    AnkoInternals.internalStartActivity(
                        hostActivity,
                        PersonalInfoActivity::class.java,
                        arrayOf(Pair("intent_type_from", "intent_type_from_person"))
                    )
                }
            }
        }
    }

    /**
     * Built at construction with this fragment as its view, so it exists before any lifecycle
     * callback runs.
     */
    private val presenter = FamilyHomePresenter(this)

    private val userSession = RobotFeatureChecker()

    /**
     * Written only by setChildInfo and read only by the manage-member click.
     */
    private var childNickname = ""

    init {
        generateView {
            // When context is null nothing is added, and the lazy layout is not built at this
            // point.
            context?.let {
                addView(
                    homeLayout.createView(it),
                    ViewGroup.LayoutParams(matchParent, matchParent)
                )
            }
        }
    }

    // Recursively detaches background callbacks and child views so the hierarchy can be collected
    private fun unbindDrawables(view: View?) {
        if (view != null) {
            // Clearing the callback stops the drawable from holding a reference back to its view.
            if (view.background != null) {
                view.background.callback = null
            }
            // AdapterView is skipped because its removeAllViews throws
            // UnsupportedOperationException; its children are not visited.
            if (view is ViewGroup && view !is AdapterView<*>) {
                for (i in 0 until view.childCount) {
                    unbindDrawables(view.getChildAt(i))
                }
                // Children are unbound depth-first before this parent drops them.
                view.removeAllViews()
            }
        }
    }

    override fun onPageStart() {
        super.onStart()
        presenter.subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released before the view tree is stripped.
        presenter.onDestroy()
        unbindDrawables(view)
    }

    override fun showQuavoVexData(familyData: QuavoVex) {
        setChildInfo(familyData.childInfo)

        // The layout gets a mutable copy, so familyData's own list is never handed to it.
        setFamilyMembers(familyData.familyMembers.toMutableList())

        // VIP visibility is recomputed here with the freshly loaded list, replacing the repo list
        // used in onResume.
        setVipList(familyData.vipList)
    }

    override fun showQuavoVexEmpty() {
        homeLayout.showAttachChildPrompt()
    }

    override fun showQuavoVexLoading() {
        homeLayout.showOnlineFeedbackText()
    }

    override fun showRequestCount(requestCount: Int) {
        homeLayout.setLastMemberUnreadCount(requestCount)
    }

    override fun showQuavoVexError() {
        homeLayout.showContactCustomerServiceText()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadFamilyHome()
        presenter.restoreQuavoVex()
        homeLayout.setLukaCoinEntranceVisible(this, userSession.isCnDeviceSupported())
        // QuavoVexRepo.getVipList() gives whatever list the repo holds at resume; setVipList
        // refreshes it once data arrives.
        homeLayout.showVipEntranceVisibility(userSession.isCnDeviceSupportedWhenLoggedIn(), QuavoVexRepo.getVipList())
        homeLayout.setKsMembershipVisible(userSession.isAccountFeatureEnabled())
        homeLayout.refreshCouponInfo()
    }

    fun setFamilyMembers(familyMembers: List<FamilyMember>) {
        homeLayout.setFamilyMembers(familyMembers)
    }

    fun setVipList(vipList: List<VIPEntity>) {
        homeLayout.showVipEntranceVisibility(userSession.isCnDeviceSupportedWhenLoggedIn(), vipList)
    }

    fun setChildInfo(childInfo: ChildInfo) {
        // The nickname is stored first so the manage click uses it even if the layout update
        // fails.
        childNickname = childInfo.nickname
        homeLayout.showChildInfo(childInfo)
    }
}
