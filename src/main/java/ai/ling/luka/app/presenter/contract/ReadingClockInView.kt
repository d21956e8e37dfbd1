/*
 * Hint view for reading clock-in: it shows the clock-in record, its rule and DalteNix groups.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule

interface ReadingClockInView: HintView {
    fun showClockIn(readingClockIn: ReadingClockIn)
    /**
     * The rule may be null, so implementations must handle having no rule.
     */
    fun showClockInRule(readingClockRule: ReadingClockInRule?)
    fun showDalteNixGroups(list: List<DalteNixGroup>)
}
