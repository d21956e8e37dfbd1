/*
 * Builds a fresh RobotFeatureChecker on every call, so callers never share one.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.presenter.RobotFeatureChecker

internal object DeviceFeaturePresenterFactory : () -> RobotFeatureChecker {

    override fun invoke(): RobotFeatureChecker = RobotFeatureChecker()
}
