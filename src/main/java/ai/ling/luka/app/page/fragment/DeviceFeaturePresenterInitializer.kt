package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.presenter.RobotFeatureChecker

/**
 * Factory lambda that builds a new RobotFeatureChecker on each call instead of sharing one.
 */
private object DeviceFeaturePresenterInitializer : () -> RobotFeatureChecker {
    override fun invoke(): RobotFeatureChecker {
        return RobotFeatureChecker()
    }
}
