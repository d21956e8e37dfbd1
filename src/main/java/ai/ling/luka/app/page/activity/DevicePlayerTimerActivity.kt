/*
 * Hosts the sleep-timer screen for the device player: start() sets the title, shows a lazily
 * created DevicePlayerTimerFragment, and then subscribes to the robot player's playing-story
 * updates. Each story update tells that same fragment instance to refresh its playing state.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.page.fragment.DevicePlayerTimerFragment
import app.event.EventObserver
import java.lang.ref.WeakReference

class DevicePlayerTimerActivity: CoordinatorActivity() {

    /**
     * Created once on first access, so the fragment shown in start() is the same instance that the
     * observer later refreshes.
     */
    private val devicePlayerTimerFragment by lazy { DevicePlayerTimerFragment() }

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.title_sleep_timer))
        showFragment(devicePlayerTimerFragment)
        bindObserver()
    }

    private fun bindObserver() {
        // 弱引用持有页面，避免回调持有 Activity
        val weakSelf = WeakReference(this)
        // The observer is bound to this activity's lifecycle, and the DevicePlayingStory payload
        // is ignored: any story change only triggers a refresh.
        RobotManager.getRobotPlayerObserver().playingStory.observe(this, EventObserver(1, { _: DevicePlayingStory ->
            weakSelf.get()?.let { scope ->
                scope.devicePlayerTimerFragment?.refreshPlayingState()
            }
        }))
    }
}
