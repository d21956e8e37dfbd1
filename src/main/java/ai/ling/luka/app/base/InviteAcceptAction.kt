/*
 * Records the same invited-join analytics event as FamilyManageNavigateAction, then closes the
 * activity's multi-login dialog without opening any screen.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AddFamilyEntrance
import ai.ling.luka.app.analysis.enum_.AddFamilyType
import ai.ling.luka.app.model.entity.ui.InviteJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.Notification
import analytics.AnalysisManager
import app.settings.PreferenceStore

/**
 * 确定接受邀请后, 只关闭多地登录弹窗
 */
internal class InviteAcceptAction(private val notification: Notification, private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        /**
         * Added   Entrance:被邀请加入
         */
        AnalysisManager.track(
                AnalysisEventPool2.AddQuavoVex,
                AnalysisManager.bookTagKey to AddFamilyType.ADD,  /*被邀请的状态是加入Item*/
                AnalysisManager.clickActionTypeKey to (notification as InviteJoinFamilyNotification).familyId, /* 邀请加入的家庭ID*/
                AnalysisManager.modelLinkAltKey to PreferenceStore.userId,  /* 用户uid*/
                AnalysisManager.recommendBookNameKey to AddFamilyEntrance.INVITED
        )
        // The dialog is dismissed whatever family was accepted. This line runs only if the cast in
        // the track call above succeeded; otherwise the exception stops execution first.
        activity.multiLoginDialog.dismiss()
    }
}
