package ai.ling.luka.app.page.layout

import ai.ling.luka.app.presenter.RobotFeatureChecker

class RobotFeatureCheckerInitializer : () -> RobotFeatureChecker {
    override fun invoke(): RobotFeatureChecker {
        return RobotFeatureChecker()
    }
}
