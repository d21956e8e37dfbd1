/*
 * Creates a new RobotFeatureChecker on every invoke, so each call returns its own instance.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.presenter.RobotFeatureChecker

class DeviceFeaturePresenterInitializer : () -> RobotFeatureChecker {
    override fun invoke(): RobotFeatureChecker {
        return RobotFeatureChecker()
    }
}
