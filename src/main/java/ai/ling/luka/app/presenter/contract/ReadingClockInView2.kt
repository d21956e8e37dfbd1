/*
 * Reading clock-in screen contract with BaseView typed by VoiceView. It shows a clock-in's detail
 * and records, selects a record by id, and covers the no-record and finished states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord

interface ReadingClockInView2 : BaseView<VoiceView>, HintView {
    fun showClockInDetail(readingClockIn: ReadingClockIn)
    fun showClockInRecord(readingClockInRecord: ReadingClockInRecord)
    fun showRecordDetail(id: String)
    fun onRecordSelected(id: String)
    fun showNoClockInRecord()
    fun showClockInFinished()
}
