/*
 * Sets the clock-in ranking title and shows ReadClockInRankingFragment; this activity does not
 * read the clock_in_ranking_id extra.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.ReadClockInRankingFragment

/**
 * 阅读打卡排行（clock_in_ranking_id）
 */
class ReadClockInRankingActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        setTitle(getContextString(R.string.ai_ling_luka_clock_in_ranking_title))
        showFragment(ReadClockInRankingFragment())
    }
}
