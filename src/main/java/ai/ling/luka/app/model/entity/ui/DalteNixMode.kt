/*
 * One reading mode and its voices; equals and hashCode use only modeId, because every other field
 * is declared in the body.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class DalteNixMode(val modeId: String) : Serializable {
    var currentVoice: DalteNixVoice? = null
    var modeName: String = "" // 默认音 or 跟读音
    var officialReadingVoiceId: String = ""  //官方默认音
    var bookVoices: List<DalteNixVoice> = emptyList()
    var modeType: DalteNixModeType = DalteNixModeType.OFFICIAL
}
