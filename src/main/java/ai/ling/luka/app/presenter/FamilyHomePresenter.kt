/*
 * Drives the family home screen. loadFamilyHome and restoreQuavoVex ask QuavoVexRepo to fetch
 * data, and the GET_FAMILY_HOME handler rebuilds the result with a capped member list. That
 * handler caches the rebuilt data in quavoVex, which restoreQuavoVex shows at once before it
 * fetches again. A separate handler shows the count of pending family requests. subscribe must run
 * before loading so the result events are received.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.manageMember
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.QuavoVexListView
import ai.ling.luka.app.presenter.contract.FollowView
import app.settings.PreferenceStore
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementer of [FollowView].
 */
class FamilyHomePresenter(
    private val view: QuavoVexListView
) : FollowView {

    /**
     * Holds the last rebuilt home data that had non-null data. It is null until such a result
     * arrives and is read only by restoreQuavoVex.
     */
    private var quavoVex: QuavoVex? = null

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()
    }

    fun isFamilyOwner(): Boolean {
        val accountId = AccountRepo.getCurrentUserId()
        val loopId = QuavoVexRepo.getCurrentFamilyAdminId()
        // The user is the owner only if both ids are non-blank and equal. Two blank ids give false
        // rather than a match.
        return if (accountId.isNotBlank() && loopId.isNotBlank()) {
            accountId == loopId
        } else false
    }

    /**
     * Load family home page data.
     */
    fun loadFamilyHome() {
        val preferenceSetting = PreferenceStore
        // Without a child, nothing is fetched and the empty state is shown instead.
        if(preferenceSetting.hasChild()){
            QuavoVexRepo.fetchQuavoVexData()
        }else{
            view.showQuavoVexEmpty()
        }

        // This region switch runs whichever branch above was taken. On top of the fetch or the
        // empty state, "CN" shows the error state and any other region shows loading.
        when (preferenceSetting.getDeviceRegion()) {
            "CN" -> view.showQuavoVexError()
            else -> {
                view.showQuavoVexLoading()
            }
        }
    }

    /**
     * Restore family loop data on screen resumed.
     */
    fun restoreQuavoVex() {
        // Without a child, neither the cached data is shown nor a reload is made.
        if (!PreferenceStore.hasChild()) {
            return
        }

        // Cached data, if any, is shown at once so the screen is not blank while the fetch below
        // runs.
        quavoVex?.let {
            quavoVex?.let { cachedQuavoVex -> view.showQuavoVexData(cachedQuavoVex) }
        }
        // Then reload to get latest data.
        QuavoVexRepo.fetchQuavoVexData(true)
    }

    private fun buildMemberList(members: List<FamilyMember>, unreadMsgCount: Int): List<FamilyMember> {
        return mutableListOf<FamilyMember>().apply {
            // At most the first three members are kept, and the manage entry is always last. For
            // example, five members give four entries and zero members give one.
            addAll(members.take(3))

            // manageMember is a single shared object, so each build overwrites its unread count.
            manageMember.unreadMsgCount = unreadMsgCount

            // Always display manage family member.
            add(manageMember)
        }
    }

    /**
     * Handle GET_FAMILY_HOME result event.
     *
     * @param quavoVexDataEvent Result event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFamilyHomeData(quavoVexDataEvent: ResponseEvent<QuavoVex>) {
        if (quavoVexDataEvent.eventType != EventType.GET_FAMILY_HOME) {
            return
        }

        when {
            // Errors of every kind, network or not, are ignored. The view keeps whatever it last
            // showed.
            quavoVexDataEvent.error != null -> when {
                quavoVexDataEvent.error is NetworkException -> Unit
                else -> Unit
            }
            else -> quavoVexDataEvent.data.let {
                // A success that carries no data shows the empty state.
                if(it==null)
                    view.showQuavoVexEmpty()
                else {
                    val quavoVexNew = QuavoVex(
                        familyId = it.familyId,
                        childInfo = it.childInfo,
                        familyMembers = buildMemberList(it.familyMembers, it.unreadMsgNum)
                    )
                    // vipList and deepReadVipState are not passed to the constructor here, so they
                    // are copied across after it runs.
                    quavoVexNew.vipList = it.vipList
                    quavoVexNew.deepReadVipState = it.deepReadVipState
                    // Caching the rebuilt object is what lets restoreQuavoVex show it again on
                    // resume.
                    quavoVex = quavoVexNew
                    view.showQuavoVexData(quavoVexNew)
                }
            }
        }
    }

    /**
     * Handle GET_CURRENT_FAMILY_REQUEST_COUNT event.
     *
     * @param responseEvent GET_CURRENT_FAMILY_REQUEST_COUNT event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRequestCount(responseEvent: ResponseEvent<Int>) {
        if (responseEvent.eventType != EventType.GET_CURRENT_FAMILY_REQUEST_COUNT) {
            return
        }
        // 家庭相关的请求都没有显示错误
        if (responseEvent.error == null) {
            // A null count is shown as 0.
            view.showRequestCount(responseEvent.data ?: 0)
        }
    }
}
