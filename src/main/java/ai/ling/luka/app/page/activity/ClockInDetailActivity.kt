/*
 * Reuses the reading clock-in report page to show the details of a clock-in in progress. Launcher
 * starts it from a fragment with the extras that the report page reads.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.constant.ReadClockReportInfo
import androidx.fragment.app.Fragment
import org.jetbrains.anko.support.v4.startActivity
import org.joda.time.DateTime

/**
 * 进行中的阅读打卡详情：打卡至今的阅读报告（同打卡报告页，可分享）
 */
class ClockInDetailActivity : ReadPunchCardReportActivity() {

    class Launcher {
        /**
         * @param clockInId 阅读打卡 id
         * @param date 点击的打卡日；详情页显示整个打卡周期
         */
        fun start(fragment: Fragment, clockInId: String, date: DateTime? = null) {
            // The start-up type is always the week report with 7 total days. The clock-in id goes
            // under key_clock_in_report.
            fragment.startActivity<ClockInDetailActivity>(
                "key_start_up_from_id" to ReadClockReportInfo.WEEK.type,
                "key_clock_in_totaldays" to 7,
                "key_clock_in_report" to clockInId
            )
        }
    }

    companion object {
        /**
         * A single Launcher shared by all callers.
         */
        val launcher = Launcher()
    }
}
