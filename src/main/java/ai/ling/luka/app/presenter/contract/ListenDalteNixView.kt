/*
 * Voice list view under ListenPlayView: shows the first page, further pages, a total count,
 * loading, empty, retry and end states, single added voices and a DalteNixGroup.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

interface ListenDalteNixView : BaseView<ListenPlayView>, HintView, DownloadView {
    fun showVoiceEmpty()
    fun showVoicesFirstPage(voices: List<ListenDalteNixVoice>)
    fun showVoiceLoading()
    fun showVoiceTotal(totalNumber: Int)
    fun showVoiceRetry()
    fun showVoicesMore(voices: List<ListenDalteNixVoice>)
    fun showDalteNixGroup(dalteNixGroup: DalteNixGroup)
    fun showVoiceEnd()
    fun hideVoiceLoading()
    fun addVoice(newVoice: ListenDalteNixVoice)
}
