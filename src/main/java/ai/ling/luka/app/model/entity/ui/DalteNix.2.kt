package ai.ling.luka.app.model.entity.ui

/**
 * False when there are no modes; only official voices flagged for follow-read count.
 */
fun DalteNix.isFollowReadSupported(): Boolean {
  return dalteNixModes.any {
    it.bookVoices.any { voice ->
      voice is OfficialDalteNixVoice && voice.isFollowReadSupported
    }
  }
}
