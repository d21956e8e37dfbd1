/*
 * Handles the request to start a new book capture. It first records an analytics event, then
 * compares the current device version as a semantic version. It shows either an upgrade prompt or
 * the start-type chooser on the fragment's manager.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import com.github.zafarkhaja.semver.Version
import org.jetbrains.anko.startActivity

class StartCaptureAction(private val fragment: CaptureListFragment) : () -> Unit {
    override fun invoke() {
        AnalysisTracker.track(AnalysisEventPool.AddCaptureBookClicked)
        // Devices at or below firmware 0.8.6 must be upgraded before starting a new capture
        if (Version.valueOf(AppRepository.ChildRepository.currentVersion()) <= Version.valueOf("0.8.6")) {
            callShowNewCaptureDeviceDialog(fragment, fragment.getStringRes(R.string.book_capture_start_new_capture_device_need_upgrade)) {
                fragment.requireActivity().startActivity<DeviceUpgradeActivity>()
            }
            // Returning here keeps the start-type dialog from also opening.
            return
        }
        getChooseStartTypeDialog2(fragment).show(fragment.fragmentManager)
    }
}
