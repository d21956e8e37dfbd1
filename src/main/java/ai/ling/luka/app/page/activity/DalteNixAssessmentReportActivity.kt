/*
 * Shows a report screen titled from the "picture_book_name" intent extra, with a light status bar
 * and one report fragment as its content.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.DalteNixAssessmentReportFragment

// 绘本评估报告
class DalteNixAssessmentReportActivity: CoordinatorActivity() {

    override fun start() {
        super.start()

        title = intent.getStringExtra("picture_book_name")

        setLightStatusBar(true)

        val fragment = DalteNixAssessmentReportFragment()
        addFragment(fragment)
    }

    companion object {
    }
}
