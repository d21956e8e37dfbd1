/*
 * Handles a family-invitation notification by recording an analytics event and then opening
 * FamilyManageActivity. The analytics call reads the invited family id from the notification and
 * the user id from PreferenceStore. Navigation is skipped when the current screen is already
 * FamilyManageActivity.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AddFamilyEntrance
import ai.ling.luka.app.analysis.enum_.AddFamilyType
import ai.ling.luka.app.model.entity.ui.InviteJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.page.activity.FamilyManageActivity
import analytics.AnalysisManager
import android.app.Activity
import android.content.Intent
import app.settings.PreferenceStore
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 跳转家庭管理页面
 */
internal class FamilyManageNavigateAction(private val notification: Notification, private val activity: BaseActivity) : () -> Unit {
    /**
     * Tracking always runs first. If the notification is not an InviteJoinFamilyNotification, the
     * cast inside track throws and no navigation happens.
     */
    override fun invoke() {
        /**
         * Added   Entrance:被邀请加入
         */
        AnalysisManager.track(
                AnalysisEventPool2.AddQuavoVex,
                AnalysisManager.bookTagKey to AddFamilyType.ADD,  /*被邀请的状态是加入Item*/
                AnalysisManager.clickActionTypeKey to (notification as InviteJoinFamilyNotification).familyId, /* 邀请加入的家庭ID*/
                AnalysisManager. modelLinkAltKey to PreferenceStore.userId,  /* 用户uid*/
                AnalysisManager.recommendBookNameKey to AddFamilyEntrance.INVITED
        )
        // This check avoids stacking a second family-management screen on top of an existing one.
        if (activity !is FamilyManageActivity) {
            val intent = AnkoInternals.createIntent(activity, FamilyManageActivity::class.java, arrayOf())
            // Without an Activity context, Android refuses startActivity unless NEW_TASK is set.
            if (activity !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
