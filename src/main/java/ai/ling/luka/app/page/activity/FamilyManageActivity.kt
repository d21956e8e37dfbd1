/*
 * Opens family and device management. start() logs an analytics entry, restyles the title bar with
 * a secondary background and a grey back icon, and then shows FamilyManageFragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.FamilyManageFragment
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import analytics.AnalysisManager
import org.jetbrains.anko.backgroundColor
import app.ui.theme.ThemeColors

class FamilyManageActivity: BaseActivity() {
    companion object {

        /**
         * A key name published through the companion object so other code can refer to it.
         */
        val manageDeviceKey = "keyIsManageDevice"

    }

    override fun start() {
        super.start()

        AnalysisManager.track(AnalysisEventPool2.DeviceManagerEntrance)

        // The title bar is restyled here in code, after super.start(), because the page uses
        // BaseActivity's default title bar.
        val titleBar: BaseTitleBar = getTitleBar()
        titleBar.backgroundColor = ThemeColors.colorSecondary()
        getTitleBar().leftIcon.setColorFilter(ThemeColors.toColorInt("#FFBABABA"))

        showFragment(FamilyManageFragment())
    }
}
