/*
 * Shows the remote-shutdown screen. start() records an analytics entry event, sets the title and
 * shows a DeviceShutdownFragment, which does the actual work.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceShutdownFragment
import analytics.AnalysisManager

/**
 * A [CoordinatorActivity] subclass which contains remote shutdown fragment.
 */
class DeviceShutdownActivity : CoordinatorActivity() {

    override fun start() {
        super.start()

        // 远程关机入口埋点
        AnalysisManager.track(AnalysisEventPool2.DeviceControllerRemoteShutdownEntrance)
        setTitle(getContextString(this, R.string.title_remote_shutdown))
        // A new fragment is created on every start() call because no instance is kept in a field.
        val topFragment = DeviceShutdownFragment()
        showFragment(topFragment)
    }

}
