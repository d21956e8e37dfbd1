/*
 * Routes the class-schedule entrance by robot support. If isSecondaryStatusSupported, it opens
 * ClassScheduleActivity and tracks the entrance event. Otherwise, if isVersionNotSupported, it
 * opens DeviceUpgradeActivity. If neither check holds, it does nothing.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.page.activity.ClassScheduleActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.presenter.RobotFeatureChecker

import analytics.AnalysisManager

import android.app.Activity
import android.content.Context
import android.content.Intent

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 班级课程入口操作
 */
internal class ClassScheduleEntranceAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val checker = RobotFeatureChecker()
        when {
            // Checked first, so a robot passing both checks goes to the schedule, not the upgrade
            // page.
            checker.isSecondaryStatusSupported() -> {
                val intent = AnkoInternals.createIntent(context, ClassScheduleActivity::class.java, emptyArray<Pair<String, Any?>>())
                // Android requires NEW_TASK when an activity is started from a non-Activity
                // context.
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                // Tracked only on this branch, after startActivity returns.
                AnalysisManager.trackEvent(AnalysisEventPool2.ClassScheduleEntrance)
            }

            checker.isVersionNotSupported() -> {
                val intent = AnkoInternals.createIntent(context, DeviceUpgradeActivity::class.java, emptyArray<Pair<String, Any?>>())
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }

        }
    }
}
