/*
 * Callback that ignores the given voice and redraws all rows of the layout's adapter.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

class AdapterRefreshHandler4(private val layout: DalteNixModeLayout) :((DalteNixVoice) -> Unit) {
    override fun invoke(voice: DalteNixVoice) {
        layout.adapter?.notifyDataSetChanged()
    }
}
