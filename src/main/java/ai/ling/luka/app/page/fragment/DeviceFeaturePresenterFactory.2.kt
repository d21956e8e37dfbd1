package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.presenter.RobotFeatureChecker

internal val DeviceFeaturePresenterFactory = {
    RobotFeatureChecker()
}
