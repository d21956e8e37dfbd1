/*
 * Contract for a selectable voice entry: ids, mode, play status and checked flag, all mutable.
 */
package ai.ling.luka.app.model.entity.ui

interface DalteNixVoice {
    var voiceId: String
    var modeId: String
    var modeName: String
    var mode: BookVoiceMode
    var playStatus: PlayStatus
    var uniqueVoiceId: String
    var isChecked: Boolean
}
